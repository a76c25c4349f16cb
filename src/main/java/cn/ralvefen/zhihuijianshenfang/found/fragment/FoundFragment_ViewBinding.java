/*
 * Binds FoundFragment's indicator and pager fields from the inflated layout and sends taps on
 * tv_issue to onViewClicked. tv_issue has no field, so only its view is kept, for unbind. unbind
 * works once: it clears both fields and the listener, and throws IllegalStateException if called
 * again.
 */
package cn.ralvefen.zhihuijianshenfang.found.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  /**
   * The tv_issue view, kept so unbind can remove its click listener.
   */
  private View view2131297004;

  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The view is required only for its click method, so it is never cast or stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_issue, "method 'onViewClicked'");
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    // Removes the listener that holds the fragment through target.
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
  }
}
