/*
 * Response wrapper listing top-level goods categories. Only DataBean is Serializable, so single
 * categories can travel in a Bundle but the wrapper cannot.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;
import java.util.List;

public class ShopTypeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String categoryImg;
        public long createdDate;
        public String categoryName;
        public int goodsCategoryId;
    }
}
