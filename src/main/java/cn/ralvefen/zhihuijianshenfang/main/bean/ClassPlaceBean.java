/*
 * Public-field holder for a coded result listing place entries; the outer and inner types are both
 * Serializable, and distance is a double.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class ClassPlaceBean implements Serializable{


    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int storeAddrId;
        public String storeName;
        public String storeAddrDetail;
        public double distance;
    }
}
