/*
 * ButterKnife binding for SexDialog: the constructor looks up the title text, the wheel picker and
 * both buttons in the dialog's decor view, assigns them to the dialog's fields and routes clicks
 * on the two buttons to SexDialog.onClick through debouncing listeners. The two clickable views
 * are also kept here so that unbind can detach their listeners. unbind nulls every bound field and
 * stored view and may run only once; a second call throws IllegalStateException.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

import com.aigestudio.wheelpicker.WheelPicker;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  private View liftTvView;
  private View rightTvView;

  @UiThread
  public SexDialog_ViewBinding(SexDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexDialog_ViewBinding(final SexDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lift_tv, "field 'mLiftTv' and method 'onClick'");
    target.mLiftTv = Utils.castView(view, R.id.lift_tv, "field 'mLiftTv'", TextView.class);
    liftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWheelPicker = Utils.findRequiredViewAsType(source, R.id.WheelPicker, "field 'mWheelPicker'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexDialog target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiftTv = null;
    target.mRightTv = null;
    target.mTitleTv = null;
    target.mWheelPicker = null;

    // Detaching the listeners drops their references to the dialog held by the anonymous classes.
    liftTvView.setOnClickListener(null);
    liftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
