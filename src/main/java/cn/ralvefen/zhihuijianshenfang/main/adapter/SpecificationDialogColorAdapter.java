/*
 * Shows a product's specification entries by color as a single-choice list. The entry at mPosition
 * is marked selected with white text and the others get color_999 text. A tap stores the new
 * index, reports it through CallBack, then redraws every row. mPosition starts at 0, so the first
 * color is chosen by default.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.GoodsDetailBean;

public class SpecificationDialogColorAdapter extends BaseRecyclerAdapter<GoodsDetailBean.DataBean.SpecificationBean> {
    private Context mContext;
    public CallBack mCallBack;
    /**
     * Public so the owner can preset or read the chosen index. After changing it from outside,
     * call notifyDataSetChanged so the highlights match.
     */
    public int mPosition;

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        void callBack(int position);
    }

    public SpecificationDialogColorAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_specification_dialog;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        TextView titleTv = holder.getText(R.id.title_tv);
        titleTv.setText(getItem(position).color);
        if (position == mPosition) {
            titleTv.setSelected(true);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            titleTv.setSelected(false);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.color_999));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                // The index is stored before the callback, so the host can read mPosition inside
                // callBack and see the new choice.
                mCallBack.callBack(position);
                notifyDataSetChanged();
            }
        });
    }
}
