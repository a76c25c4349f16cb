/*
 * Binds a ShopFragment's fields to the views found under an inflated layout root, and sends clicks
 * on the buy-card button and the all-coach text to the fragment's single onViewClicked handler.
 * The constructor does all lookups and listener setup at once. The binding keeps the target and
 * both clickable views so that unbind can later clear every field and detach both listeners. Call
 * unbind at most once per binding, because a second call throws.
 */
package cn.ralvefen.zhihuijianshenfang.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;
  
  /**
   * Held only so unbind can remove this view's click listener after the fragment's field has been
   * cleared.
   */
  private View mBtnBuyCardView;
  
  private View mTvAllCoachView;
  
  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;
    
    // Butter Knife's required lookup fails with an exception that quotes the given description if
    // the id is absent under source or the view has the wrong type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_buy_card, "field 'mBtnBuyCard' and method 'onViewClicked'");
    target.mBtnBuyCard = Utils.castView(view, R.id.btn_buy_card, "field 'mBtnBuyCard'", Button.class);
    mBtnBuyCardView = view;
    // The debouncing listener drops a second tap that arrives while the previous click is still
    // being handled, so rapid double taps do not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same method, so the fragment must tell them apart by the
        // id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerViewActivity = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity, "field 'mRecyclerViewActivity'", RecyclerView.class);
    target.mRecyclerViewCoach = Utils.findRequiredViewAsType(source, R.id.recycler_view_coach, "field 'mRecyclerViewCoach'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_all_coach, "field 'mTvAllCoach' and method 'onViewClicked'");
    target.mTvAllCoach = Utils.castView(view, R.id.tv_all_coach, "field 'mTvAllCoach'", TextView.class);
    mTvAllCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopSquare = Utils.findRequiredViewAsType(source, R.id.tv_shop_square, "field 'mTvShopSquare'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // unbind reaches the null check and throws instead of running again.
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Nulling every bound field drops the fragment's references to views from this layout.
    target.mBanner = null;
    target.mBtnBuyCard = null;
    target.mEmptyView = null;
    target.mRecyclerViewActivity = null;
    target.mRecyclerViewCoach = null;
    target.mRefreshLayout = null;
    target.mTitleBar = null;
    target.mTvAllCoach = null;
    target.mTvDistance = null;
    target.mTvLocation = null;
    target.mTvPeopleNum = null;
    target.mTvShopName = null;
    target.mTvShopSquare = null;
    
    // Removing the listeners stops these views from calling back into the fragment once it is
    // unbound.
    mBtnBuyCardView.setOnClickListener(null);
    mBtnBuyCardView = null;
    mTvAllCoachView.setOnClickListener(null);
    mTvAllCoachView = null;
  }
}
