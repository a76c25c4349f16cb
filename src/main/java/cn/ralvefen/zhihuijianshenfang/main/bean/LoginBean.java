/*
 * Public-field holder for a login result whose data wraps one user record with account, profile,
 * chat and status fields.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */

public class LoginBean {


    /**
     * code is a String here, unlike the int code of the other result holders here, so compare it
     * as text.
     */
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public UserInfoBean userInfo;

        public static class UserInfoBean {

            public String wristId;
            public String password;
            public String phone;
            public String auditStatus;
            public String nickname;
            public String headImgUrl;
            public String height;
            public String weight;
            public String openId;
            public int userId;
            public int sex;
            public String rongCloudId;
            public String rongCloudToken;
            public int faceStatus;
        }
    }
}
