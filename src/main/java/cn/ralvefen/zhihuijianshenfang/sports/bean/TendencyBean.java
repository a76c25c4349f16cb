/*
 * Holds a body-trend response: a list of dated records with the same float metrics as BodyBean's
 * measurement record.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

import java.util.List;

public class TendencyBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public List<BodyInfoTrendBean> bodyInfoTrend;

        /**
         * One point in the trend, with createTime as a long.
         */
        public static class BodyInfoTrendBean {

            public float weight;
            public float percentBodyFat;
            public float kcal;
            public float waistToHip;
            public long createTime;
            public float muscle;
            public float bmi;
            public float fluid;

        }
    }
}
