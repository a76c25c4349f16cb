/*
 * Reply holding one imgPath; unlike the other replies, code here is a String.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

public class UploadImagesBean {

    public String msg;
    public String code;
    public DataBean data;

    public static class DataBean {

        public String imgPath;
    }
}
