/*
 * Plain order entry whose constructor sets the id, time, type, total text and the list of order
 * lines.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class OrderBean {

    public String time;
    public String type;
    public String totalPrice;
    public int id;
    public List<OrderGoodsDetailBean> mOrderGoodsDetailBeans;

    public OrderBean(int id, String time, String type, String totalPrice,List<OrderGoodsDetailBean> mOrderGoodsDetailBeans) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.totalPrice = totalPrice;
        // The list is stored by reference, so later edits to the caller's list appear here.
        this.mOrderGoodsDetailBeans = mOrderGoodsDetailBeans;
    }
}
