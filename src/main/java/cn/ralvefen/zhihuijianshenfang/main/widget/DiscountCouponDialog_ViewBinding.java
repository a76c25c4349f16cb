/*
 * Wires DiscountCouponDialog to its layout: it finds each view by id, casts it into the matching
 * dialog field, and sends taps on the confirm and cancel views to the dialog's onClick through
 * debouncing listeners. unbind reverses this exactly once, clearing the fields and detaching the
 * listeners.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class DiscountCouponDialog_ViewBinding implements Unbinder {
  private DiscountCouponDialog target;

  private View affirmTvView;

  private View cancelTvView;

  @UiThread
  public DiscountCouponDialog_ViewBinding(DiscountCouponDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponDialog_ViewBinding(final DiscountCouponDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string only
    // labels the field and method in that error.
    view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'mAffirmTv' and method 'onClick'");
    target.mAffirmTv = Utils.castView(view, R.id.affirm_tv, "field 'mAffirmTv'", TextView.class);
    affirmTvView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on confirm does not invoke
    // the callback twice.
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
    // Views without click handlers are found and cast in a single call.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponDialog target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAffirmTv = null;
    target.mCancelTv = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops the references from the views back to the dialog.
    affirmTvView.setOnClickListener(null);
    affirmTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
