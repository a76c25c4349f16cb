/*
 * Binds ShopCarActivity's nine view fields from a root view. Clicks on the checkout text and the
 * select-all row go to the activity's onClick(View), which receives the clicked view and switches
 * on its id. unbind() nulls the target, every field and both clickable views' listeners; a second
 * call throws.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  /**
   * Both clickable views are kept only so unbind() can remove their listeners.
   */
  private View jiesuanTvView;

  private View quanxuanLlView;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // The decor view is the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mHejiTv = Utils.findRequiredViewAsType(source, R.id.heji_tv, "field 'mHejiTv'", TextView.class);
    // findRequiredView and castView are used instead of the single typed lookup because the raw
    // view is also needed for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.jiesuan_tv, "field 'mJiesuanTv' and method 'onClick'");
    target.mJiesuanTv = Utils.castView(view, R.id.jiesuan_tv, "field 'mJiesuanTv'", TextView.class);
    jiesuanTvView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap on checkout
    // or delete does not fire the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onClick switches on.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanxuan_ll, "field 'mQuanxuanLl' and method 'onClick'");
    target.mQuanxuanLl = Utils.castView(view, R.id.quanxuan_ll, "field 'mQuanxuanLl'", LinearLayout.class);
    quanxuanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQuanxuanTv = Utils.findRequiredViewAsType(source, R.id.quanxuan_tv, "field 'mQuanxuanTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mSelectIamge = Utils.findRequiredViewAsType(source, R.id.select_iamge, "field 'mSelectIamge'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind() finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mHejiTv = null;
    target.mJiesuanTv = null;
    target.mQuanxuanLl = null;
    target.mQuanxuanTv = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mSelectIamge = null;
    target.mTitleBar = null;

    // Clearing the listeners releases the hold the anonymous listeners keep on the activity.
    jiesuanTvView.setOnClickListener(null);
    jiesuanTvView = null;
    quanxuanLlView.setOnClickListener(null);
    quanxuanLlView = null;
  }
}
