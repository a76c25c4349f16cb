/*
 * Finds the cancel and report views, assigns them to the dialog's fields and sends clicks on both
 * to onViewClicked. It keeps its own references to the two views so unbind can remove their
 * listeners. unbind can run only once.
 */
package cn.ralvefen.zhihuijianshenfang.found.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View tvCancelView;

  private View tvReportView;

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    // Uses the dialog window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so one double tap
    // does not call the report callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can choose its action by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'mTvReport' and method 'onViewClicked'");
    target.mTvReport = Utils.castView(view, R.id.tv_report, "field 'mTvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    // A second unbind fails because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvReport = null;

    // Removes the listeners so the views no longer call into the dialog after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
