/*
 * Shows a dialog anchored to the bottom of the screen where the user picks a start date and an end
 * date on six wheel pickers, then hands both to a callback set by the caller. The constructor
 * inflates the layout, binds the views, and seeds six int fields from the wheels' current
 * selections. Listeners keep those fields in step as the wheels move. Changing a year or month
 * passes the pair into that side's day wheel and reads its day back. Submit passes all six values
 * to the callback, and both buttons dismiss the dialog.
 */
package cn.ralvefen.zhihuijianshenfang.sports.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

public class SelectorTimeDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.start_year)
    WheelYearPicker mStartYear;
    @BindView(R.id.start_month)
    WheelMonthPicker mStartMonth;
    @BindView(R.id.start_day)
    WheelDayPicker mStartDay;
    @BindView(R.id.end_year)
    WheelYearPicker mEndYear;
    @BindView(R.id.end_month)
    WheelMonthPicker mEndMonth;
    @BindView(R.id.end_day)
    WheelDayPicker mEndDay;

    /**
     * These fields hold the wheels' initial selections until the user scrolls, and they are what
     * submit reports.
     */
    private int mStartYearData;

    public int mStartDayData;

    public int mEndYearData;

    public int mEndDayData;

    public int mStartMonthData;

    public int mEndMonthData;

    private CallBack mCallBack;

    public SelectorTimeDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_selector_time);

        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);

        // Binding must follow setContentView, because the views come from that layout, and must
        // precede initPicker, which reads them.
        ButterKnife.bind(this);

        initPicker();
    }

    private void initPicker() {
        // init
        mStartYearData = mStartYear.getSelectedYear();
        mStartMonthData = mStartMonth.getSelectedMonth();
        mStartDayData = mStartDay.getSelectedDay();
        mEndYearData = mEndYear.getSelectedYear();
        mEndMonthData = mEndMonth.getSelectedMonth();
        mEndDayData = mEndDay.getSelectedDay();

        // listener
        mStartYear.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The cast unboxes the item, so it relies on the wheel's items being Integer
                // values.
                mStartYearData = (int) data;
                // The day wheel gets the new year with the stored month so its range fits that
                // month, and the day is then read back so the stored value matches the wheel.
                mStartDay.setYearAndMonth(mStartYearData, mStartMonthData);
                mStartDayData = mStartDay.getSelectedDay();
            }
        });
        mStartMonth.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mStartMonthData = (int) data;
                mStartDay.setYearAndMonth(mStartYearData, mStartMonthData);
                mStartDayData = mStartDay.getSelectedDay();
            }
        });
        mStartDay.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mStartDayData = (int) data;
            }
        });
        mEndYear.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The end side mirrors the start side and touches only end fields; the two dates
                // are not compared with each other here.
                mEndYearData = (int) data;
                mEndDay.setYearAndMonth(mEndYearData, mEndMonthData);
                mEndDayData = mEndDay.getSelectedDay();
            }
        });
        mEndMonth.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mEndMonthData = (int) data;
                mEndDay.setYearAndMonth(mEndYearData, mEndMonthData);
                mEndDayData = mEndDay.getSelectedDay();
            }
        });
        mEndDay.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mEndDayData = (int) data;
            }
        });
    }

    /**
     * Cancel closes without calling back, while submit hands over start year, month and day, then
     * end year, month and day, in that order.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // setCallBack must have been called before submit is tapped, since mCallBack is
                // used directly.
                mCallBack.callBack(mStartYearData, mStartMonthData, mStartDayData, mEndYearData, mEndMonthData, mEndDayData);
                dismiss();
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Receives the chosen start and end dates as six ints read from the wheels.
     */
    public interface CallBack {
        void callBack(int startYearData, int startMonthData, int startDayData, int endYearData, int endMonthData, int endDayData);
    }
}
