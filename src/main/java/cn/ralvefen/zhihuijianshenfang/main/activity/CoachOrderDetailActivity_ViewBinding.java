/*
 * Looks up the eighteen annotated views of CoachOrderDetailActivity by id and stores them in its
 * fields, and unbind sets every one of them back to null. The one-argument constructor searches
 * the activity window's decor view, so the layout must be in place first. The two-argument form
 * accepts any root view that holds the same ids. unbind clears target before the fields. Because
 * of that, a second unbind call throws IllegalStateException instead of clearing anything twice.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class CoachOrderDetailActivity_ViewBinding implements Unbinder {
  private CoachOrderDetailActivity target;

  @UiThread
  public CoachOrderDetailActivity_ViewBinding(CoachOrderDetailActivity target) {
    // Uses the whole window as the search root, so every id below must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachOrderDetailActivity_ViewBinding(CoachOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has another type; the quoted field name
    // appears in the error. The two LinearLayout rows and the text views are all required here,
    // even the ones setViewData later hides.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mLlFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'mLlFinishTime'", LinearLayout.class);
    target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'mLlPayTime'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'mTvClassCount'", TextView.class);
    target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'mTvFinishTime'", TextView.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'mTvOrderCode'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachOrderDetailActivity target = this.target;
    // target being null means unbind already ran; this makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping references to views after unbind. Code
    // that runs later, such as a network callback calling setViewData, would then find these
    // fields null.
    target.mIvAvatar = null;
    target.mLlFinishTime = null;
    target.mLlPayTime = null;
    target.mTitleBar = null;
    target.mTvClassCount = null;
    target.mTvFinishTime = null;
    target.mTvGoodsCount = null;
    target.mTvName = null;
    target.mTvOrderCode = null;
    target.mTvOrderTime = null;
    target.mTvPayStatus = null;
    target.mTvPayTime = null;
    target.mTvPrice = null;
    target.mTvShopAddress = null;
    target.mTvShopName = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvTotalPrice = null;
  }
}
