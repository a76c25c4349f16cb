/*
 * Public-field holder for a coded result with one page of withdrawal entries and paging counters.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachWithdrawRecordBean {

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

            /**
             * createTime is a long and money is text; status is a bare int with no values fixed
             * here.
             */
            public long createTime;
            public String money;
            public int status;
        }
    }
}
