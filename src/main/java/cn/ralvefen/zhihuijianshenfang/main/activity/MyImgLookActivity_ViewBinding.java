/*
 * Binds MyImgLookActivity's photo view and title bar from the window's decor view or a given root.
 * Binding fails if either id is absent or the view has another type. unbind nulls both fields and
 * throws if it is run twice.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import uk.co.senab.photoview.PhotoView;

public class MyImgLookActivity_ViewBinding implements Unbinder {
  private MyImgLookActivity target;

  @UiThread
  public MyImgLookActivity_ViewBinding(MyImgLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyImgLookActivity_ViewBinding(MyImgLookActivity target, View source) {
    this.target = target;

    target.mPhotoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'mPhotoview'", PhotoView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyImgLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail the check above.
    this.target = null;

    target.mPhotoview = null;
    target.mTitlebar = null;
  }
}
