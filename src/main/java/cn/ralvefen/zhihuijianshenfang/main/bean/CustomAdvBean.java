/*
 * Public-field holder for a coded result and one ad with an id and a main image.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CustomAdvBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int advId;
        public String advMainImg;
    }
}
