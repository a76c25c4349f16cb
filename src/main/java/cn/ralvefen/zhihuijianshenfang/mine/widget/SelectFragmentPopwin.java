/*
 * Shows a popup built from popwin_main_layout as soon as it is constructed and dims the host
 * Activity's window while it is open. Taps on the shop, all and personal items call shopOrder,
 * teamOrder or personOrder on an optional listener, then dismiss the popup. The dismiss listener
 * restores full window alpha whether the popup closes from a tap, an outside touch or back.
 * Because showing happens in the constructor, setOnClickListener is called after the popup is
 * already visible.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.ralvefen.zhihuijianshenfang.R;

public class SelectFragmentPopwin implements View.OnClickListener {
    private PopupWindow mPupWindow;
    /**
     * The Activity whose window is dimmed; getWindow is needed for that, which a plain Context
     * does not offer.
     */
    private final Activity mContext;
    private OnClickListener mOnClickListener;

    public SelectFragmentPopwin(Activity context, View anchorView) {
        mContext = context;
        showPopwin(context, anchorView);
    }

    /**
     * 展示弹框
     */
    private void showPopwin(Context context, View anchor) {
        View contentView = View.inflate(context, R.layout.popwin_main_layout, null);
        mPupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so it takes key events such as back, and outside-touchable so touches outside
        // close it; the BitmapDrawable background is what lets outside touches dismiss the window
        // on older platform versions.
        mPupWindow.setFocusable(true);
        mPupWindow.setOutsideTouchable(true);
        mPupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Placed in the anchor's window at Gravity.TOP, with x from normal_0dp and y from
        // normal_130dp converted to pixels.
        mPupWindow.showAtLocation(anchor, Gravity.TOP, context.getResources().
                getDimensionPixelOffset(R.dimen.normal_0dp), context.getResources().
                getDimensionPixelOffset(R.dimen.normal_130dp));
        // Only the dismiss listener below undoes the dimming, so every close path must go through
        // PopupWindow.dismiss.
        darkenBackground(0.6f);
        mPupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        contentView.findViewById(R.id.tv_shop).setOnClickListener(this);
        contentView.findViewById(R.id.tv_all).setOnClickListener(this);
        contentView.findViewById(R.id.tv_personal).setOnClickListener(this);
    }

    /**
     * 设置背景变暗
     */
    public void darkenBackground(Float bgcolor) {
        // Sets alpha on the Activity window's attributes, so 0.6f fades the whole screen behind
        // the popup and 1f restores it; a null argument throws when unboxed.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 关闭popwin
     */
    public void dissPopwin() {
        mPupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop:
                if (mOnClickListener != null) {
                    mOnClickListener.shopOrder();
                }
                // Dismiss follows the callback in every case, even with no listener, and that also
                // runs the restore in the dismiss listener.
                dissPopwin();
                break;
            case R.id.tv_all:
                if (mOnClickListener != null) {
                    mOnClickListener.teamOrder();
                }
                dissPopwin();
                break;
            case R.id.tv_personal:
                if (mOnClickListener != null) {
                    mOnClickListener.personOrder();
                }
                dissPopwin();
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void shopOrder();

        void teamOrder();

        void personOrder();
    }

}
