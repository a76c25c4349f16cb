/*
 * Renders the shop order list. Each row shows the order time, a status label and colour,
 * status-specific action buttons, the total item count and price, and a nested list of the order's
 * goods. onBindViewHolder stores the row's views in fields, then calls setButton, setListener and
 * initRecyclerView, which read those fields, so the helpers work only on the row most recently
 * bound. User actions are not handled here; they become OnClickTypeListener calls that carry a
 * type code and the order bean.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.ShopOrderBean;

public class OrderListAdapter extends BaseRecyclerAdapter<ShopOrderBean.DataBean.ListBean> {
    /**
     * Receives every button and row click. Each call site checks it for null, so clicks are
     * ignored until setOnClickTypeListener has been called.
     */
    public OnClickTypeListener mListener;
    private RecyclerView mRecyclerView;
    private boolean isFirst = true;
    private int selectedPosition = 0;
    private Context mContext;
    /**
     * cancelType and the pay/appraise type are the codes computed in setListener, not raw order
     * statuses.
     */
    public interface OnClickTypeListener {
        void onClickCancel(int cancelType, ShopOrderBean.DataBean.ListBean bean);
        void onClickPayAppraise(int cancelType, ShopOrderBean.DataBean.ListBean bean);
        void onClickItem(ShopOrderBean.DataBean.ListBean bean);
    }

    /**
     * Both fields are overwritten on every bind with the current row's buttons. They are shared
     * scratch fields, not per-row state.
     */
    private TextView mTvCancel;
    private TextView mTvPayAppraise;

    public OrderListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ShopOrderBean.DataBean.ListBean item =getItem(position);
        TextView tvTime = holder.getText(R.id.tv_time);
        TextView tvType = holder.getText(R.id.tv_type);
        mRecyclerView =holder.getView(R.id.recyclerView);
        TextView tvGoodsCount = holder.getText(R.id.tv_goods_count);
        TextView tvTotalPrice = holder.getText(R.id.tv_total_price);
        mTvCancel = holder.getText(R.id.tv_cancel);
        mTvPayAppraise = holder.getText(R.id.tv_pay_appraise);

        //订单时间
        tvTime.setText(item.createdDate);
        //订单状态（0-待付款，1-待发货，2-待收货，3-已完成，4-已取消，5-已评论）
        switch (item.status) {
            // Statuses 0 to 2 share one highlight colour, 3 has its own, and 4 and 5 share a
            // third. A status outside 0 to 5 matches no case, so the label keeps the text and
            // colour of the order the recycled row showed before.
            case 0: {
                tvType.setText("待付款");
                tvType.setTextColor(ResUtil.getColor(R.color.color_ef611e));
            }
            break;
            case 1: {
                tvType.setText("待发货");
                tvType.setTextColor(ResUtil.getColor(R.color.color_ef611e));
            }
            break;
            case 2: {
                tvType.setText("待收货");
                tvType.setTextColor(ResUtil.getColor(R.color.color_ef611e));
            }
            break;
            case 3: {
                tvType.setText("已完成");
                tvType.setTextColor(ResUtil.getColor(R.color.color_4FD79F));
            }
            break;
            case 4: {
                tvType.setText("已取消");
                tvType.setTextColor(ResUtil.getColor(R.color.color_999));
            }
            break;
            case 5: {
                tvType.setText("已评论");
                tvType.setTextColor(ResUtil.getColor(R.color.color_999));
            }
            break;
        }
        // Must run after mTvCancel and mTvPayAppraise are assigned above, because setButton
        // changes those fields directly.
        setButton(item.status);
        //共多少件商品
        int goodQuantity = 0;
        // Sums goodsNum across goodsInfo: two lines of 2 and 3 pieces give 5. goodsInfo must not
        // be null, and an empty list gives 0.
        for (int m = 0; m < item.goodsInfo.size(); m++) {
            goodQuantity += item.goodsInfo.get(m).goodsNum;
        }
        tvGoodsCount.setText(String.format(ResUtil.getString(R.string.gongduoshaojianshangpin), goodQuantity));//共多少件商品
        //合计￥299.00
        tvTotalPrice.setText(String.format(ResUtil.getString(R.string.heji2_), "￥" + item.totalPrice));

        // Both button listeners are replaced on each bind, so a recycled row reports the order it
        // now shows.
        setListener(item);
        initRecyclerView(item);

        // A new row-click listener is installed on this adapter at every bind. It looks the order
        // up by the clicked position that the base adapter supplies, not by the bound position.
        setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                if (null != mListener){
                    mListener.onClickItem(getItem(position));
                }
            }
        });
    }

    /**
     * 设置按钮
     */
    private void setButton(int status) {

        // Both buttons are made visible first because a recycled row may still have them GONE from
        // an earlier status. Each case then hides or relabels them, so statuses 0 to 3 keep the
        // cancel button and only 0 and 3 keep the pay/appraise button.
        mTvCancel.setVisibility(View.VISIBLE);
        mTvPayAppraise.setVisibility(View.VISIBLE);
        switch (status) {
            case 0: {//0-待付款
                mTvCancel.setText("取消");
                mTvPayAppraise.setText("付款");
            }
            break;
            case 1: {//1-待发货
                mTvCancel.setText("取消");
                mTvPayAppraise.setVisibility(View.GONE);
            }
            break;
            case 2: {//2-待收货
                mTvCancel.setText("收货");
                mTvPayAppraise.setVisibility(View.GONE);
            }
            break;
            case 3: {//3-已完成
                mTvCancel.setText("删除");
                mTvPayAppraise.setText("评价");
            }
            break;
            case 4: {//4-已取消
                mTvCancel.setVisibility(View.GONE);
                mTvPayAppraise.setVisibility(View.GONE);
            }
            break;
            case 5: {//5-已评论
                mTvCancel.setVisibility(View.GONE);
                mTvPayAppraise.setVisibility(View.GONE);
            }
            break;
        }

    }

    /**
     * 设置内部RecyclerView
     */
    private void initRecyclerView(ShopOrderBean.DataBean.ListBean item) {
        // A fresh layout manager and OrderGoodsAdapter are created on every bind, so the nested
        // list shows this order's goodsInfo and no adapter is carried over from a recycled row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(mContext);
        mRecyclerView.setAdapter(orderGoodsAdapter);
        // Tapping any goods line reports the whole order through onClickItem, not the single goods
        // item.
        orderGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                if (mListener != null) {
                    mListener.onClickItem(item);
                }
            }
        });
        orderGoodsAdapter.setNewData(item.goodsInfo);
    }

    private void setListener(final ShopOrderBean.DataBean.ListBean item) {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps status to a cancel code: 0→1, 1→2, 2→3, anything else→4. For example, a
                // completed order (3), whose button reads 删除, sends 4.
                int cancelOrderType = 2;
                if (item.status == 0) {
                    cancelOrderType = 1;
                } else if (item.status == 1) {
                    cancelOrderType = 2;
                } else if (item.status == 2) {
                    cancelOrderType = 3;
                } else {
                    cancelOrderType = 4;
                }

                if (null != mListener) {
                    mListener.onClickCancel(cancelOrderType, item);
                }
            }
        });
        //payAppraiseType 1-去支付 2-去评论
        mTvPayAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is the default, so every status except 3 sends 1. setButton hides this
                // button for statuses 1, 2, 4 and 5, which leaves 0 (pay) and 3 (appraise) as the
                // visible cases.
                int payAppraiseType = 1;
                if (item.status == 0) {
                    payAppraiseType = 1;
                } else if (item.status == 3) {
                    payAppraiseType = 2;
                }
                if (null != mListener) {
                    mListener.onClickPayAppraise(payAppraiseType, item);
                }
            }
        });

    }


    /**
     * Stores the listener in the public mListener field, which every click path reads.
     */
    public void setOnClickTypeListener(OnClickTypeListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_order;
    }

}
