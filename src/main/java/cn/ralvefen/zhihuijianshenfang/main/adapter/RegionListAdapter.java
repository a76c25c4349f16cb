/*
 * Shows a list of Area names as a single-choice list. The row whose position equals
 * selectedPostiont gets its name view marked selected and its indicator shown, and a tap on any
 * row moves that index and redraws every row. Callers read the choice back with
 * getSelectedPosition.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.Area;

public class RegionListAdapter extends BaseRecyclerAdapter<Area> {

    /**
     * Index of the highlighted row. It starts at 0, so the first area counts as chosen before any
     * tap.
     */
    public int selectedPostiont = 0;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_region;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        TextView tvName = holder.getText(R.id.tv_name);
        TextView tvSelected = holder.getText(R.id.tv_selected);
        tvName.setText(getItem(position).getName());
        if (selectedPostiont == position) {
            tvName.setSelected(true);
            tvSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setSelected(false);
            tvSelected.setVisibility(View.GONE);
        }
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int clickedPosition) {
                selectedPostiont = clickedPosition;
                // Rebinding all rows lets the old row drop its highlight while the tapped row
                // gains it.
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPostiont;
    }
}
