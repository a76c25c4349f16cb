/*
 * Runs a countdown on a TextView, such as a verification-code button. The timer starts itself when
 * constructed. Each tick shows the remaining whole seconds and disables clicks; at the end the
 * label and clickability are restored.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

public class MyCountDownTimer extends CountDownTimer {
    private TextView mTextView;

    public MyCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        // Because start is called in the constructor, creating the object begins the countdown,
        // and callers do not call start themselves.
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59,999 ms remaining shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "");
        mTextView.setGravity(Gravity.CENTER);
        SpannableString spanString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        spanString.setSpan(span, 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spanString);

    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }

}
