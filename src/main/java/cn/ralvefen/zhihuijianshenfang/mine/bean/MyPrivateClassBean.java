/*
 * Paged reply of private-class entries, each with class, coach, counts, validity and chat ids.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class MyPrivateClassBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int currPage;
        public int totalPage;
        public int pageSize;
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {

            public int appointStatus;
            /**
             * askNumber and buyNumber are text, not ints, so arithmetic on them needs parsing
             * first, and a non-numeric value makes Integer.parseInt throw.
             */
            public String askNumber;
            public String buyNumber;
            public String classId;
            public String className;
            public int classStatus;
            public String classValidityDay;
            public int coachId;
            public String coachName;
            /**
             * grade is a String here but an int in the entries of AppointClassBean.
             */
            public String grade;
            public String headImgUrl;
            public String phone;
            public String spsId;
            public String rongCloudId;
            public String rongCloudToken;
            public int studentId;
        }
    }
}
