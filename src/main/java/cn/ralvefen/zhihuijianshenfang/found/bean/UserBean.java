/*
 * One user's profile: points, attentions, fans and groups arrive as Strings, while sex, level,
 * user id and attention status are ints.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

public class UserBean {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean {

        public String points;
        public String attentions;
        public String fans;
        public int sex;
        public int attentionStatus;
        public String headImgUrl;
        public int userId;
        public int level;
        public String userSign;
        public String nickname;
        public String qrCode;
        public String groups;
    }
}
