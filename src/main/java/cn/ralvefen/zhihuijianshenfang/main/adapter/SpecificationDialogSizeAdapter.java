/*
 * Applies the same single-choice behavior as SpecificationDialogColorAdapter to plain String size
 * labels, using the same row layout. mPosition marks the highlighted entry and defaults to 0. A
 * tap updates it, calls CallBack with the position, then refreshes all rows.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

public class SpecificationDialogSizeAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    public CallBack mCallBack;
    public int mPosition;

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        void callBack(int position);
    }

    public SpecificationDialogSizeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_specification_dialog;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        TextView titleTv = holder.getText(R.id.title_tv);
        titleTv.setText(getItem(position));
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
                // Storing the index before the callback lets the host read the new choice.
                // notifyDataSetChanged afterwards clears the old highlight.
                mPosition = position;
                mCallBack.callBack(position);
                notifyDataSetChanged();
            }
        });
    }
}
