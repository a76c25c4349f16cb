/*
 * Public-field holder for a coded result and one equipment record with name, image, video and
 * introduce text; no logic.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class ApparatusGuideDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String engineName;
        public String engineImgUrl;
        public String videoImgUrl;
        public String videoUrl;
        public String introduce;
    }
}
