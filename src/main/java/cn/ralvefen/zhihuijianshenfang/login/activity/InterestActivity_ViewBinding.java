/*
 * Connects InterestActivity's annotated fields to views looked up by id under a source view, and
 * routes clicks on btn_affirm to onViewClicked. The one-argument constructor uses the activity's
 * decor view as that source. unbind clears the three view fields and the click listener, and can
 * succeed only once per binding.
 */
package cn.ralvefen.zhihuijianshenfang.login.activity;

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

public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  private View btnAffirmView;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    target.mTbInterest = Utils.findRequiredViewAsType(source, R.id.tb_interest, "field 'mTbInterest'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
    target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
    // Kept so unbind can remove the listener from this same view.
    btnAffirmView = view;
    // A debouncing listener ignores further clicks that arrive in quick succession, so one tap
    // sends at most one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAffirm = null;
    target.mRvLabel = null;
    target.mTbInterest = null;

    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;
  }
}
