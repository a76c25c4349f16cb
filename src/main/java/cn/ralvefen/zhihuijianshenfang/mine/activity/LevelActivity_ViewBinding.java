/*
 * Finds LevelActivity's eight views under a root view: the level texts, the progress bar, the
 * title bar and the rule WebView. It assigns them to the activity's fields, and unbind clears them
 * again. Each lookup is required and type-checked, so a missing id or mismatched view type fails
 * when the activity binds rather than later. Nothing here registers a listener.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    // The window's decor view is the top-level view, so lookups cover the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    target.mLevelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'mLevelName'", TextView.class);
    target.mProgressBarLevel = Utils.findRequiredViewAsType(source, R.id.progress_bar_level, "field 'mProgressBarLevel'", ProgressBar.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvLevelCurrent = Utils.findRequiredViewAsType(source, R.id.tv_level_current, "field 'mTvLevelCurrent'", TextView.class);
    target.mTvLevelUp = Utils.findRequiredViewAsType(source, R.id.tv_level_up, "field 'mTvLevelUp'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelName = null;
    target.mProgressBarLevel = null;
    target.mTitlebar = null;
    target.mTvExp = null;
    target.mTvLevel = null;
    target.mTvLevelCurrent = null;
    target.mTvLevelUp = null;
    target.mTvRule = null;
  }
}
