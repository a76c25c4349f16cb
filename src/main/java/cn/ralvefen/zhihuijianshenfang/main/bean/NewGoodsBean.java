/*
 * Public-field holder for a coded result with one page of goods entries and paging counters; it
 * holds data only.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class NewGoodsBean {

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

            public String remark;
            public String name;
            /**
             * price and goodsId are text here, while GoodsDetailBean holds them as double and int,
             * so values moving between the two need parsing.
             */
            public String price;
            public int categoryId;
            public int status;
            public int total;
            public int monthlySales;
            public String goodsId;
            public String size;
            /**
             * freight is a double here but text in GoodsDetailBean.
             */
            public double freight;
            public String imgUrl;
            public String carouselImgUrl;
            public String remarkImgUrl;
            public int deleteStatus;
            public String style;
            public String color;
            public long createdDate;
        }
    }
}
