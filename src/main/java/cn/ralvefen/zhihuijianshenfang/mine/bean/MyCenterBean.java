/*
 * Reply with one profile summary: level, points, sign, avatar, counts of groups, attentions and
 * fans, ids and a QR code string. Level and points are held as text, while the counts are ints.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class MyCenterBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String level;
        public String userSign;
        public String headImgUrl;
        public String points;
        public String csPhone;
        public String sex;
        public int groups;
        public int attentions;
        public int fans;
        public String nickname;
        public int wristId;
        public int userId;
        public int attentionStatus;
        public String qrCode;
    }
}
