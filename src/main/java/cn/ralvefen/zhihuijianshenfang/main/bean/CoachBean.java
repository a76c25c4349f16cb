/*
 * Public-field holder for a coded result carrying one page of coach entries and paging counters;
 * it has no logic.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachBean {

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
             * score is a double here but a String in AllCoachBean, so the two entry types are not
             * interchangeable.
             */
            public double score;
            public int classCount;
            public int grade;
        }
    }
}
