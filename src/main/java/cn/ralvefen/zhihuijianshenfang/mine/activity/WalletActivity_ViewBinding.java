/*
 * Binds WalletActivity's balance text and title bar by id and routes clicks on four layout views
 * to its single onClick method. Each clicked view is kept in its own field so unbind can detach
 * its listener. The one-argument constructor looks the views up under the window's decor view. The
 * listeners are DebouncingOnClickListener instances, which drop repeated taps that arrive too
 * close together.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * These four fields keep the click targets between binding and unbind so their listeners can be
   * removed later.
   */
  private View view2131296421;

  private View view2131296436;

  private View view2131296749;

  private View view2131297129;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // view is reused for each of the four lookups, so each result is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.coupon_fl, "method 'onClick'");
    view2131296421 = view;
    // Every listener forwards the clicked view itself, and WalletActivity.onClick tells the four
    // targets apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_fl, "method 'onClick'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_fl, "method 'onClick'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_fl, "method 'onClick'");
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyTv = null;
    target.mTitlebar = null;

    // Detaching the listeners drops the anonymous classes, and with them the references they hold
    // to the activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
  }
}
