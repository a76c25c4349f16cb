/*
 * Binds RechargeDialog's amount field and pay button from the dialog window and sends debounced
 * pay clicks to onClick. Its no-argument signature means the clicked view is not passed on. unbind
 * clears both fields, detaches the listener and can run only once.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class RechargeDialog_ViewBinding implements Unbinder {
  private RechargeDialog target;

  /**
   * Keeps the pay_tv view so unbind can remove its click listener.
   */
  private View view2131296711;

  @UiThread
  public RechargeDialog_ViewBinding(RechargeDialog target) {
    // Looks up views under the window's decor view, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDialog_ViewBinding(final RechargeDialog target, View source) {
    this.target = target;

    View view;
    target.mMoneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'mMoneyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onClick'");
    target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDialog target = this.target;
    // Throws on a second unbind, because the first one clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyEdit = null;
    target.mPayTv = null;

    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
