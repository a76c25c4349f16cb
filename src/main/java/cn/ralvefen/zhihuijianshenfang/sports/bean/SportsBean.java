/*
 * Holds a sports summary response. Class counts and calories are strings, and createdDate is a
 * long.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

public class SportsBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int srId;
        public String teamClassCount;
        public long createdDate;
        public int userId;
        public String teamClassKcal;
        public String privateClassKcal;
        public String activity;
        public String privateClassCount;

    }
}
