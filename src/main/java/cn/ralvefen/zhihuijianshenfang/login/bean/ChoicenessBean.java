package cn.ralvefen.zhihuijianshenfang.login.bean;

import java.util.List;

/**
 * Reply of the discovery page's queryFind: the hot topics shown above the feed.
 */
public class ChoicenessBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * Only each hot topic's picture and name are read.
         */
        public List<HotTopicBean> hotTopic;

        public static class HotTopicBean {

            public String firstImgUrl;
            public String topicName;
        }
    }
}
