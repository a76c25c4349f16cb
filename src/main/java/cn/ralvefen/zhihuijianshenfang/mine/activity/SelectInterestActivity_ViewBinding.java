/*
 * Finds SelectInterestActivity's confirm button, two recycler views and title bar under a root
 * view, and routes button clicks to the no-argument onViewClicked. The button is both stored on
 * the activity and kept here, so unbind can remove its listener. unbind clears all four fields
 * once and throws if called again.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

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

public class SelectInterestActivity_ViewBinding implements Unbinder {
  private SelectInterestActivity target;

  private View btnAffirmView;

  @UiThread
  public SelectInterestActivity_ViewBinding(SelectInterestActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInterestActivity_ViewBinding(final SelectInterestActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if btn_affirm is missing, and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
    target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
    btnAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    target.mRvSelectLabel = Utils.findRequiredViewAsType(source, R.id.rv_select_label, "field 'mRvSelectLabel'", RecyclerView.class);
    target.mTbSelectInterest = Utils.findRequiredViewAsType(source, R.id.tb_select_interest, "field 'mTbSelectInterest'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInterestActivity target = this.target;
    // target is set to null next, so a second unbind throws rather than touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAffirm = null;
    target.mRvLabel = null;
    target.mRvSelectLabel = null;
    target.mTbSelectInterest = null;

    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;
  }
}
