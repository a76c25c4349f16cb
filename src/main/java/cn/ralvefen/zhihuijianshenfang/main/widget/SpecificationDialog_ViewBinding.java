/*
 * ButterKnife binding for SpecificationDialog: the constructor resolves the image, title, price,
 * quantity, both RecyclerViews and the four clickable controls in the dialog's decor view and
 * writes them into the dialog's fields. Plus, minus, confirm and cancel each get a debouncing
 * listener that forwards to SpecificationDialog.onClick, which tells them apart by view id. Those
 * four views are also stored here so unbind can clear their listeners. unbind nulls all ten bound
 * fields and the stored views once; calling it again throws IllegalStateException.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class SpecificationDialog_ViewBinding implements Unbinder {
  private SpecificationDialog target;

  private View addTvView;
  private View jianTvView;
  private View querenTvView;
  private View quxiaoTvView;

  @UiThread
  public SpecificationDialog_ViewBinding(SpecificationDialog target) {
    // Searches from the window's decor view, which contains the bound views only after the dialog
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificationDialog_ViewBinding(final SpecificationDialog target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first so the same View can be cast into its field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onClick'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", ImageView.class);
    addTvView = view;
    // ButterKnife's debouncing wrapper ignores further clicks until the main thread re-enables it
    // after the current one, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are looked up and type-checked in a single call.
    target.mColourRecyclerview = Utils.findRequiredViewAsType(source, R.id.colour_recyclerview, "field 'mColourRecyclerview'", RecyclerView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jian_tv, "field 'mJianTv' and method 'onClick'");
    target.mJianTv = Utils.castView(view, R.id.jian_tv, "field 'mJianTv'", ImageView.class);
    jianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMeasureRecyclerview = Utils.findRequiredViewAsType(source, R.id.measure_recyclerview, "field 'mMeasureRecyclerview'", RecyclerView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.queren_tv, "field 'mQuerenTv' and method 'onClick'");
    target.mQuerenTv = Utils.castView(view, R.id.queren_tv, "field 'mQuerenTv'", TextView.class);
    querenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiao_tv, "field 'mQuxiaoTv' and method 'onClick'");
    target.mQuxiaoTv = Utils.castView(view, R.id.quxiao_tv, "field 'mQuxiaoTv'", ImageView.class);
    quxiaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call hits the check above instead of
    // touching the dialog again.
    this.target = null;

    target.mAddTv = null;
    target.mColourRecyclerview = null;
    target.mHeadImg = null;
    target.mJianTv = null;
    target.mMeasureRecyclerview = null;
    target.mMoneyTv = null;
    target.mNumberTv = null;
    target.mQuerenTv = null;
    target.mQuxiaoTv = null;
    target.mTitleTv = null;

    // Removing the listeners drops their references to the dialog held by the anonymous classes.
    addTvView.setOnClickListener(null);
    addTvView = null;
    jianTvView.setOnClickListener(null);
    jianTvView = null;
    querenTvView.setOnClickListener(null);
    querenTvView = null;
    quxiaoTvView.setOnClickListener(null);
    quxiaoTvView = null;
  }
}
