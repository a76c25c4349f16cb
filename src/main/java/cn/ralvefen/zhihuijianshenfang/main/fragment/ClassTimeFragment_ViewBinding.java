/*
 * Binds the three views ClassTimeFragment uses (the empty view, the recycler view and the refresh
 * layout) by looking them up in source and assigning them to its fields, and clears them again on
 * unbind.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ClassTimeFragment_ViewBinding implements Unbinder {
  private ClassTimeFragment target;

  @UiThread
  public ClassTimeFragment_ViewBinding(ClassTimeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTwinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinkling_refresh, "field 'mTwinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTimeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mTwinklingRefresh = null;
  }
}
