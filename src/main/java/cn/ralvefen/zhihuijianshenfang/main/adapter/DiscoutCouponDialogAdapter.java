/*
 * Lists coupons in a dialog as single-choice rows. Tapping a row makes it the selected one and
 * redraws every row so only its icon is selected. The tapped coupon is then reported to the
 * CallBack.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CouponBean;

public class DiscoutCouponDialogAdapter extends BaseRecyclerAdapter<CouponBean.DataBean> {
    /**
     * Index of the checked row. It starts at 0, so the first coupon shows as chosen before any
     * tap. Callers can also assign it directly.
     */
    public int mPosition;

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        holder.setText(R.id.title_tv, getItem(position).getCouponStr());
        ImageView imageView = holder.getImage(R.id.select_img);

        if (mPosition == position) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }

        // The position is captured at bind time. The callback runs after notifyDataSetChanged, and
        // setCallBack must have been called first, since mCallBack is used without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                notifyDataSetChanged();
                mCallBack.callBack(getItem(position));
            }
        });

    }


    public interface CallBack {
        void callBack(CouponBean.DataBean dataBean);
    }

    public CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_discoutcoupon_dialog;
    }
}
