/*
 * Holds a response for one sports type. Every value in data, including the energy, steps, time and
 * distance fields, is kept as a string.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

public class SportsTypeBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String energy;
        public String sportStep;
        public String sportTime;
        public String distance;
        public String oxyKcal;
        public String privateClassKcal;
        public String teamClassKcal;
        public String unoxyKcal;

    }
}
