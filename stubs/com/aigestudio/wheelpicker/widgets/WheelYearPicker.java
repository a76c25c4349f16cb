// Stand-in for com.aigestudio.wheelpicker.widgets.WheelYearPicker: a small replacement written from the app's calls.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A wheel of Integer years 1900..2100, starting at the current year. */
public class WheelYearPicker extends WheelPicker {
    private static final int START = 1900;
    private static final int END = 2100;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> years = new ArrayList<>();
        for (int y = START; y <= END; y++) {
            years.add(y);
        }
        setData(years);
        setSelectedItemPosition(Calendar.getInstance().get(Calendar.YEAR) - START);
    }

    public int getSelectedYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
