/*
 * One page of topics, with the paging counters beside the row list; each row carries a topic id,
 * name, introduction, first image URL and an int attention status, and no class here has logic.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class AllTopicsBean {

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

            public int attentionStatus;
            public String firstImgUrl;
            public int topicId;
            public String topicIntroduce;
            public String topicName;
        }
    }
}
