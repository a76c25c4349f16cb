/*
 * Holds a paged sports-record response. page carries the paging counters and the record list, and
 * sportTotal carries the totals.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

import java.util.List;

public class SportRecordBean {

    public int code;
    public PageBean page;
    public SportTotalBean sportTotal;
    public String msg;

    public static class PageBean {

        public int currPage;
        public int totalPage;
        public int totalCount;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public String calorie;
            /**
             * A count of seconds, which TraillDataStatisticsAdapter.timeCalculate turns into a
             * duration string.
             */
            public int sportTime;
            public String deviceName;
            public String distance;
            /**
             * Epoch milliseconds, formatted by TraillDataStatisticsAdapter as month, day and time.
             */
            public long startTime;


        }
    }

    public static class SportTotalBean {

        public String teamClassKcal;
        public int totalCalorie;
        public String privateClassKcal;
        public String oxyKcal;
        public int totalDistance;
        public int sportCount;
        public long totalSportTime;
        public String unoxyKcal;

    }
}
