/*
 * Holds the recommended-store response whose fields ShopFragment puts in its header and whose
 * storeId keys its later requests.
 */
package cn.ralvefen.zhihuijianshenfang.shop.bean;

public class RecommendedStoresBean {

    public DataBean data;

        public static class DataBean {
            public String currentNum;
            public String distance;
            public String storeAddrDetail;
            public int storeAddrId;
            public String storeArea;
            public int storeId;
            /**
             * ShopFragment splits this on commas into banner images.
             */
            public String storeImgUrl;
            public String storeName;
        }

    public int code;
    public String msg;

}
