// Stand-in for com.aigestudio.wheelpicker.widgets.WheelDayPicker: a small replacement written from the app's calls.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A wheel of Integer days of a month (the current one until setYearAndMonth), starting at today. */
public class WheelDayPicker extends WheelPicker {
    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        setDays(now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    /** Shows the days of the given month (1..12) of the given year; the selected day is kept, or the month's last. */
    public void setYearAndMonth(int year, int month) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int max = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setDays(max, Math.min(getSelectedDay(), max));
    }

    private void setDays(int max, int selected) {
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= max; d++) {
            days.add(d);
        }
        setData(days);
        setSelectedItemPosition(selected - 1);
    }

    public int getSelectedDay() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
