/*
 * Public-field holder for a coded result, a message and one training record; nothing is checked,
 * so unset fields stay 0 or null.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class ActionDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String trainName;
        public String trainImgUrl;
        public String videoImgUrl;
        public String videoUrl;
        public String introduce;
    }
}
