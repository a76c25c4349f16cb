/*
 * Public-field holder for a coded result and one coach profile; coachId is an int here, unlike the
 * String coachId in CoachBean's entries.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String headImgUrl;
        public String coachName;
        public int level;
        public String introduce;
        public int classCount;
        public String backGroundImg;
        public String diplomaImgUrl;
        public int coachId;
        public double score;
        public int grade;
    }
}
