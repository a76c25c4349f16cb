/*
 * Reply whose data holds the path of an uploaded image.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class UploadPicBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String imgPath;
    }
}
