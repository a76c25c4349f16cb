/*
 * Binds CoachActivity's views to its fields and sends taps on the level frame and head image to
 * the activity's onClick. Each view is looked up under the given root as a required view and cast
 * to its field's class. The two clickable views are also kept here, so that unbind can detach
 * their listeners after clearing the six fields.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class CoachActivity_ViewBinding implements Unbinder {
    private CoachActivity target;

    /**
     * The level frame view, kept so that unbind can clear its listener; the next field holds the
     * head image view for the same purpose.
     */
    private View view2131296435;
    private View view2131296516;

    @UiThread
    public CoachActivity_ViewBinding(CoachActivity target) {
        // With no root given, the decor view is used, so views are found anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachActivity_ViewBinding(final CoachActivity target, View source) {
        this.target = target;

        View view;
        // Fetched once, then used both to fill mDengjiFl and to attach the click listener.
        view = Utils.findRequiredView(source, R.id.dengji_fl, "field 'mDengjiFl' and method 'onClick'");
        target.mDengjiFl = Utils.castView(view, R.id.dengji_fl, "field 'mDengjiFl'", FrameLayout.class);
        view2131296435 = view;
        // A debounced listener, so a fast double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hend_img, "field 'mHendImg' and method 'onClick'");
        target.mHendImg = Utils.castView(view, R.id.hend_img, "field 'mHendImg'", ImageView.class);
        view2131296516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachActivity target = this.target;
        // This guard stops a second unbind before it reaches the view fields, which the first call
        // has already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDengjiFl = null;
        target.mHendImg = null;
        target.mNameTv = null;
        target.mRankTv = null;
        target.mRecyclerView = null;
        target.mTitlebar = null;

        // Detached because each listener holds the captured target and would keep the activity
        // reachable.
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
    }
}
