/*
 * Reply listing stores, each with an address id, address text, a name and an int distance.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class PcStoreAdInfoBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int storeAddrId;
        public String storeAddrDetail;
        public String storeName;
        public int distance;
    }
}
