/*
 * Public-field holder for a coded result with an order number and the pay sum kept as text.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class OrderBeforePayBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String orderNo;
        public String paySum;
    }
}
