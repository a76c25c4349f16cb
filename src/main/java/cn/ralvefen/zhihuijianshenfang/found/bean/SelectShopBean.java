/*
 * Flat list of groups, each a name with a storeGroupId kept as a String.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class SelectShopBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String groupName;
        public String storeGroupId;
    }
}
