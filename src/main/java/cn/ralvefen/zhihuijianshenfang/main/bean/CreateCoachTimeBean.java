/*
 * Builds a day's slots for sending; each Time copies a slot's timeName and bookType but drops its
 * selected flag.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CreateCoachTimeBean {

    public String dayName;
    public List<Time> timeData;

    public CreateCoachTimeBean(String dayName, List<Time> timeData) {
        this.dayName = dayName;
        this.timeData = timeData;
    }

    public static class Time {

        public String timeName;
        public String bookType;

        /**
         * Copies the String references, so a later updateBookType on the source slot does not
         * change this Time.
         */
        public Time(CoachTimeBean.DataBean.TimeDataBean timeDataBean) {
            timeName = timeDataBean.timeName;
            bookType = timeDataBean.bookType;

        }
    }
}
