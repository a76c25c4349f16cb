/*
 * Shows a row of string tabs and keeps one selected. Binding picks a left-end, right-end or middle
 * background by position, then highlights the tab whose index equals mPosition with white text. A
 * tap stores its position in mPosition, rebinds every row so only that tab stays highlighted, and
 * reports the position through the callback set with setCallBakc.
 */
package cn.ralvefen.zhihuijianshenfang.sports.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

public class DataStatisticsTopAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab shows as selected before any
     * tap.
     */
    public int mPosition;
    public CallBakc mCallBakc;
    private Context mContext;

    public DataStatisticsTopAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_data_statistics_top;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        TextView textView = holder.getText(R.id.title_tv);
        textView.setText(getItem(position));
        // Position 0 is tested first, so in a one-item list that item gets the left-end
        // background, not the right-end one.
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.select_lift);
        } else if (position == mData.size() - 1) {
            textView.setBackgroundResource(R.drawable.select_right);
        } else {
            textView.setBackgroundResource(R.drawable.select_centent);
        }

        if (mPosition == position) {
            textView.setSelected(true);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textView.setSelected(false);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_fd0d0d));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the refresh so the rebind sees the new selection.
                // notifyDataSetChanged redraws all rows, which clears the old highlight.
                mPosition = position;
                notifyDataSetChanged();
                // The callback is called without a null check, so setCallBakc must run before the
                // first tap.
                mCallBakc.selecter(position);
            }
        });
    }


    public interface CallBakc {
        void selecter(int position);
    }

    public void setCallBakc(CallBakc callBakc) {
        mCallBakc = callBakc;
    }
}
