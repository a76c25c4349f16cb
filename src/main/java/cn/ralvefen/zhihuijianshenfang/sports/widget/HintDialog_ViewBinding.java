/*
 * Connects HintDialog's three text fields to its layout and sends clicks on the confirm and cancel
 * texts to the dialog's onClick; unbind nulls the fields, removes both listeners, and throws if
 * called twice.
 */
package cn.ralvefen.zhihuijianshenfang.sports.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class HintDialog_ViewBinding implements Unbinder {
  private HintDialog target;

  /**
   * Kept, like view2131296745, only so unbind can clear its listener.
   */
  private View view2131296744;

  private View view2131296745;

  @UiThread
  public HintDialog_ViewBinding(HintDialog target) {
    // Binds against the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HintDialog_ViewBinding(final HintDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not a TextView, stops binding with an exception.
    target.mContextTv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'mContextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.queren_tv, "field 'mQuerenTv' and method 'onClick'");
    target.mQuerenTv = Utils.castView(view, R.id.queren_tv, "field 'mQuerenTv'", TextView.class);
    view2131296744 = view;
    // Debounced, so a click arriving before the previous one is handled on the main thread is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiao_tv, "field 'mQuxiaoTv' and method 'onClick'");
    target.mQuxiaoTv = Utils.castView(view, R.id.quxiao_tv, "field 'mQuxiaoTv'", TextView.class);
    view2131296745 = view;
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
    HintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContextTv = null;
    target.mQuerenTv = null;
    target.mQuxiaoTv = null;

    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
  }
}
