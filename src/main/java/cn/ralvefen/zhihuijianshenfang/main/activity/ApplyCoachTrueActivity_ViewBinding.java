/*
 * Binds the result screen's five views into ApplyCoachTrueActivity and wires the resubmit text
 * view to the activity's no-argument onClick. Only that one view gets a listener, so it alone is
 * kept for unbind. unbind nulls the five fields, detaches the listener and drops the reference,
 * and throws IllegalStateException if the bindings were already cleared.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class ApplyCoachTrueActivity_ViewBinding implements Unbinder {
  private ApplyCoachTrueActivity target;

  private View view2131297098;

  /**
   * Looks up views in the decor view, so the content layout must be set first or the required
   * lookups throw.
   */
  @UiThread
  public ApplyCoachTrueActivity_ViewBinding(ApplyCoachTrueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCoachTrueActivity_ViewBinding(final ApplyCoachTrueActivity target, View source) {
    this.target = target;

    View view;
    target.mContextTv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'mContextTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The title bar is found under R.id.TitleBar, the same id the activity's @BindView names.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitlebar'", TitleBar.class);
    target.mTypeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'mTypeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.updata_tv, "field 'mUpdataTv' and method 'onClick'");
    target.mUpdataTv = Utils.castView(view, R.id.updata_tv, "field 'mUpdataTv'", TextView.class);
    view2131297098 = view;
    // The clicked view is ignored, because the target handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCoachTrueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContextTv = null;
    target.mTitleTv = null;
    target.mTitlebar = null;
    target.mTypeImg = null;
    target.mUpdataTv = null;

    view2131297098.setOnClickListener(null);
    view2131297098 = null;
  }
}
