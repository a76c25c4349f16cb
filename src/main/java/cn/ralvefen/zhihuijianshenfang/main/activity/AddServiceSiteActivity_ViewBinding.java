/*
 * Fills AddServiceSiteActivity's empty view, list, refresh layout and title bar from a root view
 * and nulls them on unbind, looking up the refresh layout under R.id.refresh. The one-argument
 * constructor uses the activity's window decor view, so the layout must already be in place. Each
 * lookup throws when an id is missing or the view is of another type.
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

public class AddServiceSiteActivity_ViewBinding implements Unbinder {
  private AddServiceSiteActivity target;

  @UiThread
  public AddServiceSiteActivity_ViewBinding(AddServiceSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddServiceSiteActivity_ViewBinding(AddServiceSiteActivity target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddServiceSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw.
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mTitleBar = null;
  }
}
