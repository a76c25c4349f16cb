/*
 * A bottom-anchored sheet with man, woman and cancel entries that reports the chosen gender to an
 * OnSelectListener. The constructor applies the layout helpers, sets the content and wires the
 * three click handlers. The listener can be set afterwards because it is read at click time.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;

/**
 * 性别选择器
 */

public class GenderDialog extends Dialog {

    private Context mContext;
    public OnSelectListener listener;

    public GenderDialog(@NonNull Context context) {
        this(context, 0);

    }

    public GenderDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_gender);

        // The views are looked up only after setContentView, when they exist in the window.
        TextView tvNan = (TextView) (findViewById(R.id.tv_man));
        tvNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, tapping man or woman does nothing and the dialog stays open.
                if (listener != null) {
                    listener.clickSelectman();
                    dismiss();
                }

            }
        });
        TextView tvWoman = (TextView) (findViewById(R.id.tv_woman));
        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickSelectwoman();
                    dismiss();
                }

            }
        });
        TextView cancel = (TextView) (findViewById(R.id.tv_cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog whether or not a listener is set, and reports nothing.
                dismiss();
            }
        });
    }

    /**
     * There is one method per choice, called just before the dialog dismisses itself.
     */
    public interface OnSelectListener {
        void clickSelectman();

        void clickSelectwoman();
    }

    /**
     * This replaces any earlier listener; passing null makes the gender entries inert again.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
