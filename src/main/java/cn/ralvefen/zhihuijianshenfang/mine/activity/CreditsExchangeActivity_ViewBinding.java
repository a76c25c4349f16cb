/*
 * Connects CreditsExchangeActivity's annotated fields and its click handler to views under a root
 * view, and disconnects them in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, so an id missing from the layout or a view of
 * the wrong type fails at binding time. The three clickable views are kept in fields only so
 * unbind can remove their listeners. unbind clears every field, and a second call throws.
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

public class CreditsExchangeActivity_ViewBinding implements Unbinder {
  private CreditsExchangeActivity target;

  /**
   * These three view fields hold the clickable views between bind and unbind.
   */
  private View view2131296777;

  private View view2131296437;

  private View view2131296801;

  @UiThread
  public CreditsExchangeActivity_ViewBinding(CreditsExchangeActivity target) {
    // The decor view is the window's top-level view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsExchangeActivity_ViewBinding(final CreditsExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.mCanCreditsTv = Utils.findRequiredViewAsType(source, R.id.can_credits_tv, "field 'mCanCreditsTv'", TextView.class);
    target.mCanMoneyTv = Utils.findRequiredViewAsType(source, R.id.can_money_tv, "field 'mCanMoneyTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.detail_tv, "method 'onClick'");
    view2131296437 = view;
    // The debouncing listener drops a click that comes right after another. All three views route
    // into the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tv, "method 'onClick'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsExchangeActivity target = this.target;
    // The null target marks bindings that were already cleared, so a repeated unbind fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCanCreditsTv = null;
    target.mCanMoneyTv = null;
    target.mNumberTv = null;
    target.mTitlebar = null;

    // Clearing the listeners drops the anonymous listeners and their reference to the activity.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
