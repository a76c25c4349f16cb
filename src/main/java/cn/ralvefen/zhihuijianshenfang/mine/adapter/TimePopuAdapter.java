/*
 * Shows a list of time choices. The chosen row shows a marker image and orange text, and the
 * others show grey text. The caller picks the row through setPosition, and the adapter handles no
 * taps itself.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

public class TimePopuAdapter extends BaseRecyclerAdapter<String> {

    private int mPosition;
    private Context mContext;

    public TimePopuAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_time_popu;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView image = holder.getImage(R.id.image);
        TextView contextTv = holder.getText(R.id.context_tv);
        contextTv.setText(getItem(position));

        if (mPosition == position) {
            image.setVisibility(View.VISIBLE);
            contextTv.setTextColor(mContext.getResources().getColor(R.color.color_ef611e));
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the row text does not shift
            // when the selection moves.
            image.setVisibility(View.INVISIBLE);
            contextTv.setTextColor(mContext.getResources().getColor(R.color.color_999));
        }
    }

    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }
}
