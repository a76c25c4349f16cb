/*
 * Lists class venues as rows with a check icon, title, address and distance, and keeps one
 * selected row index that callers read back through getSelectedPosition. The index starts at the
 * constructor argument. Each bind registers an item click listener that toggles the index between
 * the tapped position and -1. It then rebinds every row, so only the matching row's check icon is
 * shown selected.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassPlaceBean;

public class ClassPlaceListAdapter extends BaseRecyclerAdapter<ClassPlaceBean.DataBean> {
    private boolean isSelect = true;

    public ClassPlaceListAdapter(int position) {
        selectedPosition = position;
    }

    /**
     * Index of the selected row, or -1 when nothing is selected. Field initializers run before the
     * constructor body, so the position passed to the constructor replaces this -1.
     */
    public int selectedPosition = -1;

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView imageView = holder.getImage(R.id.iv_check);
        TextView tv_title = holder.getText(R.id.tv_title);
        TextView tv_address = holder.getText(R.id.tv_address);
        TextView tv_distance = holder.getText(R.id.tv_distance);
        ClassPlaceBean.DataBean dataBean = getItem(position);
        // Only the row whose index equals selectedPosition is marked selected. With -1 no row
        // matches, so every check icon is cleared.
        if (selectedPosition == position) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        tv_title.setText(dataBean.storeName);
        tv_address.setText(dataBean.storeAddrDetail);
        // Distance is appended as it stands with a km suffix; for example 1.5 shows as "1.5km".
        tv_distance.setText(dataBean.distance + "km");
        // Clicking the selected item again clears the selection
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position2) {
                if (selectedPosition == position2) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position2;
                }
                notifyDataSetChanged();
            }
        });

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_class_place;
    }
}
