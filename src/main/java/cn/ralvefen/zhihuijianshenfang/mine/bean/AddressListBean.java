/*
 * Holds an address-list reply made of a numeric code, a message and a list of address entries,
 * each with region parts, contact details and ids.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable{

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * This class is Serializable like its outer class. Without that, serializing an
     * AddressListBean whose data list holds entries would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        public String address;
        public String addr;
        public String city;
        public int isDefault;
        public String phone;
        public String province;
        public int status;
        public int userAddressId;
        public int userId;
        public String zone;
        /**
         * This field is a long, unlike the int ids, so values beyond the int range fit.
         */
        public long createdDate;
        public String userName;
    }
}
