/*
 * Shows a set of selectable text options, where the chosen option is marked selected and drawn in
 * white and the rest in dark grey. A tap moves mPosition, rebinds all rows, then calls EndCallBack
 * for the last option and CallBack for any other, so the caller can treat the last entry
 * differently.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

public class RechargeTopAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Defaults to 0, so the first option starts selected.
     */
    public int mPosition;
    private Context mContext;
    public CallBack mCallBack;

    public RechargeTopAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_recharge_top;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        TextView title = holder.getText(R.id.title_tv);
        title.setText(getItem(position));

        if (mPosition == position) {
            title.setSelected(true);
            title.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            title.setSelected(false);
            title.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                notifyDataSetChanged();
                // For example, with 4 items, tapping index 3 sends EndCallBack(3), while indexes 0
                // to 2 send CallBack. The list size is read when the tap happens, not when the row
                // was bound.
                if (mData.size() - 1 == position) {
                    mCallBack.EndCallBack(position);
                } else {
                    mCallBack.CallBack(position);
                }

            }
        });
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void CallBack(int position);

        void EndCallBack(int position);
    }
}
