/*
 * Public-field holder for a coded result with one page of review entries and paging counters; no
 * values are validated.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class AppraiseBean {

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

            public String headImgUrl;
            public String nickname;
            /**
             * evaluatDate is text here, while GoodsCommentBean keeps its evaluatDate as a long.
             */
            public String evaluatDate;
            public String evaluatImgUrl;
            public String evContent;
            /**
             * evLevel is an int here but a float in GoodsCommentBean.
             */
            public int evLevel;
            public String className;
        }
    }
}
