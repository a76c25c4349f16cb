/*
 * Binds SiteActivity's view fields to its layout and routes clicks on the back image and the
 * right-hand text to its onClick. The constructor finds each required view and casts it to the
 * field's type. unbind clears the activity's five view fields and removes both listeners through
 * the two views kept here.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SiteActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, and a second unbind throws.
     */
    private SiteActivity target;

    /**
     * The two clickable views, stored so unbind can detach their listeners.
     */
    private View view2131296614;
    private View view2131296766;

    @UiThread
    public SiteActivity_ViewBinding(SiteActivity target) {
        // Searches for views starting from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SiteActivity_ViewBinding(final SiteActivity target, View source) {
        this.target = target;

        View view;
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        view = Utils.findRequiredView(source, R.id.lift_img, "field 'mLiftImg' and method 'onClick'");
        target.mLiftImg = Utils.castView(view, R.id.lift_img, "field 'mLiftImg'", ImageView.class);
        view2131296614 = view;
        // The debouncing listener ignores repeated taps while a click is being handled, so finish
        // or startActivity runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onClick'");
        target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
        target.mLiftImg = null;
        target.mRecyclerView = null;
        target.mRefresh = null;
        target.mRightTv = null;

        // Listeners are removed through the stored views after the activity's fields have been
        // nulled.
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
    }
}
