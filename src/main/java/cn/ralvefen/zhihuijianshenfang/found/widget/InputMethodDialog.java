/*
 * Runs a comment-entry dialog. show opens the keyboard 50 ms after the window appears. Send trims
 * the text, rejects empty input with a toast, passes the text to the listener, hides the keyboard
 * and dismisses 50 ms later. ImeSizeListener watches the window's visible frame and dismisses the
 * dialog when its bottom jumps up sharply, as happens when the keyboard closes. Every dismiss
 * clears the text, and tapping input_layout dismisses the dialog.
 */
package cn.ralvefen.zhihuijianshenfang.found.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.zhihuijianshenfang.R;

/**
 * 发布图文消息评论对话框
 */

public class InputMethodDialog extends Dialog {
    @BindView(R.id.et_comment)
    EditText mEtContent;
    @BindView(R.id.tv_send)
    TextView mBtnSend;
    @BindView(R.id.input_layout)
    RelativeLayout mInputLayout;

    //输入法管理类
    public final InputMethodManager mImm;
    //发言回调接口
    public OnTextSendListener mOnTextSendListener;
    //主线程handler
    private final Handler mHandler = new Handler();
    //输入框监视类
    private ImeSizeListener mImeSizeListener;


    public InputMethodDialog(@NonNull Context context, String hint) {
        super(context, R.style.InputDialogStyle);
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // STATE_HIDDEN stops the keyboard from opening by itself; the delayed showSoftInput in
        // show opens it instead. ADJUST_RESIZE resizes the window when the keyboard appears.
        setSoftInputModeAdjustResize(true);
        setContentView(R.layout.dialog_send_comment);
        DialogUtil.adjustDialogLayout(this, true, true);
        // Runs after setContentView so the three bound views exist; the click listeners below use
        // them.
        ButterKnife.bind(this);

        mImeSizeListener = new ImeSizeListener();
        mInputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mEtContent.setHint(hint);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtContent.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showOne(getContext(), "请输入评论内容");
                } else {
                    if (null != mOnTextSendListener) {
                        mOnTextSendListener.onTextSend(content);
                    }
                    // Hides the keyboard first and closes the dialog a moment later, rather than
                    // closing it at once.
                    delayDismiss();
                }
            }
        });
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void show() {
        // Zero marks "no baseline yet", so the first layout after each show only records the
        // bottom. maxSize is kept across shows.
        mImeSizeListener.mPrevBottom = 0;
        mInputLayout.getViewTreeObserver().addOnGlobalLayoutListener(mImeSizeListener);

        super.show();
        // The 50 ms delay lets the window appear before the keyboard is requested for the edit
        // field.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 弹出输入法
                mImm.showSoftInput(mEtContent, 0);
            }
        }, 50);
    }

    @Override
    public void dismiss() {
        // Clearing here covers every way of closing, so each show starts with an empty field.
        mEtContent.setText(null);
        super.dismiss();
    }

    public void delayDismiss() {
        hideInputMethod();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 50);
    }

    // 隐藏软盘
    private void hideInputMethod() {
        mImm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
    }

    /**
     * 设置window的软键盘模式、
     */
    private void setSoftInputModeAdjustResize(boolean adjustResize) {
        if (adjustResize) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /**
     * 发言回调接口
     */
    public interface OnTextSendListener {
        /**
         * 发言
         * 当有文本内容发言的时候调用
         *
         * @param text 文本内容
         */
        void onTextSend(String text);
    }

    /**
     * 输入框变化监视类
     */
    private class ImeSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        int mPrevBottom = 0;
        int maxSize;

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            int bottom = rect.bottom;
            // maxSize becomes the largest bottom seen, which is roughly the full height when the
            // keyboard is hidden.
            maxSize = bottom > maxSize ? bottom : maxSize;

            // Example: maxSize 1920, bottom 1100 with the keyboard open. When the keyboard closes,
            // bottom becomes 1920; the rise of 820 is more than 0.25 × 1920 = 480, so the dialog
            // dismisses. A rise of 100 is ignored.
            if (mPrevBottom != 0 // prevent first measure
                    && bottom > mPrevBottom // only layout increase
                    && Math.abs(mPrevBottom - bottom) > 0.25f * maxSize) {// and increase height > 0.25 of maxheight
                dismiss();
            }
            // Saved after every layout pass, so each check compares against the previous layout.
            mPrevBottom = bottom;
        }

    }
}
