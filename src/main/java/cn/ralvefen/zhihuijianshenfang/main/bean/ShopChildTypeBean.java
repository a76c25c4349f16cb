/*
 * Response wrapper listing subcategories, each only a name and id.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

public class ShopChildTypeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String nextCategoryName;
        public int id;
    }
}
