/*
 * Builds a bottom-anchored date picker dialog. Its confirm button hands the picked date to a
 * CallBack set by the caller, and its cancel button just closes it. All setup happens in the
 * constructor, so the dialog is ready to show as soon as it is made.
 */
package cn.ralvefen.zhihuijianshenfang.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;

/**
 * Bottom dialog for picking a birth date. Confirm reports year, month (1 to 12, not the picker's
 * 0-based month) and day, then closes.
 */
public class DateDialog extends Dialog {

    private DatePicker mDatePicker;
    private CallBack mCallBack;

    public DateDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        // Anchors the window to the bottom of the screen.
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_date);

        // Must come after setContentView, or findViewById finds nothing.
        mDatePicker = (DatePicker) findViewById(R.id.date_picker);
        // A birth date cannot lie in the future.
        mDatePicker.setMaxDate(System.currentTimeMillis());

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling back.
                dismiss();
            }
        });
        TextView confirm = (TextView) findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // getMonth is 0-based, so 15 January 2000 in the picker is reported as (2000,
                    // 1, 15).
                    mCallBack.callBack(mDatePicker.getYear(), mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth());
                }
                // The dialog closes after confirm even when no callback is set.
                dismiss();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void callBack(int year, int month, int day);
    }
}
