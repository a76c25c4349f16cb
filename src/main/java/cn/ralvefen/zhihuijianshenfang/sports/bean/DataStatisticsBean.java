/*
 * Holds a sports-statistics response. The totals sit in mapInfo, along with a list of per-entry
 * rows that DataStatisticsTypeAdapter binds.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

import java.util.List;

public class DataStatisticsBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public MapInfoBean mapInfo;

        public static class MapInfoBean {
            /**
             * sumDistance and sumSportStep are doubles, while the other totals are strings.
             */
            public double sumDistance;
            public String cishu;
            public double sumSportStep;
            public String sumST;

            public String sumEnergy;
            public List<ListBean> list;

            /**
             * All fields are strings. The adapter shows them as they are, adding only unit
             * suffixes.
             */
            public static class ListBean {

                public String sportStep;
                public String sportTime;
                public String energy;
                public String data;
                public String oxyKcal;
                public String unoxyKcal;
                public String sumST;
            }
        }
    }
}
