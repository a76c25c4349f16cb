/*
 * Binds GuideMessageActivity's five views and wires the play frame's click to the activity's
 * onClick. The play frame is looked up once, cast to FrameLayout and kept in playFlView, so unbind
 * can remove its listener. unbind nulls every bound field and throws if it is called a second
 * time.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class GuideMessageActivity_ViewBinding implements Unbinder {
  private GuideMessageActivity target;

  private View playFlView;

  @UiThread
  public GuideMessageActivity_ViewBinding(GuideMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideMessageActivity_ViewBinding(final GuideMessageActivity target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    View view;
    // The description text names both the field and the click method, so a missing play_fl view
    // fails with a message covering both.
    view = Utils.findRequiredView(source, R.id.play_fl, "field 'mPlayFl' and method 'onClick'");
    target.mPlayFl = Utils.castView(view, R.id.play_fl, "field 'mPlayFl'", FrameLayout.class);
    playFlView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start the player twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mPlayFl = null;
    target.mTitleBar = null;
    target.mTvTitle = null;
    target.mWebView = null;

    // Removing the listener drops its reference to the activity. This works only on the first
    // unbind, since playFlView is nulled afterwards.
    playFlView.setOnClickListener(null);
    playFlView = null;
  }
}
