/*
 * Holds a sharing response. data has the share type, channel, user details and the text, image and
 * link values for the share.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

public class shareTypeBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int shareType;
        public String shareChannel;
        public String nickname;
        public String headImgUrl;
        public String title;
        public String content;
        public String imgUrl;
        public String linkUrl;

    }
}
