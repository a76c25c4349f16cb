/*
 * Reply with one app settings record: service phone, company names, app name, image, version text
 * and id.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class SettingBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String serviceTel;
        public String companyNameENG;
        /**
         * createTime is a long, so values beyond the int range fit.
         */
        public long createTime;
        public String appImgUrl;
        public int id;
        public String version;
        public String appName;
        public String companyNameCHN;
    }
}
