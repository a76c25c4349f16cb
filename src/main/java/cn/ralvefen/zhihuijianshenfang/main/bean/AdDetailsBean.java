/*
 * Public-field holder for a coded result and one advertisement record; it has no logic, so unset
 * fields keep Java's 0 or null defaults.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class AdDetailsBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int advId;
        public String advTitle;
        public String advMainImg;
        public long createdDate;
        public int advType;
        public String advContent;
        public String figureImg;
    }
}
