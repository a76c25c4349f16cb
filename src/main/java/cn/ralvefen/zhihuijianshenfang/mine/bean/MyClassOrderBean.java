/*
 * Paged reply of class orders. Each entry holds class and coach ids, name, date, image, paid sum,
 * status, user id and order number.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class MyClassOrderBean {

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

            public int classId;
            /**
             * coachId is a String here, while classId and userId are ints, so compare it as text.
             */
            public String coachId;
            public String className;
            public String createdDate;
            public String firstImgUrl;
            public double paySum;
            public int status;
            public int userId;
            public String orderNo;
        }
    }
}
