/*
 * Binds ShopTeamClassActivity's annotated fields to views found under a root view, and wires the
 * introduction text and the order button to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses this: it nulls every field and
 * removes both click listeners, and it may be called only once.
 */
package cn.ralvefen.zhihuijianshenfang.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.shop.widget.ClassMessageView;

public class ShopTeamClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShopTeamClassActivity target;

  /**
   * Kept so that unbind can take the click listener off the introduction text.
   */
  private View view2131297000;

  private View view2131296370;

  @UiThread
  public ShopTeamClassActivity_ViewBinding(ShopTeamClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTeamClassActivity_ViewBinding(final ShopTeamClassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has a different type, so
    // the layout must contain all of these views.
    target.mCmvCoach = Utils.findRequiredViewAsType(source, R.id.cmv_coach, "field 'mCmvCoach'", ClassMessageView.class);
    target.mCmvEnergy = Utils.findRequiredViewAsType(source, R.id.cmv_energy, "field 'mCmvEnergy'", ClassMessageView.class);
    target.mCmvLocation = Utils.findRequiredViewAsType(source, R.id.cmv_location, "field 'mCmvLocation'", ClassMessageView.class);
    target.mCmvNav = Utils.findRequiredViewAsType(source, R.id.cmv_nav, "field 'mCmvNav'", ClassMessageView.class);
    target.mCmvTime = Utils.findRequiredViewAsType(source, R.id.cmv_time, "field 'mCmvTime'", ClassMessageView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvClassKind = Utils.findRequiredViewAsType(source, R.id.tv_class_kind, "field 'mTvClassKind'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvClassPrice = Utils.findRequiredViewAsType(source, R.id.tv_class_price, "field 'mTvClassPrice'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_introduce_content, "field 'mTvIntroduceContent' and method 'onViewClicked'");
    target.mTvIntroduceContent = Utils.castView(view, R.id.tv_introduce_content, "field 'mTvIntroduceContent'", TextView.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'mTvJoinNum'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // The order button gets only a listener and no field, so the activity reaches it only through
    // the id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onViewClicked'");
    view2131296370 = view;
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
    ShopTeamClassActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCmvCoach = null;
    target.mCmvEnergy = null;
    target.mCmvLocation = null;
    target.mCmvNav = null;
    target.mCmvTime = null;
    target.mIvImg = null;
    target.mTitleBar = null;
    target.mTvClassKind = null;
    target.mTvClassName = null;
    target.mTvClassPrice = null;
    target.mTvIntroduceContent = null;
    target.mTvJoinNum = null;
    target.mWebView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
