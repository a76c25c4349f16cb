/*
 * Reply with one app update record: content, download URL, image URL and title, all held as
 * strings.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class UpdateVersionBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String appContent;
        public String appUrl;
        public String appImgUrl;
        public String appTitle;
    }
}
