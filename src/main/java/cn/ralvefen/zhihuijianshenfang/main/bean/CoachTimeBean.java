/*
 * Public-field holder for a coded result listing days with time slots, whose text bookType
 * updateBookType toggles in place.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachTimeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String dayName;
        public List<TimeDataBean> timeData;

        public static class TimeDataBean {

            public String timeName;
            public String bookType;
            public boolean selected;

            /**
             * 更新状态（0不可选，1可选）
             */
            public void updateBookType() {
                // Swaps "0" and "1", e.g. "0" becomes "1"; the else stops that new "1" from
                // flipping straight back, other values stay as they are, and a null bookType
                // throws NullPointerException.
                if (bookType.equals("0")){
                    bookType = "1";
                }else if (bookType.equals("1")){
                    bookType = "0";
                }
            }
        }
    }
}
