/*
 * Response wrapper for one store's detail, adding distance and a detailed address to the fields
 * found in PlaceBean.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

public class ShopDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int storeId;
        public String storeImgUrl;
        public String storeName;
        public int storeAddrId;
        public String storeArea;
        public int currentNum;
        /**
         * Numeric here, unlike StoreBean where distance arrives as a String.
         */
        public double distance;
        public String storeAddrDetail;
    }
}
