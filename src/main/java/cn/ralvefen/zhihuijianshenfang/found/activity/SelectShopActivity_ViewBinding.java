/*
 * Butter Knife binding for the shop picker. It assigns the list and the title bar to the
 * activity's fields from a source view, which by default is the window's decor view, and unbind
 * clears both fields. A missing or mistyped view throws during construction. Only one unbind is
 * allowed per binding.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class SelectShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; while it is null, any further unbind call throws.
   */
  private SelectShopActivity target;

  @UiThread
  public SelectShopActivity_ViewBinding(SelectShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShopActivity_ViewBinding(SelectShopActivity target, View source) {
    this.target = target;

    target.mRvSelectShop = Utils.findRequiredViewAsType(source, R.id.rv_select_shop, "field 'mRvSelectShop'", RecyclerView.class);
    target.mTbSelectShop = Utils.findRequiredViewAsType(source, R.id.tb_select_shop, "field 'mTbSelectShop'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopActivity target = this.target;
    // This guard makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSelectShop = null;
    target.mTbSelectShop = null;
  }
}
