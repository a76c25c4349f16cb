/*
 * Paged coupon reply. Unlike in CouponBean.DataBean, couponPrice here is a String, and the entry
 * class is not Serializable.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class MyCouponBean {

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

            public String couponPrice;
            public int couponStatus;
            public String validityTime;
        }
    }
}
