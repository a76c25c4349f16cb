/*
 * Attaches BuyClassActivity's view fields to views found under a root view and sends clicks on
 * five of them to target.onClick. Each clickable view is looked up once, cast into its field and
 * given a DebouncingOnClickListener. Those views are kept so unbind can later remove their
 * listeners and null every field. Lookups fail with the quoted field description when a view is
 * missing or has the wrong type. unbind may be called only once per instance.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class BuyClassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BuyClassActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View llFirstTimeView;
  private View llPlaceView;
  private View tvAddView;
  private View tvPayView;
  private View tvSubtractView;

  @UiThread
  public BuyClassActivity_ViewBinding(BuyClassActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyClassActivity_ViewBinding(final BuyClassActivity target, View source) {
    this.target = target;

    View view;
    target.mClassPlaceTv = Utils.findRequiredViewAsType(source, R.id.class_place_tv, "field 'mClassPlaceTv'", TextView.class);
    target.mClassTimeTv = Utils.findRequiredViewAsType(source, R.id.class_time_tv, "field 'mClassTimeTv'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    // One lookup serves both the field, through castView, and the click listener below; the
    // message names both uses for error reports.
    view = Utils.findRequiredView(source, R.id.ll_first_time, "field 'mLlFirstTime' and method 'onClick'");
    target.mLlFirstTime = Utils.castView(view, R.id.ll_first_time, "field 'mLlFirstTime'", LinearLayout.class);
    llFirstTimeView = view;
    // The debouncing listener drops repeat clicks that come before the previous click has been
    // handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place, "field 'mLlPlace' and method 'onClick'");
    target.mLlPlace = Utils.castView(view, R.id.ll_place, "field 'mLlPlace'", LinearLayout.class);
    llPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", ImageView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtract, "field 'mTvSubtract' and method 'onClick'");
    target.mTvSubtract = Utils.castView(view, R.id.tv_subtract, "field 'mTvSubtract'", ImageView.class);
    tvSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyClassActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance no longer refers to the activity.
    this.target = null;

    target.mClassPlaceTv = null;
    target.mClassTimeTv = null;
    target.mIvImg = null;
    target.mLlFirstTime = null;
    target.mLlPlace = null;
    target.mTitleBar = null;
    target.mTvAdd = null;
    target.mTvNum = null;
    target.mTvPay = null;
    target.mTvPrice = null;
    target.mTvSubtract = null;
    target.mTvTitle = null;
    target.mTvTotalPrice = null;

    // Removing listeners stops the views' listeners from keeping a reference to the activity after
    // unbinding.
    llFirstTimeView.setOnClickListener(null);
    llFirstTimeView = null;
    llPlaceView.setOnClickListener(null);
    llPlaceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvSubtractView.setOnClickListener(null);
    tvSubtractView = null;
  }
}
