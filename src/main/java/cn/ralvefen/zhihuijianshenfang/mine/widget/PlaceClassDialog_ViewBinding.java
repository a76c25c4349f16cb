/*
 * Binds PlaceClassDialog's five view fields from its window and routes clicks on the cancel button
 * and the confirm text to onViewClicked. Both clicked views are kept so unbind can detach their
 * listeners. unbind clears the target first, so a second call throws.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlaceClassDialog_ViewBinding implements Unbinder {
  private PlaceClassDialog target;

  /**
   * Holds the iv_btn_cancel view so unbind can remove its click listener.
   */
  private View view2131296559;

  /**
   * Holds the tv_confirm view for the same reason.
   */
  private View view2131296962;

  @UiThread
  public PlaceClassDialog_ViewBinding(PlaceClassDialog target) {
    // Uses the dialog's window decor view as the lookup root, which is why the dialog must call
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceClassDialog_ViewBinding(final PlaceClassDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
    // when the id is absent, and castView throws when the view has another type.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_cancel, "field 'mIvBtnCancel' and method 'onViewClicked'");
    target.mIvBtnCancel = Utils.castView(view, R.id.iv_btn_cancel, "field 'mIvBtnCancel'", ImageButton.class);
    view2131296559 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable it posts, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mRvMyEquipment = Utils.findRequiredViewAsType(source, R.id.rv_my_equipment, "field 'mRvMyEquipment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131296962 = view;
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
    PlaceClassDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mIvBtnCancel = null;
    target.mRefresh = null;
    target.mRvMyEquipment = null;
    target.mTvConfirm = null;

    // Detaching the listeners drops the reference to the dialog that they hold through target.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
