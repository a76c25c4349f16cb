/*
 * Looks up the three views of StoresCommunityActivity by id, stores them in its fields, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails with the field name in its message when an id is absent or the view
 * has the wrong type.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoresCommunityActivity_ViewBinding implements Unbinder {
  private StoresCommunityActivity target;

  @UiThread
  public StoresCommunityActivity_ViewBinding(StoresCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresCommunityActivity_ViewBinding(StoresCommunityActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTbStoresCommunity = Utils.findRequiredViewAsType(source, R.id.tb_stores_community, "field 'mTbStoresCommunity'", TitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresCommunityActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mTbStoresCommunity = null;
    target.mViewPager = null;
  }
}
