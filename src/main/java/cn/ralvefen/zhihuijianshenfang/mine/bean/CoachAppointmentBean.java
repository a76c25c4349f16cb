/*
 * Reply listing days. Each day has a name and a list of time slots, and each slot carries a slot
 * name and an int bookType.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class CoachAppointmentBean {

    public int code;
    public String msg;
    public List<DataBean> data;


    public static class DataBean {

        public String dayName;
        public List<TimeDataBean> timeData;

        public static class TimeDataBean {
            public String timeName;
            public int bookType;
        }
    }
}
