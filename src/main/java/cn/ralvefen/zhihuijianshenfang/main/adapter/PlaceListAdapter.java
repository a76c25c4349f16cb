/*
 * Binds place entries to a list of store names, one TextView per item_place row.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.PlaceBean;

public class PlaceListAdapter extends BaseRecyclerAdapter<PlaceBean.DataBean> {

    private int selectedPosition = 0;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_place;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView tvText =  holder.getText(R.id.tv_text);
        LinearLayout llBg =  holder.getView( R.id.ll_bg);

        PlaceBean.DataBean dataBean = getItem(position);
        tvText.setText(dataBean.storeName);
    }


    /**
     * Stores the chosen index and rebinds every row through notifyDataSetChanged. Out-of-range or
     * negative values are stored as given, with no check.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
