/*
 * Response wrapper holding a list of stores, each with image, name, area, address id and current
 * headcount.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

public class PlaceBean {

    public int code;
    public String msg;
    /**
     * One entry per store; the list may be empty or null if the response omits it.
     */
    public List<DataBean> data;

    public static class DataBean {

        public int storeId;
        public String storeImgUrl;
        public String storeName;
        public int storeAddrId;
        public String storeArea;
        public int currentNum;
    }
}
