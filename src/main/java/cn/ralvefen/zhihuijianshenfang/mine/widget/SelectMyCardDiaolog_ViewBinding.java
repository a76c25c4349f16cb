/*
 * Binds SelectMyCardDiaolog's cancel and pay text views and its RecyclerView from the dialog
 * window. Clicks on both text views go through debouncing listeners to onClick(View), which
 * switches on the view id. Each clicked view is kept in a field so unbind can detach its listener;
 * unbind nulls the target first, so it can run only once.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class SelectMyCardDiaolog_ViewBinding implements Unbinder {
  private SelectMyCardDiaolog target;

  /**
   * Holds the cancel_tv view for unbind.
   */
  private View view2131296378;

  /**
   * Holds the pay_tv view for unbind.
   */
  private View view2131296711;

  @UiThread
  public SelectMyCardDiaolog_ViewBinding(SelectMyCardDiaolog target) {
    // The decor view is the lookup root, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMyCardDiaolog_ViewBinding(final SelectMyCardDiaolog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onClick'");
    target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up last, yet still before the dialog's initRecyclerView, since binding runs in the
    // constructor ahead of that call.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyCardDiaolog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelTv = null;
    target.mPayTv = null;
    target.mRecyclerView = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
