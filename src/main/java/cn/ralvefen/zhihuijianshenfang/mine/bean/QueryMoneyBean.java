/*
 * Reply with one balance record: an int lowPrice, money text, a real name and an alipay string.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class QueryMoneyBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int lowPrice;
        public String money;
        public String realName;
        public String alipay;
    }
}
