/*
 * Public-field holder for a coded result listing days, each with time slots that carry a name and
 * an int bookType.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class ClassNoTimeBean {


    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String dayName;
        public List<TimeDataBean> timeData;

        /**
         * Stores the given list reference as is, so later changes to that list show through
         * timeData.
         */
        public void setTimeData(List<TimeDataBean> timeData) {
            this.timeData = timeData;
        }

        public static class TimeDataBean {

            public String timeName;
            public int bookType;
        }
    }
}
