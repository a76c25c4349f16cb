/*
 * Paged response for the goods of one category. Here the paging fields sit under data rather than
 * page, and each item carries price as a String.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

public class ShopChildGoodsBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * Same paging counters as the page-based beans, but nested under data.
         */
        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public String name;
            public String goodsId;
            public String color;
            public String remarkImgUrl;
            public String price;
            public String nextCategoryImg;
            public long createdDate;
            public String imgUrl;
            public String nextCategoryName;
            public String categoryName;
            public int goodsCategoryId;
            public String carouselImgUrl;
        }
    }
}
