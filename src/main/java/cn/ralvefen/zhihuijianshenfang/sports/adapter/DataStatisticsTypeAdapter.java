/*
 * Binds one row per daily sports-statistics entry, showing its date, duration, energy and a
 * type-dependent figure. The mType value fixed in the constructor decides which label and unit
 * that figure gets.
 */
package cn.ralvefen.zhihuijianshenfang.sports.adapter;

import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.sports.bean.DataStatisticsBean;

public class DataStatisticsTypeAdapter extends BaseRecyclerAdapter<DataStatisticsBean.DataBean.MapInfoBean.ListBean> {
    private int mType;

    public DataStatisticsTypeAdapter(int type) {
        mType = type;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_data_statistics_type;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        DataStatisticsBean.DataBean.MapInfoBean.ListBean listBean = getItem(position);
        // Fields are shown as the strings they arrive in. The energy value has "kcal" appended, so
        // a null energy shows as "nullkcal".
        holder.setText(R.id.time_tv, listBean.data);
        holder.setText(R.id.time_number_tv, listBean.sportTime);
        holder.setText(R.id.energy_number_tv, listBean.energy+"kcal");
        TextView typeName = holder.getText(R.id.type_name_tv);
        // Types 1 and 3 both show sportStep with an "m/s" suffix under the average-speed label.
        // Type 2 shows it bare under the step-count label. Any other type leaves type_name_tv and
        // number_tv unset by this method.
        switch (mType) {
            case 1:
                typeName.setText("平均速度");
                holder.setText(R.id.number_tv, listBean.sportStep+"m/s");
                break;
            case 2:
                typeName.setText("步数");
                holder.setText(R.id.number_tv, listBean.sportStep);
                break;
            case 3:
                typeName.setText("平均速度");
                holder.setText(R.id.number_tv, listBean.sportStep+"m/s");
                break;

        }
    }

}
