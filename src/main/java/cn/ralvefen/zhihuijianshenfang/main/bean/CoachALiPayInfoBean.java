/*
 * Public-field holder for a coded result with one payout record; lowPrice is a double while money
 * is kept as text.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachALiPayInfoBean {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double lowPrice;
        public String alipay;
        public String money;
        public String realName;
    }
}
