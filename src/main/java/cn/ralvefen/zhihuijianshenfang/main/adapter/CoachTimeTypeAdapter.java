/*
 * Shows a coach's time slots, each with its time name and a label saying whether it can be booked.
 * Each slot's own selected flag is mirrored onto the row and both texts, so their color state
 * lists can switch with the selected state. Selection lives in the data objects rather than in the
 * adapter. createNewTime converts the current list into CreateCoachTimeBean.Time entries, one per
 * slot, in the same order.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachTimeBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CreateCoachTimeBean;

import java.util.ArrayList;
import java.util.List;

public class CoachTimeTypeAdapter extends BaseRecyclerAdapter<CoachTimeBean.DataBean.TimeDataBean> {
    private Context mContext;

    public CoachTimeTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        CoachTimeBean.DataBean.TimeDataBean coachTimeBean = mData.get(position);

        TextView timeTv = holder.getText(R.id.time_tv);
        timeTv.setText(coachTimeBean.timeName);
        TextView titleTv = holder.getText(R.id.title_tv);
        LinearLayout itenLiner = (LinearLayout) holder.getView(R.id.iten_ll);

        // bookType is compared as a string, with "0" meaning bookable and "1" not. A null bookType
        // throws NullPointerException here. Any other value leaves the colors and label from a
        // recycled view.
        if (coachTimeBean.bookType.equals("0")) {
            // A ColorStateList picks the text color from the view's state, so the setSelected
            // calls below decide which color is shown.
            ColorStateList statelist = mContext.getResources().getColorStateList(R.color.selector_333_white);
            titleTv.setTextColor(statelist);
            timeTv.setTextColor(statelist);
            titleTv.setText("可预订");
        } else if (coachTimeBean.bookType.equals("1")) {
            ColorStateList statelist = mContext.getResources().getColorStateList(R.color.selector_999_white);
            titleTv.setTextColor(statelist);
            timeTv.setTextColor(statelist);
            titleTv.setText("不可预订");
        }

        // Selection is read from the slot's own flag, so toggling it means changing the bean and
        // rebinding.
        itenLiner.setSelected(coachTimeBean.selected);
        timeTv.setSelected(coachTimeBean.selected);
        titleTv.setSelected(coachTimeBean.selected);

    }

    /**
     * Returns an empty list, never null, when the adapter has no data. Otherwise it returns one
     * Time per slot, built from that slot, in list order.
     */
    public List<CreateCoachTimeBean.Time> createNewTime() {
        List<CreateCoachTimeBean.Time> times = new ArrayList<>();

        List<CoachTimeBean.DataBean.TimeDataBean> datas = getData();

        if (datas == null || datas.size() == 0)
            return times;

        for (CoachTimeBean.DataBean.TimeDataBean timeDataBean : datas) {
            CreateCoachTimeBean.Time time = new CreateCoachTimeBean.Time(timeDataBean);
            times.add(time);
        }

        return times;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_coach_time_type;
    }
}
