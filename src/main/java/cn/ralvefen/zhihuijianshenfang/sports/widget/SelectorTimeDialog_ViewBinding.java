/*
 * Binds a SelectorTimeDialog's six date wheels and its two text buttons to the dialog's fields.
 * Clicks on the cancel and submit views are sent to the dialog's single onClick, and unbind
 * reverses all of this. The one-argument constructor uses the dialog window's decor view as the
 * search root and passes it to the two-argument constructor. That constructor looks up each view
 * by id, and ButterKnife throws if a view is missing or has the wrong type.
 */
package cn.ralvefen.zhihuijianshenfang.sports.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

public class SelectorTimeDialog_ViewBinding implements Unbinder {
  private SelectorTimeDialog target;

  private View mTvCancelView;

  private View mTvSubmitView;

  @UiThread
  public SelectorTimeDialog_ViewBinding(SelectorTimeDialog target) {
    // The dialog's window must already exist here, because its decor view is the root searched for
    // every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorTimeDialog_ViewBinding(final SelectorTimeDialog target, View source) {
    this.target = target;

    target.mEndDay = Utils.findRequiredViewAsType(source, R.id.end_day, "field 'mEndDay'", WheelDayPicker.class);
    target.mEndMonth = Utils.findRequiredViewAsType(source, R.id.end_month, "field 'mEndMonth'", WheelMonthPicker.class);
    target.mEndYear = Utils.findRequiredViewAsType(source, R.id.end_year, "field 'mEndYear'", WheelYearPicker.class);
    target.mStartDay = Utils.findRequiredViewAsType(source, R.id.start_day, "field 'mStartDay'", WheelDayPicker.class);
    target.mStartMonth = Utils.findRequiredViewAsType(source, R.id.start_month, "field 'mStartMonth'", WheelMonthPicker.class);
    target.mStartYear = Utils.findRequiredViewAsType(source, R.id.start_year, "field 'mStartYear'", WheelYearPicker.class);
    View view;
    // The cancel view is fetched once as a plain View. That one instance is cast into the field
    // and also kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    mTvCancelView = view;
    // Cancel and submit both call the same onClick, so the clicked View passed as p0 is what tells
    // them apart. The debouncing listener ignores quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorTimeDialog target = this.target;
    // target is cleared first, so a second call to unbind throws here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEndDay = null;
    target.mEndMonth = null;
    target.mEndYear = null;
    target.mStartDay = null;
    target.mStartMonth = null;
    target.mStartYear = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;

    // The listeners are removed so the views no longer hold anonymous classes that reference the
    // dialog.
    mTvCancelView.setOnClickListener(null);
    mTvCancelView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
  }
}
