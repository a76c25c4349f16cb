/*
 * Binds three required views from a view tree onto an AptitudeActivity's fields, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root
 * to search.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import com.zhouwei.mzbanner.MZBannerView;

public class AptitudeActivity_ViewBinding implements Unbinder {
  private AptitudeActivity target;

  @UiThread
  public AptitudeActivity_ViewBinding(AptitudeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AptitudeActivity_ViewBinding(AptitudeActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without banner, emptyView or titleBar, or with one of
    // another type, fails here instead of leaving a null field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", MZBannerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AptitudeActivity target = this.target;
    // The target is cleared first, so unbind works only once; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mEmptyView = null;
    target.mTitleBar = null;
  }
}
