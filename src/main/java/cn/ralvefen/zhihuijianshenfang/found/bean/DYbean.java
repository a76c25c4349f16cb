/*
 * A single dynamic's full record, reached through data.dynamicInfo. Besides text, counters and
 * author fields, it carries a list of image URLs, a dzUsers list of nickname, head image and user
 * id, and a topic list of id and name pairs.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class DYbean {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean {

        public DynamicInfoBean dynamicInfo;

        public static class DynamicInfoBean {

            public String content;
            public int dzCount;
            public int dzStatus;
            public String groupName;
            public String headImgUrl;
            public String nickname;
            public int plCount;
            public String publishDate;
            public int publishId;
            /**
             * socialGroupId is a String here but an int in AttentionBean's rows.
             */
            public String socialGroupId;
            public int attentionStatus;
            public int sex;
            public int readCount;
            public List<String> publishImgUrl;
            public List<DzUsersBean> dzUsers;
            public List<TopicListBean> topicList;

            public static class DzUsersBean {

                public String nickname;
                public String headImgUrl;
                public int userId;
            }

            public static class TopicListBean {

                public int topicId;
                public String topicName;
            }
        }
    }
}
