/*
 * One page of dynamic rows with paging counters, fields only and no methods. Each row carries
 * author, text, an image URL, several counters and a nested topic list of id and name pairs.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class AttentionBean {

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

            /**
             * Declared as a String here, whereas every other row class in this package declares
             * attentionStatus as an int.
             */
            public String attentionStatus;
            public String content;
            public int dynamicId;
            public int dzCount;
            public int dzStatus;
            public String groupName;
            public String headImgUrl;
            public String nickname;
            public int plCount;
            public String publishDate;
            public int publishId;
            public String publishImgUrl;
            public int readCount;
            public int socialGroupId;
            public List<TopicListBean> topicList;

            public static class TopicListBean {

                public int topicId;
                public String topicName;
            }
        }
    }
}
