/*
 * One topic's detail: a record with dyNum, first image, name, introduction, attention status and
 * attention count, plus an int member total and a topicMenbers list of user id and head image
 * pairs.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class RueryTopicDetailBean {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean {

        public int memberTotal;
        public TopicDetailBean topicDetail;
        public List<TopicMenbersBean> topicMenbers;

        public static class TopicDetailBean {

            public int dyNum;
            public String firstImgUrl;
            public String topicName;
            public String topicIntroduce;
            public int attentionStatus;
            public int attentionNum;
        }

        public static class TopicMenbersBean {

            public int userId;
            public String headImgUrl;
        }
    }
}
