/*
 * Confirmation dialog with a message, a confirm text and a cancel text: confirm runs the caller's
 * callback and then closes the dialog, while cancel only closes it.
 */
package cn.ralvefen.zhihuijianshenfang.sports.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.zhihuijianshenfang.R;

public class HintDialog extends Dialog {
    @BindView(R.id.queren_tv)
    TextView mQuerenTv;
    @BindView(R.id.quxiao_tv)
    TextView mQuxiaoTv;
    @BindView(R.id.context_tv)
    TextView mContextTv;

    /**
     * Set through setCallBack; confirm calls it unchecked, so it must be set before the user can
     * confirm.
     */
    private CallBack mCallBack;
    public HintDialog(@NonNull Context context) {
        super(context,R.style.CommonDialogStyle);
        // The content view is set before bind because binding looks the views up in the dialog's
        // window.
        setContentView(R.layout.dialog_hint);
        ButterKnife.bind(this);

    }
    public interface CallBack {
        void callBack();
    }

    @OnClick({R.id.queren_tv, R.id.quxiao_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queren_tv:
                mCallBack.callBack();
                dismiss();
                break;
            case R.id.quxiao_tv:
                dismiss();
                break;

        }
    }

    public void setContext(String context) {
        mContextTv.setText(context);

    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
