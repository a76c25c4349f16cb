/*
 * Reply with one points record. Its numbers are all ints (ruleMoney, rulePoint, pointMoney,
 * points, pointsCount), plus description text.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class MyPointsBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int ruleMoney;
        public int rulePoint;
        public int pointMoney;
        public int points;
        public int pointsCount;
        public String description;
    }
}
