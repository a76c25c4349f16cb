/*
 * Binds the four annotated views of an AllCoachActivity by resource id: the empty view, the list,
 * the refresh layout and the title bar. unbind clears all four. The one-argument constructor
 * searches the activity's decor view, and each lookup throws an exception naming the field if its
 * view is missing or has the wrong type. unbind nulls its target before clearing the fields, so a
 * second call throws IllegalStateException instead of running twice.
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

public class AllCoachActivity_ViewBinding implements Unbinder {
  private AllCoachActivity target;

  @UiThread
  public AllCoachActivity_ViewBinding(AllCoachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCoachActivity_ViewBinding(AllCoachActivity target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCoachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mTitleBar = null;
  }
}
