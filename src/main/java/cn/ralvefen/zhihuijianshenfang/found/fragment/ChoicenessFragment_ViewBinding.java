/*
 * Connects ChoicenessFragment's annotated view fields to views in the inflated layout and sends
 * taps on tv_hot to onViewClicked. The constructor looks up each view by id with the required-view
 * lookups, which throw if a view is missing or has the wrong type. It also keeps the tv_hot view
 * so that unbind can detach its listener. unbind works once: it nulls every bound field and the
 * listener, and a second call throws IllegalStateException.
 */
package cn.ralvefen.zhihuijianshenfang.found.fragment;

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

public class ChoicenessFragment_ViewBinding implements Unbinder {
  private ChoicenessFragment target;

  /**
   * The tv_hot view, kept so unbind can remove the click listener set on it.
   */
  private View view2131296994;

  @UiThread
  public ChoicenessFragment_ViewBinding(final ChoicenessFragment target, View source) {
    this.target = target;

    View view;
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mIvHotLeft = Utils.findRequiredViewAsType(source, R.id.iv_hot_left, "field 'mIvHotLeft'", ImageView.class);
    target.mIvHotRight = Utils.findRequiredViewAsType(source, R.id.iv_hot_right, "field 'mIvHotRight'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRvDynamicState = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_state, "field 'mRvDynamicState'", RecyclerView.class);
    // tv_hot is both the mTvHot field and the click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'mTvHot' and method 'onViewClicked'");
    target.mTvHot = Utils.castView(view, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    view2131296994 = view;
    // The debouncing listener passes a single tap through to onViewClicked and drops rapid
    // repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvHotLeft = Utils.findRequiredViewAsType(source, R.id.tv_hot_left, "field 'mTvHotLeft'", TextView.class);
    target.mTvHotRight = Utils.findRequiredViewAsType(source, R.id.tv_hot_right, "field 'mTvHotRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicenessFragment target = this.target;
    // target being null means unbind has already run, which makes a second call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mIvHotLeft = null;
    target.mIvHotRight = null;
    target.mRefreshLayout = null;
    target.mRvDynamicState = null;
    target.mTvHot = null;
    target.mTvHotLeft = null;
    target.mTvHotRight = null;

    // Removing the listener drops its reference to the fragment held through target.
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
