/*
 * Binds the views of a ClassDetailActivity to its fields, and sends taps on the description and
 * pay text views to the activity's onClick. The constructor looks up each required view under the
 * given root and casts it to the field's type. Butter Knife's Utils fails with an exception naming
 * the field when a view is missing or has the wrong class. The two clickable views are also kept
 * here so that unbind can detach their listeners. unbind is meant to run once; it clears the
 * fields and listeners, and a second call throws.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class ClassDetailActivity_ViewBinding implements Unbinder {
    private ClassDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the description view; the one
     * below does the same for the pay view.
     */
    private View view2131296970;
    private View view2131297035;

    @UiThread
    public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
        // Uses the window's decor view as the root, so the lookup searches the whole screen and
        // needs the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTvBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_banner_indicator, "field 'mTvBannerIndicator'", TextView.class);
        target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
        target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
        // Looked up once and used twice: cast into the field, then given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_description, "field 'mTvDescription' and method 'onClick'");
        target.mTvDescription = Utils.castView(view, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        view2131296970 = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both clickable views go to the same onClick, and the tapped view is passed through as
        // p0.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        view2131297035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassDetailActivity target = this.target;
        // Without this guard a second unbind would go on to call setOnClickListener on the view
        // fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call hits the guard above.
        this.target = null;

        target.mBanner = null;
        target.mTitleBar = null;
        target.mTvBannerIndicator = null;
        target.mTvClassNum = null;
        target.mTvClassTime = null;
        target.mTvDescription = null;
        target.mTvPay = null;
        target.mTvPrice = null;
        target.mTvTitle = null;

        // The anonymous listeners capture the final target, so detaching them stops these views
        // from keeping the activity reachable.
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131297035.setOnClickListener(null);
        view2131297035 = null;
    }
}
