/*
 * A dialog with minus and plus buttons around a number bounded above by the limit passed in, and a
 * save button that hands the shown number to a callback and closes. The number exists only as the
 * text of number_tv and is parsed from it on every click.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.zhihuijianshenfang.R;

public class CreditsExchangeDialog extends Dialog {
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.add_tv)
    TextView mAddTv;
    @BindView(R.id.jian_tv)
    TextView mJianTv;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    private CallBack mCallBack;
    private Context mContext;
    /**
     * This is the ceiling for the plus button, fixed for the dialog's lifetime.
     */
    private final int mLimitNum;

    public CreditsExchangeDialog(@NonNull Context context, int num) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mLimitNum = num;
        setContentView(R.layout.dialog_credits_exchange);
        // Binding must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.add_tv, R.id.jian_tv, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // The text is parsed on every tap, so number_tv must always hold an integer.
                Integer addInteger = Integer.valueOf(mNumberTv.getText().toString());
                // For example, with a limit of 5, "5" stays 5 while "4" becomes 5.
                if (addInteger < mLimitNum) {
                    addInteger++;
                }
                mNumberTv.setText(addInteger + "");

                break;
            case R.id.jian_tv:
                Integer integer = Integer.valueOf(mNumberTv.getText().toString());
                // Minus stops at 0 and leaves the text untouched there, so the shown value stays
                // within 0 and the limit.
                if (integer > 0) {
                    integer--;
                    mNumberTv.setText(integer + "");
                }
                break;
            case R.id.save_tv:

                String s = mNumberTv.getText().toString();

                if (TextUtils.isEmpty(s) && Integer.valueOf(s) != 0) {
                    return;
                }
                // The callback is called without a null check, so setCallBack must run before save
                // is tapped. It receives the number as text.
                mCallBack.callBack(s);
                dismiss();
                break;
        }

    }

    public void setTitleText(String s) {
        mTitleTv.setText(s);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void callBack(String num);
    }
}
