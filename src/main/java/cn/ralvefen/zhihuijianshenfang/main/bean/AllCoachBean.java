/*
 * Public-field holder for a coded result carrying one page of coach entries and its paging
 * counters; no counter is derived from another here.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class AllCoachBean {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean {

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean {

            public String coachId;
            public String coachName;
            public String headImgUrl;
            public int level;
            public String introduce;
            public int minClassMoney;
            /**
             * score is text here, whereas CoachBean.ListBean holds it as a double.
             */
            public String score;
            public int classCount;
            public int userId;
            public int grade;
        }
    }
}
