/*
 * Paged shop-order reply. Each order line holds a count, status, total price, order number, date,
 * user id and its own goods list.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class ShopOrderBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int currPage;
        public int totalPage;
        public int pageSize;
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {

            public int buyCount;
            public int status;
            public double totalPrice;
            public String orderNo;
            public String createdDate;
            public int userId;
            /**
             * The goods list is nested inside each order, so reaching the goods takes two loops:
             * one over list, then one over each order's goodsInfo.
             */
            public List<GoodsInfoBean> goodsInfo;

            public static class GoodsInfoBean {

                public String color;
                public String imgUrl;
                public String goodsName;
                public int goodsId;
                public int goodsNum;
                public String size;
                public String style;
                /**
                 * goodsPrice is a String here, while the one in MyOrderDetailBean is a double.
                 */
                public String goodsPrice;
            }
        }
    }
}
