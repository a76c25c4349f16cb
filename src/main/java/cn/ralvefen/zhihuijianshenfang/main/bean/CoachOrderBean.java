/*
 * Public-field holder for a coded result with one page of order entries and paging counters; no
 * logic.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachOrderBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean {

            public int privateClassOrderId;
            public String className;
            public int status;
            public String imgUrl;
            public int buyCount;
            /**
             * price is text while buyCount is an int, so any total needs price parsed first; none
             * is computed here.
             */
            public String price;
            public long createdDate;
        }
    }
}
