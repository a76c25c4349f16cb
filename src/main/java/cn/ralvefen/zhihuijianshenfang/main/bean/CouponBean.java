/*
 * Public-field holder for a coded result listing coupons, whose getCouponStr builds its text from
 * couponPrice and ignores the couponStr field.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CouponBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int couponId;
        public String couponPrice;
        public String couponStr;
        public int couponStatus;
        public String validityTime;
        public long createdDate;
        public String goodsId;
        public int userId;

        public String getCouponStr() {
            // 价格为 -1 表示不使用优惠券
            if (Double.valueOf(couponPrice) == -1) {
                return "不使用优惠券";
            } else {
                return couponPrice + "元优惠券";
            }
        }
    }
}
