/*
 * Wires PayTypeDialog to its layout: it looks up six views by id in the dialog's decor view and
 * assigns them to the dialog's fields. Taps on the confirm, cancel and coupon-row views go to the
 * dialog's onClick through debouncing listeners, and each of those three views is kept here so its
 * listener can be removed later. unbind may run only once; it nulls the six fields and detaches
 * the three listeners.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class PayTypeDialog_ViewBinding implements Unbinder {
  private PayTypeDialog target;

  private View affirmTvView;

  private View cancelTvView;

  private View selectFlView;

  @UiThread
  public PayTypeDialog_ViewBinding(PayTypeDialog target) {
    // The decor view is the lookup root, so the content view must already be set, as the dialog's
    // constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypeDialog_ViewBinding(final PayTypeDialog target, View source) {
    this.target = target;

    View view;
    // Missing ids cause findRequiredView to fail; the description string only names the field and
    // the handler in that failure message.
    view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'mAffirmTv' and method 'onClick'");
    target.mAffirmTv = Utils.castView(view, R.id.affirm_tv, "field 'mAffirmTv'", TextView.class);
    affirmTvView = view;
    // Debouncing ignores a second tap that arrives before the first has been handled, which keeps
    // confirm from reporting a payment choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The money and list views have no click handler, so they are found and cast in one step and
    // no reference to them is kept here.
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The coupon row is clickable as well; its tap reaches the dialog's onClick, which opens the
    // coupon dialog.
    view = Utils.findRequiredView(source, R.id.select_fl, "field 'mSelectFl' and method 'onClick'");
    target.mSelectFl = Utils.castView(view, R.id.select_fl, "field 'mSelectFl'", FrameLayout.class);
    selectFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'mSelectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeDialog target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAffirmTv = null;
    target.mCancelTv = null;
    target.mMoneyTv = null;
    target.mRecyclerView = null;
    target.mSelectFl = null;
    target.mSelectTv = null;

    // Removing the listeners breaks the references from the views back to the dialog, so the
    // dialog is not held through them.
    affirmTvView.setOnClickListener(null);
    affirmTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    selectFlView.setOnClickListener(null);
    selectFlView = null;
  }
}
