/*
 * Paged reply of booked classes. Its data carries the page counters and a list of entries, each
 * with class, coach, schedule and chat-service ids.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class AppointClassBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int currPage;
        public int totalPage;
        public int pageSize;
        public int totalCount;
        /**
         * Holds the entries for this reply. The page counters beside it are separate fields and
         * are not derived from the list's size.
         */
        public List<ListBean> list;

        public static class ListBean {
            public String className;
            public int arrangeClassId;
            public int studentId;
            public int cancelFlag;
            public int coachClassId;
            public String coachName;
            public String headImgUrl;
            public String phone;
            public int grade;
            public int classStatus;
            public String classTime;
            public int coachId;
            public String classPlace;
            public String rongCloudId;
            public String rongCloudToken;
        }
    }
}
