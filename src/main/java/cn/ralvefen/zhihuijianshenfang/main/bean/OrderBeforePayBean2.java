/*
 * Same shape as OrderBeforePayBean, except that realPayment is a double rather than a text sum.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class OrderBeforePayBean2 {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String orderNo;
        public double realPayment;
    }
}
