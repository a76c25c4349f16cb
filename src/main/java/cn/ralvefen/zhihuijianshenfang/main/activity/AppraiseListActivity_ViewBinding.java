/*
 * Fills AppraiseListActivity's four view fields from the source view by id, and clears them again
 * on unbind. No listeners are attached, so no view references are kept here. unbind only nulls the
 * fields, and it throws IllegalStateException if the bindings were already cleared.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AppraiseListActivity_ViewBinding implements Unbinder {
  private AppraiseListActivity target;

  @UiThread
  public AppraiseListActivity_ViewBinding(AppraiseListActivity target) {
    // Looks up views in the decor view, so the activity's layout must already be set. A missing id
    // or a view of the wrong class makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseListActivity_ViewBinding(AppraiseListActivity target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mTitleBar = null;
  }
}
