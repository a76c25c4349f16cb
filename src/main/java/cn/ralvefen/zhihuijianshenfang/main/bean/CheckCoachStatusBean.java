/*
 * Public-field holder for a coded result, extra status and result fields, and one coach record;
 * both levels are Serializable.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CheckCoachStatusBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public int status;
    public String result;

    /**
     * Serializing the outer object reaches data, so this record must stay Serializable or that
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        public String headImgUrl;
        public String coachName;
        public String introduce;
        public int approveStatus;
        public int level;
        public int coachId;
    }
}
