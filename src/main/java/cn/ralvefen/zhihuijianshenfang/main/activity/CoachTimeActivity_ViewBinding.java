/*
 * Binds CoachTimeActivity's view fields by id and routes clicks on the back image, right text and
 * title text to its onClick. Each clickable view is kept so that unbind can detach its listener.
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

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CoachTimeActivity_ViewBinding implements Unbinder {
private CoachTimeActivity target;

/**
 * Back-image view, kept only so unbind can clear its click listener.
 */
private View view2131296614;
/**
 * Right-text view, kept for the same listener cleanup.
 */
private View view2131296766;
/**
 * Title-text view, kept for the same listener cleanup.
 */
private View view2131296914;

@UiThread
public CoachTimeActivity_ViewBinding(CoachTimeActivity target) {
// With only the activity given, views are searched in its window's decor view.
this(target, target.getWindow().getDecorView());
}

@UiThread
public CoachTimeActivity_ViewBinding(final CoachTimeActivity target, View source) {
this.target = target;

View view;
// findRequiredView fails with the quoted field name if the layout lacks the id, so a renamed
// layout id breaks here at startup.
target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
view = Utils.findRequiredView(source, R.id.lift_img, "field 'mLiftImg' and method 'onClick'");
target.mLiftImg = Utils.castView(view, R.id.lift_img, "field 'mLiftImg'", ImageView.class);
view2131296614 = view;
// The debouncing listener drops rapid repeat taps before forwarding to onClick, which switches on
// the view id.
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
target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.title_fl, "field 'mTitleFl'", FrameLayout.class);
view = Utils.findRequiredView(source, R.id.title_tv, "field 'mTitleTv' and method 'onClick'");
target.mTitleTv = Utils.castView(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
view2131296914 = view;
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
CoachTimeActivity target = this.target;
// A second unbind call is rejected, because the target reference has already been cleared.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.mEmptyView = null;
target.mLiftImg = null;
target.mRecyclerView = null;
target.mRefresh = null;
target.mRightTv = null;
target.mTitleFl = null;
target.mTitleTv = null;

// Listeners are removed so the views no longer hold the anonymous listeners, which reference the
// activity.
view2131296614.setOnClickListener(null);
view2131296614 = null;
view2131296766.setOnClickListener(null);
view2131296766 = null;
view2131296914.setOnClickListener(null);
view2131296914 = null;
}
}
