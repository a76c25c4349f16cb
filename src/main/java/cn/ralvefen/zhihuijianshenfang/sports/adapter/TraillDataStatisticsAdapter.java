/*
 * Binds one row per sports record. It shows the formatted duration, the start time, the device
 * name, the calorie count and the distance. timeCalculate turns the record's second count into the
 * duration text.
 */
package cn.ralvefen.zhihuijianshenfang.sports.adapter;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.sports.bean.SportRecordBean;

import java.text.SimpleDateFormat;

public class TraillDataStatisticsAdapter extends BaseRecyclerAdapter<SportRecordBean.PageBean.ListBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_trailldata_statistics;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        SportRecordBean.PageBean.ListBean item = getItem(position);
        holder.setText(R.id.time_number_tv, timeCalculate(item.sportTime));
        // startTime is a long, so SimpleDateFormat treats it as epoch milliseconds. The result
        // uses the device's default time zone and locale.
        holder.setText(R.id.time_tv, new SimpleDateFormat("MM月dd日 HH:mm").format(item.startTime));
        holder.setText(R.id.spots_type_tv, item.deviceName);
        holder.setText(R.id.energy_number_tv, item.calorie + "kcal");
        // calorie and distance are strings, and the units are appended to them without any
        // conversion.
        holder.setText(R.id.number_tv, item.distance + "Km");
    }


    /**
     * Splits a count of seconds into days, hours, minutes and seconds. Each unit's share is
     * subtracted from the next, smaller unit. For example 90061 gives day 1, hour 25-24=1, minute
     * 1501-1440-60=1 and sec 1, which is "1 day 01:01:01". 3725 gives "01:02:05".
     */
    public String timeCalculate(long second) {
        String timeStr = "";
        long day = 0;
        long hour = 0;
        long minute = 0;
        long sec = 0;
        day = Math.round(second) / (24 * 3600);
        hour = Math.round(second) / 3600 - (24 * day);
        minute = Math.round(second) / 60 - (24 * 60 * day) - (60 * hour);
        sec = Math.round(second) % 60;

        // A day prefix appears only when day is at least 1, singular for exactly one. Shorter
        // spans show just HH:MM:SS.
        if (day == 1) {
            timeStr = String.format("%d day ", day);
        } else if (day > 1) {
            timeStr = String.format("%d days ", day);
        }

        return timeStr + String
                .format("%02d:%02d:%02d", hour, minute, sec);
    }


}
