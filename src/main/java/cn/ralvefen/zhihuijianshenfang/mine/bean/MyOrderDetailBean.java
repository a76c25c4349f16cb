/*
 * Reply with one shop-order record. It holds money parts as doubles (goodsSum, fare, couponMoney),
 * realPayment as text, delivery details and a list of goods lines.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class MyOrderDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double goodsSum;
        public int status;
        public String phone;
        public String deliveryTime;
        public String orderNo;
        public double fare;
        public double couponMoney;
        public String receiveAddr;
        public String finish;
        public String realPayment;
        public String userName;
        public String payTime;
        /**
         * goodsId is a String at order level but an int inside each GoodsInfoBean, so matching the
         * two needs a conversion.
         */
        public String goodsId;
        public int userId;
        public String messages;
        public String createdDate;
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
             * goodsPrice is a double here, while the matching field in ShopOrderBean is a String.
             */
            public double goodsPrice;
        }
    }
}
