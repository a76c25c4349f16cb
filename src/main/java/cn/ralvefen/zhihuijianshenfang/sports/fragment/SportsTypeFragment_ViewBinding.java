/*
 * Connects SportsTypeFragment's fields to the views in an inflated layout and sends clicks on the
 * statistics and start texts to the fragment's onClick. unbind later nulls those fields and
 * removes both listeners, which is what the fragment's null check before drawing relies on; a
 * second unbind throws.
 */
package cn.ralvefen.zhihuijianshenfang.sports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class SportsTypeFragment_ViewBinding implements Unbinder {
  private SportsTypeFragment target;

  /**
   * Kept, like view2131296833 below, only so unbind can remove the click listener it set.
   */
  private View view2131296428;

  private View view2131296833;

  @UiThread
  public SportsTypeFragment_ViewBinding(final SportsTypeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of another class, ends binding with an
    // exception.
    target.mAerobicTv = Utils.findRequiredViewAsType(source, R.id.aerobic_tv, "field 'mAerobicTv'", TextView.class);
    target.mAnaerobicTv = Utils.findRequiredViewAsType(source, R.id.anaerobic_tv, "field 'mAnaerobicTv'", TextView.class);
    // The clickable texts are looked up once as plain views, so the same object is both cast into
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.data_statistics_tv, "field 'mDataStatisticsTv' and method 'onClick'");
    target.mDataStatisticsTv = Utils.castView(view, R.id.data_statistics_tv, "field 'mDataStatisticsTv'", TextView.class);
    view2131296428 = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJourneyTv = Utils.findRequiredViewAsType(source, R.id.journey_tv, "field 'mJourneyTv'", TextView.class);
    target.mLeagueNumberTv = Utils.findRequiredViewAsType(source, R.id.league_number_tv, "field 'mLeagueNumberTv'", TextView.class);
    target.mNnumberTv = Utils.findRequiredViewAsType(source, R.id.nnumber_tv, "field 'mNnumberTv'", TextView.class);
    target.mShaerImgLl = Utils.findRequiredViewAsType(source, R.id.shaer_img_ll, "field 'mShaerImgLl'", LinearLayout.class);
    target.mShareLl = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'mShareLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'mShareTv' and method 'onClick'");
    target.mShareTv = Utils.castView(view, R.id.share_tv, "field 'mShareTv'", TextView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTrainerNumberTv = Utils.findRequiredViewAsType(source, R.id.trainer_number_tv, "field 'mTrainerNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsTypeFragment target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAerobicTv = null;
    target.mAnaerobicTv = null;
    target.mDataStatisticsTv = null;
    target.mJourneyTv = null;
    target.mLeagueNumberTv = null;
    target.mNnumberTv = null;
    target.mShaerImgLl = null;
    target.mShareLl = null;
    target.mShareTv = null;
    target.mTrainerNumberTv = null;

    // Removing the listeners stops the views from holding the fragment through the listeners'
    // captured target.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
  }
}
