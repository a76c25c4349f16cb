/*
 * Connects ForgetPasswordActivity to its layout: each field is filled by finding its id under the
 * root view and casting it to the declared type. The logo is cast to CircleImageView, and the
 * extra password field is bound as well. The confirm button and the get-code label get debouncing
 * listeners that forward to onViewClicked, and unbind clears every field and removes both
 * listeners.
 */
package cn.ralvefen.zhihuijianshenfang.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Held only so that unbind can remove the click listeners from these two views.
   */
  private View view2131296358;

  private View view2131296989;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no root given, the activity's decor view is searched, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used for views that need both a field and a
    // listener; the others use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
    target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", CircleImageView.class);
    target.mTbForgetPassword = Utils.findRequiredViewAsType(source, R.id.tb_forget_password, "field 'mTbForgetPassword'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onViewClicked'");
    target.mTvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetcode'", TextView.class);
    view2131296989 = view;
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
    ForgetPasswordActivity target = this.target;
    // target is nulled straight after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAffirm = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtPhone = null;
    target.mIvLogo = null;
    target.mTbForgetPassword = null;
    target.mTvGetcode = null;

    // The listeners are removed after the fields are cleared; the saved views keep them until this
    // point.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
  }
}
