/*
 * Public-field holder for a coded result with one page of store entries and paging counters; it
 * holds data only.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class AllShopBean {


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

            public String storeName;
            public String storeImgUrl;
            public String storeAddrDetail;
            public int storeAddrId;
            /**
             * distance is kept as text, so any sorting or arithmetic must parse it first.
             */
            public String distance;
            public int storeId;
        }
    }
}
