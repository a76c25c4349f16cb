/*
 * Two-option dialog built on dialog_select: the constructor looks up the top, bottom and cancel
 * text views and wires their clicks, and callers set the option texts and an OnClickSelectListener
 * afterward. Tapping an option calls the matching listener method and then dismisses, while cancel
 * only dismisses. With no listener set, the two option views ignore taps and the dialog stays
 * open.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;

public class SelectDialog extends Dialog {
    private Context mContext;
    private TextView mTvItemBottom;
    private TextView mTvItemTop;
    private TextView mTvCancel;
    /**
     * Public and read at click time, so it can be set or replaced at any point before the user
     * taps.
     */
    public OnClickSelectListener mOnClickSelectListener;

    public SelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SelectDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_select);

        // Views are looked up right after setContentView; the text setters below depend on these
        // fields and work any time after construction.
        mTvItemTop = (TextView) findViewById(R.id.tv_item_top);
        mTvItemBottom = (TextView) findViewById(R.id.tv_item_bottom);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);

        mTvItemTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (mOnClickSelectListener != null) {
                    mOnClickSelectListener.onClickItemTop();
                    dismiss();
                }
            }
        });
        mTvItemBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSelectListener != null) {
                    mOnClickSelectListener.onClickItemBottom();
                    dismiss();
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 第一选项
     */
    public void setTvItemTopText(String topText) {
        mTvItemTop.setText(topText);
    }

    /**
     * Resolves the string resource through the stored context before setting it; an id that is not
     * a string resource makes getString throw.
     */
    public void setTvItemTopText(int resId) {
        mTvItemTop.setText(mContext.getResources().getString(resId));
    }

    /**
     * 第二选项
     */
    public void setTvItemBottomText(String bottomText) {
        mTvItemBottom.setText(bottomText);
    }

    /**
     * Same as the top variant, for the second option.
     */
    public void setTvItemBottomText(int resId) {
        mTvItemBottom.setText(mContext.getResources().getString(resId));
    }

    public void setOnClickSelectListener(OnClickSelectListener onClickSelectListener) {
        this.mOnClickSelectListener = onClickSelectListener;

    }

    public interface OnClickSelectListener {
        void onClickItemTop();

        void onClickItemBottom();
    }
}
