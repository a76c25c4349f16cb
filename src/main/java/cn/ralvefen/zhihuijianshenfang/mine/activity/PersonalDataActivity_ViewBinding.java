/*
 * Wires PersonalDataActivity's fields to views found under a root view, and routes clicks on ten
 * views to its single onViewClicked(View) method. The constructor looks up each view by resource
 * id, casts it to the field's type and writes it onto the activity. Each clickable view is also
 * kept in a private field here. unbind reverses this exactly once: it clears the activity's
 * fields, removes each stored click listener and drops the stored references. Binding has to
 * happen after the layout is set, because a missing id or a wrong view type throws during lookup.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, so a second unbind call is detected and
   * rejected.
   */
  private PersonalDataActivity target;

  /**
   * These view references exist only so unbind can detach the click listeners installed on them.
   * The activity's own fields are cleared separately.
   */
  private View llGenderView;

  private View llImgView;

  private View llLabelsView;

  private View llNickNameView;

  private View llPhoneView;

  private View llShippingAddressView;

  private View llStatureView;

  private View llWeightView;

  private View tvLabelsView;

  /**
   * date_ll gets a listener but no activity field, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  private View dateLlView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type. A layout change therefore fails here rather than later with a
    // null.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mEtUserSign = Utils.findRequiredViewAsType(source, R.id.et_user_sign, "field 'mEtUserSign'", EditText.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    // Each clickable view is found once into view, cast for the activity field, remembered for
    // unbind and given a listener. The same temporary variable is reused for every one of them.
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'mLlGender' and method 'onViewClicked'");
    target.mLlGender = Utils.castView(view, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
    llGenderView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread message, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the clicked view itself. onViewClicked must therefore tell
        // the ten sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img, "field 'mLlImg' and method 'onViewClicked'");
    target.mLlImg = Utils.castView(view, R.id.ll_img, "field 'mLlImg'", LinearLayout.class);
    llImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_labels, "field 'mLlLabels' and method 'onViewClicked'");
    target.mLlLabels = Utils.castView(view, R.id.ll_labels, "field 'mLlLabels'", LinearLayout.class);
    llLabelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'mLlNickName' and method 'onViewClicked'");
    target.mLlNickName = Utils.castView(view, R.id.ll_nick_name, "field 'mLlNickName'", LinearLayout.class);
    llNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onViewClicked'");
    target.mLlPhone = Utils.castView(view, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipping_address, "field 'mLlShippingAddress' and method 'onViewClicked'");
    target.mLlShippingAddress = Utils.castView(view, R.id.ll_shipping_address, "field 'mLlShippingAddress'", LinearLayout.class);
    llShippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stature, "field 'mLlStature' and method 'onViewClicked'");
    target.mLlStature = Utils.castView(view, R.id.ll_stature, "field 'mLlStature'", LinearLayout.class);
    llStatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'mLlWeight' and method 'onViewClicked'");
    target.mLlWeight = Utils.castView(view, R.id.ll_weight, "field 'mLlWeight'", LinearLayout.class);
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvInterestLabel = Utils.findRequiredViewAsType(source, R.id.rv_interest_label, "field 'mRvInterestLabel'", RecyclerView.class);
    target.mTbPersonalData = Utils.findRequiredViewAsType(source, R.id.tb_personal_data, "field 'mTbPersonalData'", TitleBar.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    // tv_labels has its own listener separate from ll_labels, so a tap on it reaches onViewClicked
    // with a different view.
    view = Utils.findRequiredView(source, R.id.tv_labels, "field 'mTvLabels' and method 'onViewClicked'");
    target.mTvLabels = Utils.castView(view, R.id.tv_labels, "field 'mTvLabels'", TextView.class);
    tvLabelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvStature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'mTvStature'", TextView.class);
    target.mTvUserSignCount = Utils.findRequiredViewAsType(source, R.id.tv_user_sign_count, "field 'mTvUserSignCount'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    // Bound only for its click. The description string names only the method because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.date_ll, "method 'onViewClicked'");
    dateLlView = view;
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
    PersonalDataActivity target = this.target;
    // A second unbind finds target already null and throws, so the listener clearing below never
    // runs on references that were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // itself is still alive.
    target.mDateTv = null;
    target.mEtUserSign = null;
    target.mIvImg = null;
    target.mLlGender = null;
    target.mLlImg = null;
    target.mLlLabels = null;
    target.mLlNickName = null;
    target.mLlPhone = null;
    target.mLlShippingAddress = null;
    target.mLlStature = null;
    target.mLlWeight = null;
    target.mRvInterestLabel = null;
    target.mTbPersonalData = null;
    target.mTvGender = null;
    target.mTvLabels = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
    target.mTvStature = null;
    target.mTvUserSignCount = null;
    target.mTvWeight = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener. The stored reference is then dropped as well.
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llImgView.setOnClickListener(null);
    llImgView = null;
    llLabelsView.setOnClickListener(null);
    llLabelsView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llShippingAddressView.setOnClickListener(null);
    llShippingAddressView = null;
    llStatureView.setOnClickListener(null);
    llStatureView = null;
    llWeightView.setOnClickListener(null);
    llWeightView = null;
    tvLabelsView.setOnClickListener(null);
    tvLabelsView = null;
    dateLlView.setOnClickListener(null);
    dateLlView = null;
  }
}
