/*
 * Reply listing exchange lines, each with an int detailType, money type text, exchange date text
 * and an int amount.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class PointsExchangeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int detailType;
        public String moneyType;
        public String exchangeDate;
        public int exchangeMoney;
    }
}
