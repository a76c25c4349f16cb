/*
 * Butter Knife binding for the report screen. It assigns the confirm button, the list and the
 * title bar to the activity's fields. It also routes clicks on the confirm button to the
 * activity's onViewClicked through a debouncing listener. The button view is kept in its own field
 * so unbind can remove that listener after clearing the activity's fields. Missing or mistyped
 * views throw during construction.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Separate reference to the confirm button, used only to detach its click listener in unbind.
   */
  private View btnAffirmView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
    target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
    btnAffirmView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // released on the main thread, so rapid taps do not fire several report requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'mRvReport'", RecyclerView.class);
    target.mTbReport = Utils.findRequiredViewAsType(source, R.id.tb_report, "field 'mTbReport'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAffirm = null;
    target.mRvReport = null;
    target.mTbReport = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured through the final target parameter.
    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;
  }
}
