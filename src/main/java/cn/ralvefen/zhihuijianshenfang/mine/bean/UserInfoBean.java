/*
 * Reply with one user profile: type, nickname, sex, weight, phone, interest, sign, height, avatar,
 * birthday and id.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class UserInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int userType;
        public String nickname;
        public int sex;
        public int weight;
        public String phone;
        public String interest;
        public String userSign;
        /**
         * height is a String while weight is an int, and birthday is a long.
         */
        public String height;
        public String headImgUrl;
        public long birthday;
        public int userId;
    }
}
