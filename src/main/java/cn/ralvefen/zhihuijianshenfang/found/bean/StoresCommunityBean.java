/*
 * One page of store groups; each row carries storeGroupId, name, distance and rank as Strings,
 * member and dynamic counts as ints, and an image URL.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class StoresCommunityBean {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean {

        public int currPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public String storeGroupId;
            public String groupName;
            public String distance;
            public int menberNum;
            public int dynamicNum;
            public String groupImg;
            public String rank;
        }
    }
}
