/*
 * Fills and clears the single title-bar field of AddCoachStoreResultActivity. The lookup throws
 * when R.id.TitleBar is absent or is not a TitleBar, and unbind nulls the field so the activity no
 * longer holds the view.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class AddCoachStoreResultActivity_ViewBinding implements Unbinder {
  private AddCoachStoreResultActivity target;

  @UiThread
  public AddCoachStoreResultActivity_ViewBinding(AddCoachStoreResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCoachStoreResultActivity_ViewBinding(AddCoachStoreResultActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCoachStoreResultActivity target = this.target;
    // Clearing target first makes any later unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
  }
}
