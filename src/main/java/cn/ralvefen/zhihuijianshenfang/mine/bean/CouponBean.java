/*
 * Coupon list reply. Only the entry class is Serializable, so the outer bean itself cannot be
 * serialized.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.io.Serializable;
import java.util.List;

public class CouponBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int couponPrice;
        public int couponStatus;
        public String validityTime;
    }
}
