/*
 * Shows a class's time slots with no preset selection: selectedPosition starts at -1 and changes
 * only through setSelectedPosition, which rebinds all rows. Rows with bookType 0 get dark text and
 * a clickable, selected label reading 可预约. Such a row also gets a rounded background drawable when
 * its index matches the selection. Rows with bookType 1 get gray text, a non-clickable 不可预约 label
 * and no background. Colors and drawables are read from the Context passed to the constructor.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassNoTimeBean;

public class ClassTimeListNoAdapter extends BaseRecyclerAdapter<ClassNoTimeBean.DataBean.TimeDataBean> {
    /**
     * -1 means no slot is selected, so no row gets the highlight background until a caller sets an
     * index.
     */
    private int selectedPosition = -1;
    private Context mContext;

    public ClassTimeListNoAdapter(Context context) {
        mContext = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        TextView tv_time = holder.getText(R.id.tv_time);
        TextView tv_type = holder.getText(R.id.tv_type);
        View view = holder.getView(R.id.bg);
        ClassNoTimeBean.DataBean.TimeDataBean timeDataBean = getItem(position);

        tv_time.setText(timeDataBean.timeName);
        if (timeDataBean.bookType == 0) {
            tv_type.setClickable(true);
            tv_type.setSelected(true);
            tv_type.setText("可预约");
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color_333));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_333));
            // The background appears only on a row that is both bookable and selected. Selecting
            // the index of a bookType 1 row highlights nothing.
            if (selectedPosition == position) {//选中时
                view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ef611e_r12));
            } else {
                view.setBackground(null);
            }
        } else if (timeDataBean.bookType == 1) {
            tv_type.setText("不可预约");
            tv_type.setClickable(false);
            tv_type.setSelected(false);
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color_999));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_999));
            view.setBackground(null);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_class_time;
    }
}
