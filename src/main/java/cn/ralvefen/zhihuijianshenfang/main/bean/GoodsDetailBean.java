/*
 * Public-field holder for a coded result and one goods record with price, stock and sales counts,
 * images, an address and specification entries; only the record and its nested types are
 * Serializable.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class GoodsDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable{

        public int number;
        public String remark;
        public String name;
        public double price;
        public String categoryId;
        public int status;
        public int total;
        public int monthlySales;
        public int goodsId;
        public String colour;
        public String measure;
        /**
         * UserAddressBean must stay Serializable, or serializing the record throws
         * NotSerializableException at this field.
         */
        public UserAddressBean userAddress;
        public String freight;
        public String imgUrl;
        public String carouselImgUrl;
        public String remarkImgUrl;
        public int deleteStatus;
        /**
         * Both colour and color exist, beside the per-entry color in specification; nothing here
         * keeps them in step.
         */
        public String style;
        public String color;
        public long createdDate;
        /**
         * Java serialization also needs the runtime List behind this field to be serializable.
         */
        public List<SpecificationBean> specification;

        public static class UserAddressBean implements Serializable{

            public int userAddressId;
            public int userId;
            public String userName;
            public String phone;
            public String address;
            public int status;
            public int isDefault;
            public long createdDate;
            public String addr;
            public String zone;
            public String province;
            public String city;
        }

        public static class SpecificationBean implements Serializable{

            public String size;
            public String color;
        }
    }
}
