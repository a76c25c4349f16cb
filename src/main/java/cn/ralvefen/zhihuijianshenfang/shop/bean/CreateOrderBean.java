/*
 * Holds an order-creation response: code, message, and the order number with the sum to pay.
 */
package cn.ralvefen.zhihuijianshenfang.shop.bean;

public class CreateOrderBean {

    public DataBean data;

        public static class DataBean {
            public String orderNo;
            public double paySum;
        }

    public int code;
    public String msg;

}
