/*
 * Butter Knife view binding for the poster screen: the constructor looks up five required views
 * (text field, background frame, background image, logo and title bar) in a source view and stores
 * them in the activity's fields. unbind later clears those fields, so the activity stops holding
 * the views. The one-argument constructor uses the activity window's decor view as the source. A
 * missing id or a view of the wrong type makes the lookup throw at bind time. Each binding can be
 * unbound only once.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class PostersGenerateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks this binding as cleared.
   */
  private PostersGenerateActivity target;

  @UiThread
  public PostersGenerateActivity_ViewBinding(PostersGenerateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostersGenerateActivity_ViewBinding(PostersGenerateActivity target, View source) {
    this.target = target;

    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mFlBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'mFlBg'", FrameLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTbPostersGenerate = Utils.findRequiredViewAsType(source, R.id.tb_posters_generate, "field 'mTbPostersGenerate'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostersGenerateActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtText = null;
    target.mFlBg = null;
    target.mIvBg = null;
    target.mIvLogo = null;
    target.mTbPostersGenerate = null;
  }
}
