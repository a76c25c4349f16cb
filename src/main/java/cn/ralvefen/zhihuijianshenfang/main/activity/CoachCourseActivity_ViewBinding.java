/*
 * Connects CoachCourseActivity's view fields and its click handler to the inflated layout, and
 * undoes that in unbind. The constructor looks each view up by id, failing if one is missing or of
 * the wrong type, and keeps the two clickable views so unbind can detach their listeners.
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

public class CoachCourseActivity_ViewBinding implements Unbinder {
  private CoachCourseActivity target;

  private View view2131296766;

  private View view2131296614;

  @UiThread
  public CoachCourseActivity_ViewBinding(CoachCourseActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachCourseActivity_ViewBinding(final CoachCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mLiftImg = Utils.findRequiredViewAsType(source, R.id.lift_img, "field 'mLiftImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    // right_tv is looked up once and serves both as the mRightTv field and as a click source.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    view2131296766 = view;
    // DebouncingOnClickListener drops any click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lift_img, "method 'onClick'");
    view2131296614 = view;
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
    CoachCourseActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mLiftImg = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mRightTv = null;

    // Clearing the listeners stops the views from calling back into the released activity.
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
