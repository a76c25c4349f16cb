/*
 * Wires AdvisoryTypeFragment's four annotated view fields to the views found by id in the given
 * root, and nulls them again on unbind. Binding must happen before the fragment touches those
 * fields, and unbind may run only once per binding.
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
import com.youth.banner.Banner;

public class AdvisoryTypeFragment_ViewBinding implements Unbinder {
  private AdvisoryTypeFragment target;

  @UiThread
  public AdvisoryTypeFragment_ViewBinding(AdvisoryTypeFragment target, View source) {
    this.target = target;

    // Each lookup fails at binding time if the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryTypeFragment target = this.target;
    // A second unbind call is rejected rather than silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail the check above.
    this.target = null;

    // Clearing the fields releases the fragment's references to the views once they are no longer
    // needed.
    target.mBanner = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
