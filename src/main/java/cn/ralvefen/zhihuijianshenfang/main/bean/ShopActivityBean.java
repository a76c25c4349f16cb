/*
 * Paged response listing group classes. Each entry carries class images, label and time, store id,
 * type, and the actual and total participant counts.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

public class ShopActivityBean {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean {

        /**
         * Paging totals and the current page number sit alongside the list so callers can tell
         * when the last page is reached.
         */
        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean {

            public int actulNum;
            public String classImgUrl;
            public String classLabel;
            public String classTime;
            public String firstImgUrl;
            public int storeId;
            public int teamClassId;
            public String teamClassName;
            public int teamClassType;
            public int totalNum;
        }
    }
}
