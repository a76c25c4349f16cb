/*
 * Public-field holder for a coded result and one coach application record; storeId is text and sex
 * an int, with no allowed values fixed here.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String coachName;
        public int sex;
        public String identity;
        public String phone;
        public String province;
        public String storeId;
        public String identImgUrl;
        public String diplomaImgUrl;
        public String employTime;
        public String identBackImgUrl;
    }
}
