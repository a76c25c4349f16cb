/*
 * Reply with a balance and a least amount, both held as doubles.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class WalletBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double money;
        public double leastMoney;
    }
}
