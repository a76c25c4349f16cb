/*
 * Binds the three annotated views of an AdvisoryActivity by resource id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup throws an
 * exception naming the field if the view is missing or has the wrong type. unbind nulls its target
 * first, so calling it a second time throws IllegalStateException.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AdvisoryActivity_ViewBinding implements Unbinder {
  private AdvisoryActivity target;

  @UiThread
  public AdvisoryActivity_ViewBinding(AdvisoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvisoryActivity_ViewBinding(AdvisoryActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mTitleBar = null;
    target.mViewPager = null;
  }
}
