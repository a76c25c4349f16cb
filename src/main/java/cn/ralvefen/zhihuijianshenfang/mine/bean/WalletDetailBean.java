/*
 * Paged wallet-history reply. Each line has money type and date text, a float amount, a type name,
 * and int trade and pay types.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class WalletDetailBean {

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

            public String moneyType;
            public String tradeDate;
            /**
             * money is a float, so amounts carry fewer digits than the double balance in
             * WalletBean.
             */
            public float money;
            public String typeName;
            public int tradeType;
            public int payType;
        }
    }

}
