/*
 * Public-field holder for a coded result and one order record with payment, buyer, store address
 * and time fields.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachOrderDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String orderNo;
        public String className;
        public String imgUrl;
        public int status;
        /**
         * The money fields and buyCount are text, while payTime, createdDate and finish are longs;
         * any arithmetic must parse the text first.
         */
        public String realPayment;
        public long payTime;
        public String price;
        public String buyCount;
        public String nickname;
        public String storeName;
        public String city;
        public String zone;
        public String province;
        public String storeAddrDetail;
        public long createdDate;
        public String classTime;
        public long finish;
    }
}
