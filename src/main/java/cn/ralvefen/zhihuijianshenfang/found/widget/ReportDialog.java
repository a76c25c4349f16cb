/*
 * Shows a full-width dialog at the bottom of the screen with cancel and report options. Report
 * calls the callback, if one is set, and then closes the dialog; cancel only closes it. The click
 * handling reaches onViewClicked through ButterKnife.bind.
 */
package cn.ralvefen.zhihuijianshenfang.found.widget;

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

public class ReportDialog extends Dialog {
    public ReportDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ReportDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false); //宽度占满全屏，高度自适应
        DialogUtil.setGravity(this, Gravity.BOTTOM);//底部显示
        setContentView(R.layout.dialog_report);
        // Binding runs after setContentView, so tv_cancel and tv_report already exist.
        ButterKnife.bind(this);
    }

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_report)
    TextView mTvReport;

    @OnClick({R.id.tv_cancel, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_report:
                // The callback is optional; the dialog closes whether or not it is set.
                if (mCallback != null) {
                    mCallback.onClickReport();
                }
                dismiss();
                break;
        }
    }
    /**
     * Stays null until setCallback is called.
     */
    private callback mCallback;

    public interface callback {
        void onClickReport();
    }

    public void setCallback(callback callback) {
        this.mCallback = callback;
    }
}
