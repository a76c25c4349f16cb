/*
 * Binds PerfectInformationActivity's eight view fields by id under a source view and routes clicks
 * on btn_affirm, fl_birth, tv_man and tv_woman to onViewClicked, passing the clicked view. Every
 * field lookup is required, so a layout missing any of these ids fails at bind time with the field
 * named in the message. The four clickable views are also kept here, so unbind can detach their
 * listeners after nulling the fields; a second unbind throws.
 */
package cn.ralvefen.zhihuijianshenfang.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  private PerfectInformationActivity target;

  private View btnAffirmView;

  private View flBirthView;

  private View tvManView;

  private View tvWomanView;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are found first, then cast with a type check, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
    target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
    btnAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler use a single typed lookup.
    target.mEtStature = Utils.findRequiredViewAsType(source, R.id.et_stature, "field 'mEtStature'", EditText.class);
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_birth, "field 'mFlBirth' and method 'onViewClicked'");
    target.mFlBirth = Utils.castView(view, R.id.fl_birth, "field 'mFlBirth'", FrameLayout.class);
    flBirthView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on the birth row does not open two
    // date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTbPerfectInformation = Utils.findRequiredViewAsType(source, R.id.tb_perfect_information, "field 'mTbPerfectInformation'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'mTvMan' and method 'onViewClicked'");
    target.mTvMan = Utils.castView(view, R.id.tv_man, "field 'mTvMan'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectorBirth = Utils.findRequiredViewAsType(source, R.id.tv_selector_birth, "field 'mTvSelectorBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'mTvWoman' and method 'onViewClicked'");
    target.mTvWoman = Utils.castView(view, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    tvWomanView = view;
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
    PerfectInformationActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAffirm = null;
    target.mEtStature = null;
    target.mEtWeight = null;
    target.mFlBirth = null;
    target.mTbPerfectInformation = null;
    target.mTvMan = null;
    target.mTvSelectorBirth = null;
    target.mTvWoman = null;

    // Each listener captures target, so removing them keeps the views from holding the activity
    // after unbind.
    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;
    flBirthView.setOnClickListener(null);
    flBirthView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
  }
}
