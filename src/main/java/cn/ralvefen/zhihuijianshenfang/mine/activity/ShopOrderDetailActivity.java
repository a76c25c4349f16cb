/*
 * Shows one shop order in full. A caller builds the start intent with getIntent, which stores the
 * order number as an extra. onCreate sets up the title bar and the goods list, then reads the
 * number back and asks MineHttp for the order's details, with a waiting dialog up until the reply
 * comes. On success, initView fills the status, receiver, goods, money and dates in one pass. On
 * failure the dialog closes, the server's message is shown as a toast, and the views keep their
 * layout defaults.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.adapter.OrderGoodsDetailsAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyOrderDetailBean;

/**
 * 订单详情 of a shop order: status, receiver, the goods, the money and the order's dates.
 */
public class ShopOrderDetailActivity extends BaseActivity {

    /**
     * Extra key shared by getIntent, which writes the order number, and onCreate, which reads it
     * back; both must use this same constant.
     */
    private static final String ORDER_NO = "orderNo";

    /**
     * Goods adapter. It is created in onCreate before any request goes out, so initView can always
     * hand it the goods list.
     */
    public OrderGoodsDetailsAdapter mAdapter;

    /**
     * A null orderNo is stored as is, and getData then passes that null on to queryMyOrderDetail
     * unchanged.
     */
    public static Intent getIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_shop_order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off for the goods list, so it does not join in nested scrolls with
        // an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new OrderGoodsDetailsAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The load runs after the adapter is attached, because the success path writes into
        // mAdapter.
        getData(getIntent().getStringExtra(ORDER_NO));
    }

    private void getData(String orderNo) {
        // The dialog opened here is closed in both callbacks, so each reply, good or bad, removes
        // it.
        showWaitingDialog(R.string.jiazaizhong, true);
        MineHttp.get().queryMyOrderDetail(orderNo, new Bean01Callback<MyOrderDetailBean>() {
            @Override
            public void onSuccess(MyOrderDetailBean bean) {
                dismissWaitingDialog();
                // bean.data goes straight into initView, which reads its fields without a null
                // check.
                initView(bean.data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Money fields are formatted to two decimals: goodsSum 12.5 shows as "￥12.50", and couponMoney
     * 5 shows as "-￥5.00". realPayment is already text and is shown unformatted behind the sign.
     */
    private void initView(MyOrderDetailBean.DataBean data) {
        setText(R.id.tv_status, statusName(data.status));
        setText(R.id.tv_user_name, "收货人：" + nonNull(data.userName));
        setText(R.id.tv_phone, data.phone);
        setText(R.id.tv_address, "收货地址：" + nonNull(data.receiveAddr));
        mAdapter.setNewData(data.goodsInfo);
        setText(R.id.tv_goods_sum, "￥" + String.format("%.2f", data.goodsSum));
        setText(R.id.tv_fare, "￥" + String.format("%.2f", data.fare));
        setText(R.id.tv_coupon_money, "-￥" + String.format("%.2f", data.couponMoney));
        setText(R.id.tv_real_payment, "￥" + nonNull(data.realPayment));
        setText(R.id.tv_messages, data.messages);
        setText(R.id.tv_order_no, data.orderNo);
        setText(R.id.tv_created_date, data.createdDate);
        // Dates the order has not reached yet are left out.
        setRow(R.id.ll_pay_time, R.id.tv_pay_time, data.payTime);
        setRow(R.id.ll_delivery_time, R.id.tv_delivery_time, data.deliveryTime);
        setRow(R.id.ll_finish_time, R.id.tv_finish_time, data.finish);
    }

    /**
     * Shop order status as the order list names it: 0 unpaid, 1 unshipped, 2 shipped, 3 done,
     * 4 cancelled, 5 rated.
     */
    private static String statusName(int status) {
        // Any code outside 0 to 5 gives an empty status label rather than an error.
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "已完成";
            case 4:
                return "已取消";
            case 5:
                return "已评论";
            default:
                return "";
        }
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Both branches set the row's visibility, so the row ends up matching the value whatever its
     * layout default is. Null and "" both count as empty.
     */
    private void setRow(int rowId, int textId, String text) {
        if (TextUtils.isEmpty(text)) {
            findViewById(rowId).setVisibility(View.GONE);
        } else {
            findViewById(rowId).setVisibility(View.VISIBLE);
            setText(textId, text);
        }
    }

    /**
     * Without this, Java string concatenation would turn a null name or address into the text
     * "null" after its label.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
