/*
 * Holds a paged response for a list of coaches: result code and message at the top, and page
 * counters with the coach entries inside page.
 */
package cn.ralvefen.zhihuijianshenfang.shop.bean;

import java.util.List;

public class AllcoachBean {

    public PageBean page;

        public static class PageBean {
            public int currPage;
            public int pageSize;
            public int totalCount;
            public int totalPage;
            public List<ListBean> list;

            public static class ListBean {
                public int classCount;
                public int coachId;
                public String coachName;
                public String introduce;
                /**
                 * Here level is an int, while ShopCoachBean holds it as a double.
                 */
                public int level;
                public int minClassMoney;
                public int userId;

            }
        }

    public int code;
    public String msg;

}
