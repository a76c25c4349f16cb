/*
 * A single-select list of groups shown with the report row layout. mPosition holds the chosen
 * index, and isFrist records whether any row has been tapped yet. Only the row at mPosition shows
 * as selected, and only after that first tap. Callers read isFrist() and getSelectedData() to
 * learn whether a position was chosen and which one.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.SelectShopBean;

public class SelectShopAdapter extends BaseRecyclerAdapter<SelectShopBean.DataBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_report;
    }

    public boolean isFrist = false;
    public int mPosition;

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        final ImageView pitchOn = (ImageView) holder.getView(R.id.iv_pitch_on);
        TextView text = (TextView) holder.getView(R.id.tv_text);
        final SelectShopBean.DataBean item = getItem(position);
        text.setText(item.groupName);
        // mPosition starts at 0, so before any tap row 0 matches it but stays unselected because
        // isFrist is still false.
        if (mPosition != position) {
            pitchOn.setSelected(false);
        } else {
            if (isFrist) {
                pitchOn.setSelected(true);
            } else {
                pitchOn.setSelected(false);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the tapped position and rebinding all rows clears the icon on the
                // previously chosen row.
                mPosition = position;
                isFrist = true;
                notifyDataSetChanged();


            }
        });


    }

    public boolean isFrist() {
        return isFrist;
    }

    public int getSelectedData() {
        return mPosition;
    }

}
