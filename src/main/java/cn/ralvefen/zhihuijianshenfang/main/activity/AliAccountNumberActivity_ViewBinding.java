/*
 * Binds the two text views and the title bar of an AliAccountNumberActivity by resource id and
 * clears them on unbind. The one-argument constructor searches the decor view, and each lookup
 * throws if its view is missing or of the wrong type. unbind nulls its target first, so a second
 * call throws IllegalStateException.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class AliAccountNumberActivity_ViewBinding implements Unbinder {
  private AliAccountNumberActivity target;

  @UiThread
  public AliAccountNumberActivity_ViewBinding(AliAccountNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliAccountNumberActivity_ViewBinding(AliAccountNumberActivity target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliAccountNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mNumberTv = null;
    target.mTitleBar = null;
  }
}
