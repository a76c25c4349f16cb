/*
 * Connects a StatureDialog to its layout by looking up the four views by id in a root view,
 * storing them in the dialog's fields and routing clicks on the two buttons to onViewClicked. A
 * lookup fails with an exception naming the field if a view is missing or has the wrong type.
 * unbind reverses all of this once, and a second call throws IllegalStateException.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

import com.aigestudio.wheelpicker.WheelPicker;

public class StatureDialog_ViewBinding implements Unbinder {
  private StatureDialog target;

  private View liftTvView;
  private View rightTvView;

  @UiThread
  public StatureDialog_ViewBinding(StatureDialog target) {
    // The dialog window's decor view is the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatureDialog_ViewBinding(final StatureDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lift_tv, "field 'mLiftTv' and method 'onViewClicked'");
    target.mLiftTv = Utils.castView(view, R.id.lift_tv, "field 'mLiftTv'", TextView.class);
    liftTvView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap on the button
    // normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWheelPicker = Utils.findRequiredViewAsType(source, R.id.WheelPicker, "field 'mWheelPicker'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatureDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiftTv = null;
    target.mRightTv = null;
    target.mTitleTv = null;
    target.mWheelPicker = null;

    // The button views are kept in their own fields so their click listeners can still be removed
    // here after the target's fields are cleared.
    liftTvView.setOnClickListener(null);
    liftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
