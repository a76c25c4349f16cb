// Stand-in for com.aigestudio.wheelpicker.WheelPicker: a small replacement written from the app's calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of items, built on the framework's NumberPicker. The listener gets the item
 * (as given to setData) each time the wheel comes to a new item; it is not called for the first
 * item.
 */
public class WheelPicker extends FrameLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final NumberPicker mPicker;
    private final List<Object> mData = new ArrayList<>();
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPicker.setWrapSelectorWheel(false);
        mPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mListener != null && newVal >= 0 && newVal < mData.size()) {
                    mListener.onItemSelected(WheelPicker.this, mData.get(newVal), newVal);
                }
            }
        });
        addView(mPicker, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setData(new ArrayList<Object>());
    }

    /**
     * A null list is taken as empty here, whereas the library's WheelPicker throws a
     * NullPointerException for null data.
     */
    public void setData(List data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        String[] shown = new String[Math.max(1, mData.size())];
        shown[0] = "";
        for (int i = 0; i < mData.size(); i++) {
            shown[i] = String.valueOf(mData.get(i));
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(shown.length - 1);
        mPicker.setDisplayedValues(shown);
        mPicker.setValue(0);
        mPicker.setWrapSelectorWheel(false);
    }

    public List getData() {
        return mData;
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < mData.size()) {
            mPicker.setValue(position);
        }
    }

    public int getCurrentItemPosition() {
        return mPicker.getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }
}
