/*
 * Bottom-anchored dialog using the shared dialog style that holds a listener with one callback per
 * share target. The constructor only adjusts the window's layout and gravity, and
 * setOnClickSelectListener stores the listener in a public field.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;

public class ShareDialog extends Dialog {
    public OnClickSelectListener mOnClickSelectListener;

    public ShareDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The themeResId argument is not used; CommonDialogStyle is always applied.
     */
    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
    }

    public void setOnClickSelectListener(OnClickSelectListener clickSelectListener) {
        mOnClickSelectListener = clickSelectListener;
    }

    public interface OnClickSelectListener {

        void onClickItemQQ();

        void onClickItemQQZone();

        void onClickItemWechat();

        void onClickItemFriendCircle();
    }
}
