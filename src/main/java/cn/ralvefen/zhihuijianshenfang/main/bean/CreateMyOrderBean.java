/*
 * Plain order request with totals and a list of order lines; nothing here derives realPayment from
 * goodsSum, fare and couponMoney.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CreateMyOrderBean {

    public String messages;
    public int payType;
    public int receiveAddrId;
    public int buyCount;
    public int couponId;// 优惠券id
    public double goodsSum;// 商品金额
    public double fare;// 运费
    public double realPayment;
    public double couponMoney;
    public List<CreateGoodsBean> orderDetailList;
}
