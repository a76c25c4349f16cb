/*
 * Public-field holder for a coded result and one wallet summary whose three amounts are all kept
 * as text.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachWalletDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String withdrawCash;
        public String totalIncome;
        public String accountBalance;
    }
}
