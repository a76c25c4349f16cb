/*
 * Public-field holder for a coded result listing one page of entries and paging counters, each
 * entry holding both a gt and an at id/name pair.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class ApparatusAndActionBean {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean {

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        /**
         * Every entry carries both pairs; a pair that is not set keeps 0 or null.
         */
        public static class ListBean {

            public int gtId;
            public int atId;
            public String gtName;
            public String atName;
        }
    }
}
