/*
 * Applies the same selection rules as the plain class time list, but to a coach's time slots,
 * where bookType 0 means bookable and any other value means not bookable. The adapter writes the
 * status label itself, 可预约 or 不可预约, instead of taking it from the data. Text colors and the
 * highlight background follow bookType. selectedPosition starts at 0, moves to the first bookable
 * row that gets bound, and can be changed through setSelectedPosition, which rebinds every row.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.CoachAppointmentBean;

/**
 * 私教教练上课时间
 */

public class ClassTimeListAdapter2 extends BaseRecyclerAdapter<CoachAppointmentBean.DataBean.TimeDataBean> {
    /**
     * Set to false once the first bookable row binds. The default selection is therefore decided
     * by bind order, and bookable rows bound later cannot take it over.
     */
    private boolean isFirst = true;
    /**
     * Starts at 0, so before any bookable row binds, row 0 counts as selected even when it is not
     * bookable, and getSelectedPosition returns 0.
     */
    private int selectedPosition = 0;
    private final boolean mCanClicked;

    public ClassTimeListAdapter2(boolean canClicked) {
        mCanClicked = canClicked;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        View view = holder.getView(R.id.bg);
        TextView tv_time = holder.getText(R.id.tv_time);
        TextView tv_type = holder.getText(R.id.tv_type);
        CoachAppointmentBean.DataBean.TimeDataBean bean = getItem(position);
        if (bean.bookType == 0) {
            tv_time.setTextColor(ResUtil.getColor(R.color.color_333));
            tv_type.setTextColor(ResUtil.getColor(R.color.color_333));
            // The first bookable item becomes the default selection
            if (isFirst) {
                isFirst = false;
                selectedPosition = position;
            }
            tv_type.setText("可预约");
        } else {
            tv_time.setTextColor(ResUtil.getColor(R.color.color_999));
            tv_type.setTextColor(ResUtil.getColor(R.color.color_999));
            tv_type.setText("不可预约");
        }
        // The highlight needs all three conditions: clicking enabled, this row selected, and
        // bookType 0.
        if (mCanClicked && selectedPosition == position && bean.bookType == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        tv_time.setText(bean.timeName);
    }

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
