/*
 * Binds the apply-coach screen's views into ApplyCoachActivity's fields and sends clicks on eight
 * of them to the activity's single onClick(View) handler. The second constructor looks up each
 * view by id in the source view, casts it, and assigns it to the matching target field. For each
 * clickable view it also keeps its own reference, so that unbind can detach the listener later.
 * unbind must run once after binding: it nulls every target field, clears each kept view's click
 * listener and drops those references, and a second call throws IllegalStateException.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ApplyCoachActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ApplyCoachActivity target;

  /**
   * Each clickable view is held in one of these eight fields, so unbind can remove the listener
   * attached to it in the constructor.
   */
  private View view2131296379;

  private View view2131296383;

  private View view2131296401;

  private View view2131296741;

  private View view2131296801;

  private View view2131296829;

  private View view2131296835;

  private View view2131296901;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set
   * before this constructor runs.
   */
  @UiThread
  public ApplyCoachActivity_ViewBinding(ApplyCoachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent from source, and its error names the quoted field
   * and method. A layout missing any of these ids therefore fails here rather than at first use.
   * castView fails in the same way when the view is not of the expected class.
   */
  @UiThread
  public ApplyCoachActivity_ViewBinding(final ApplyCoachActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_botton_img, "field 'mCardBottonImg' and method 'onClick'");
    target.mCardBottonImg = Utils.castView(view, R.id.card_botton_img, "field 'mCardBottonImg'", ImageView.class);
    view2131296379 = view;
    // The debouncing listener suppresses repeat clicks in quick succession. Every clickable view
    // passes itself to the same onClick(View), which has to tell the sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_top_img, "field 'mCardTopImg' and method 'onClick'");
    target.mCardTopImg = Utils.castView(view, R.id.card_top_img, "field 'mCardTopImg'", ImageView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_ll, "field 'mCityLl' and method 'onClick'");
    target.mCityLl = Utils.castView(view, R.id.city_ll, "field 'mCityLl'", LinearLayout.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The display and input views get no listener, so no reference to them is kept for unbind.
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mIcCardEdit = Utils.findRequiredViewAsType(source, R.id.ic_card_edit, "field 'mIcCardEdit'", EditText.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.qualification_top_img, "field 'mQualificationTopImg' and method 'onClick'");
    target.mQualificationTopImg = Utils.castView(view, R.id.qualification_top_img, "field 'mQualificationTopImg'", ImageView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClick'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_ll, "field 'mSexLl' and method 'onClick'");
    target.mSexLl = Utils.castView(view, R.id.sex_ll, "field 'mSexLl'", LinearLayout.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_ll, "field 'mShopLl' and method 'onClick'");
    target.mShopLl = Utils.castView(view, R.id.shop_ll, "field 'mShopLl'", LinearLayout.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mShopTypeTv = Utils.findRequiredViewAsType(source, R.id.shop_type_tv, "field 'mShopTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_ll, "field 'mTimeLl' and method 'onClick'");
    target.mTimeLl = Utils.castView(view, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
  }

  /**
   * The target fields are nulled first. Then the listeners are detached from the kept views,
   * because each anonymous listener captures the activity and would otherwise keep it reachable
   * from those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyCoachActivity target = this.target;
    // A second call finds the target already null and throws, instead of dereferencing view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardBottonImg = null;
    target.mCardTopImg = null;
    target.mCityLl = null;
    target.mCityTv = null;
    target.mIcCardEdit = null;
    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mQualificationTopImg = null;
    target.mSaveTv = null;
    target.mSexLl = null;
    target.mSexTv = null;
    target.mShopLl = null;
    target.mShopNameTv = null;
    target.mShopTypeTv = null;
    target.mTimeLl = null;
    target.mTimeTv = null;
    target.mTitlebar = null;

    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
