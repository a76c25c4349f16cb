/*
 * Binds the user's class orders and passes their button actions to a caller through
 * OnClickTypeListener. Each bind reads the order's status, from 0 to 3, to set a colored status
 * label. setButton then decides which of the cancel and pay/review buttons show, and setListener
 * wires those buttons to the current item. mType is fixed at construction and matters only for
 * paid orders: when it is 1, the review button stays hidden. Row taps, cancel taps and pay/review
 * taps are all forwarded to mListener when one has been set.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyClassOrderBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ClassOrderListAdapter extends BaseRecyclerAdapter<MyClassOrderBean.DataBean.ListBean> {

    private Context mContext;
    /**
     * Compared with 1 in setButton to hide the review button on paid orders.
     */
    private final int mType;
    public OnClickTypeListener mListener;
    /**
     * These point at the current row's buttons. They are assigned at the start of each bind and
     * read by setButton and setListener, so both of those must run after the assignments within
     * the same bind.
     */
    private TextView mTvCancel;
    private TextView mTvPayAppraise;

    public ClassOrderListAdapter(Context context, int type) {
        super();
        mContext = context;
        mType = type;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        MyClassOrderBean.DataBean.ListBean item = getItem(position);

        TextView tvTime = holder.getText(R.id.tv_time);
        TextView tvType = holder.getText(R.id.tv_type);
        ImageView ivAvatar = holder.getImage(R.id.iv_avatar);
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvPrice = holder.getText(R.id.tv_price);
        mTvCancel = holder.getText(R.id.tv_cancel);
        mTvPayAppraise = holder.getText(R.id.tv_pay_appraise);

        tvTime.setText(item.createdDate);
        // Status 0 is awaiting payment, 1 paid, 2 cancelled and 3 commented; any other value
        // leaves the label's text and color as the recycled view last had them.
        switch (item.status) {
            case 0:
                tvType.setText("待付款");
                tvType.setTextColor(ResUtil.getColor(R.color.color_ef611e));
                break;
            case 1:
                tvType.setText("已支付");
                tvType.setTextColor(ResUtil.getColor(R.color.color_4FD79F));
                break;
            case 2:
                tvType.setText("已取消");
                tvType.setTextColor(ResUtil.getColor(R.color.color_999));
                break;
            case 3:
                tvType.setText("已评论");
                tvType.setTextColor(ResUtil.getColor(R.color.color_999));
                break;
        }
        setButton(item.status);

        tvTitle.setText(item.className);
        tvPrice.setText("￥" + item.paySum);
        Glide.with(mContext)
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.image_default)
                )
                .load(item.firstImgUrl)
                .into(ivAvatar);

        setListener(item);
        // Registered again on each bind; it forwards row taps only when mListener is set, so taps
        // before setOnClickTypeListener is called do nothing.
        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                if (mListener != null) {
                    mListener.onItemClick(parent, holder, position);
                }
            }
        });

    }

    private void setButton(int status) {
        // Both buttons are made visible first because a recycled row may still be GONE from an
        // earlier order; each case then hides what it does not need.
        mTvPayAppraise.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.VISIBLE);
        switch (status) {
            case 0:
                mTvCancel.setText("取消");
                mTvPayAppraise.setText("付款");
                break;
            case 1:
                mTvCancel.setVisibility(View.GONE);

                // A paid order offers only the review button, and no button at all when mType is
                // 1.
                if (mType == 1) {
                    mTvPayAppraise.setVisibility(View.GONE);
                } else {
                    mTvPayAppraise.setText("评价");
                }
                break;
            case 2:
                mTvCancel.setVisibility(View.GONE);
                mTvPayAppraise.setVisibility(View.GONE);
                break;
            case 3:
                mTvCancel.setVisibility(View.GONE);
                mTvPayAppraise.setVisibility(View.GONE);

                break;
        }
    }

    private void setListener(MyClassOrderBean.DataBean.ListBean item) {
        // Listeners are set again on each bind so that they capture this row's item, not one from
        // an order bound earlier.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickCancel(item);
                }
            }
        });

        mTvPayAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type tells the listener which action the button means: 1 for pay on status 0 and
                // 2 for review on status 1. Other statuses keep 1, but setButton hides the button
                // for them.
                int type = 1;
                if (item.status == 0) {
                    type = 1;
                } else if (item.status == 1) {
                    type = 2;
                }
                if (mListener != null) {
                    mListener.onClickPayAppraise(type, item);

                }
            }
        });
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_order_class;
    }

    public void setOnClickTypeListener(OnClickTypeListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the three user actions; the item passed is the one bound to the tapped row.
     */
    public interface OnClickTypeListener {
        void onClickCancel(MyClassOrderBean.DataBean.ListBean object);

        void onClickPayAppraise(int type, MyClassOrderBean.DataBean.ListBean listBean);

        void onItemClick(ViewGroup parent, CommonHolder holder, int position);

    }
}
