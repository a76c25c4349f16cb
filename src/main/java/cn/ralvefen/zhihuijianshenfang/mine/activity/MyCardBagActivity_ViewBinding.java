/*
 * Connects MyCardBagActivity's annotated fields and click handlers to views under a given root,
 * and clears them again in unbind. The constructor fills the six view fields and routes clicks on
 * more_Tv and pay_tv to onViewClicked. unbind may be called once and reverses each step.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class MyCardBagActivity_ViewBinding implements Unbinder {
  private MyCardBagActivity target;

  private View rankTvView;

  private View rvShopView;

  @UiThread
  public MyCardBagActivity_ViewBinding(MyCardBagActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardBagActivity_ViewBinding(final MyCardBagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing any of these views fails here rather than later.
    target.mCardTypeTv = Utils.findRequiredViewAsType(source, R.id.card_type_Tv, "field 'mCardTypeTv'", TextView.class);
    target.mContextTv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'mContextTv'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_Tv, "field 'mMoreTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvDateValidity = Utils.findRequiredViewAsType(source, R.id.tv_date_validity, "field 'mTvDateValidity'", TextView.class);
    // rankTvView and rvShopView keep the clickable views so unbind can remove their listeners;
    // rankTvView is the same view as mMoreTv.
    view = Utils.findRequiredView(source, R.id.more_Tv, "method 'onViewClicked'");
    rankTvView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    rvShopView = view;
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
    MyCardBagActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardTypeTv = null;
    target.mContextTv = null;
    target.mIvImg = null;
    target.mMoreTv = null;
    target.mTitleBar = null;
    target.mTvDateValidity = null;

    rankTvView.setOnClickListener(null);
    rankTvView = null;
    rvShopView.setOnClickListener(null);
    rvShopView = null;
  }
}
