/*
 * Looks up PayTrueActivity's three views in its layout and assigns them to the activity's fields.
 * Debounced clicks on lock_tv go to onClick. unbind nulls the fields, detaches the listener, and
 * throws if called again.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class PayTrueActivity_ViewBinding implements Unbinder {
    private PayTrueActivity target;

    private View view7f090190;

    @UiThread
    public PayTrueActivity_ViewBinding(PayTrueActivity target) {
        // Lookups start at the window's decor view, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayTrueActivity_ViewBinding(final PayTrueActivity target, View source) {
        this.target = target;

        View view;
        // This throws if lock_tv is absent, and castView then throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.lock_tv, "field 'mLockTv' and method 'onClick'");
        target.mLockTv = Utils.castView(view, R.id.lock_tv, "field 'mLockTv'", TextView.class);
        // The view is held only so unbind can clear its listener.
        view7f090190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // These lookups don't depend on the click wiring above, so their position after it has no
        // effect.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayTrueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLockTv = null;
        target.mTitleBar = null;
        target.mTitleTv = null;

        view7f090190.setOnClickListener(null);
        view7f090190 = null;
    }
}
