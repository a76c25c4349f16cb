/*
 * Shows class time slots with their time and status label, and grays out slots whose type is not
 * the bookable label 可预约. One selected slot is highlighted by showing a background view. Selection
 * starts at 0 and moves on the first bind of a bookable row; callers can also set it through
 * setSelectedPosition. The highlight appears only when the adapter was built with canClicked true
 * and the selected row is bookable.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassTimeBean;

/**
 * 上课时间
 */

public class ClassTimeListAdapter extends BaseRecyclerAdapter<ClassTimeBean> {
    /**
     * Cleared on the first bind of a bookable row, so later binds never move the default selection
     * again. Nothing resets it when the data changes.
     */
    private boolean isFirst = true;
    private int selectedPosition = 0;
    private final boolean mCanClicked;

    public ClassTimeListAdapter(boolean canClicked) {
        mCanClicked = canClicked;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        View view = holder.getView(R.id.bg);
        TextView tv_time = holder.getText(R.id.tv_time);
        TextView tv_type = holder.getText(R.id.tv_type);
        ClassTimeBean bean = getItem(position);
        if ("可预约".equals(bean.type)) {
            tv_time.setTextColor(ResUtil.getColor(R.color.color_333));
            tv_type.setTextColor(ResUtil.getColor(R.color.color_333));
            // The first bookable item becomes the default selection
            if (isFirst) {
                isFirst = false;
                selectedPosition = position;
            }
        } else {
            tv_time.setTextColor(ResUtil.getColor(R.color.color_999));
            tv_type.setTextColor(ResUtil.getColor(R.color.color_999));
        }
        // With canClicked false no row shows the highlight. With canClicked true and
        // selectedPosition 2 on a slot that is not bookable, no row shows it either.
        if (mCanClicked && selectedPosition == position && "可预约".equals(bean.type)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        tv_time.setText(bean.time);
        tv_type.setText(bean.type);
    }

    /**
     * Stores the index and rebinds all rows. The index is not checked against the list size or
     * against whether that slot is bookable.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_class_time;
    }
}
