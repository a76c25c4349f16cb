/*
 * Public-field holder for a coded result listing store entries with ids, name, image, address
 * parts and a currentNum count.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachStoreBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int storeAddrId;
        public int storeId;
        public String storeName;
        public String storeImgUrl;
        /**
         * Both addressDetail and storeAddrDetail exist; nothing here keeps them in step.
         */
        public String addressDetail;
        public String storeArea;
        public String city;
        public String zone;
        public String province;
        public String storeAddrDetail;
        public int currentNum;
    }
}
