/*
 * Butter Knife binding that fills the fragment's empty view, list and refresh layout from the
 * inflated layout by id, and clears them again on unbind.
 */
package cn.ralvefen.zhihuijianshenfang.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ClassOrderFragment_ViewBinding implements Unbinder {
  private ClassOrderFragment target;

  @UiThread
  public ClassOrderFragment_ViewBinding(ClassOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the view is missing or has another
    // type.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTwinklingRefresh = Utils.findRequiredViewAsType(source, R.id.twinkling_refresh, "field 'mTwinklingRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOrderFragment target = this.target;
    // unbind works once: the target is dropped first, so a second call throws
    // IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mTwinklingRefresh = null;
  }
}
