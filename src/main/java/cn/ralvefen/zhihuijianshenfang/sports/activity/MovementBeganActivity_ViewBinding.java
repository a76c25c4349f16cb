/*
 * Binds MovementBeganActivity's view fields by their layout ids and sends clicks on its four image
 * buttons to the activity's onClick. Each button gets a debouncing listener, and the button view
 * is also held here so unbind can detach it. unbind nulls every bound field and listener and may
 * run only once: a second call throws.
 */
package cn.ralvefen.zhihuijianshenfang.sports.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

import com.ralvefen.dlcamapmodule.DLCMap;

public class MovementBeganActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings already released.
   */
  private MovementBeganActivity target;

  /**
   * Button views are kept apart from the target's fields so their listeners can be removed after
   * those fields are nulled.
   */
  private View locontionImgView;

  private View pauseImgView;

  private View startImgView;

  private View stopImgView;

  @UiThread
  public MovementBeganActivity_ViewBinding(MovementBeganActivity target) {
    // Uses the activity's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovementBeganActivity_ViewBinding(final MovementBeganActivity target, View source) {
    this.target = target;

    View view;
    target.mIsPaussFl = Utils.findRequiredViewAsType(source, R.id.is_pauss_fl, "field 'mIsPaussFl'", FrameLayout.class);
    target.mKilometreTv = Utils.findRequiredViewAsType(source, R.id.kilometre_tv, "field 'mKilometreTv'", TextView.class);
    target.mLiftNumberTv = Utils.findRequiredViewAsType(source, R.id.lift_number_tv, "field 'mLiftNumberTv'", TextView.class);
    // Throws with this description if the layout has no view with this id, so a missing button
    // fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.locontion_img, "field 'mLocontionImg' and method 'onClick'");
    target.mLocontionImg = Utils.castView(view, R.id.locontion_img, "field 'mLocontionImg'", ImageView.class);
    locontionImgView = view;
    // The debouncing listener ignores a repeat click that arrives while an earlier one is still
    // pending, then calls onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", DLCMap.class);
    view = Utils.findRequiredView(source, R.id.pause_img, "field 'mPauseImg' and method 'onClick'");
    target.mPauseImg = Utils.castView(view, R.id.pause_img, "field 'mPauseImg'", ImageView.class);
    pauseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRightNumberTv = Utils.findRequiredViewAsType(source, R.id.right_number_tv, "field 'mRightNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_img, "field 'mStartImg' and method 'onClick'");
    target.mStartImg = Utils.castView(view, R.id.start_img, "field 'mStartImg'", ImageView.class);
    startImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_img, "field 'mStopImg' and method 'onClick'");
    target.mStopImg = Utils.castView(view, R.id.stop_img, "field 'mStopImg'", ImageView.class);
    stopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovementBeganActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsPaussFl = null;
    target.mKilometreTv = null;
    target.mLiftNumberTv = null;
    target.mLocontionImg = null;
    target.mMap = null;
    target.mPauseImg = null;
    target.mRightNumberTv = null;
    target.mStartImg = null;
    target.mStopImg = null;
    target.mTimeTv = null;
    target.mTitleTv = null;
    target.mTypeTv = null;

    // Detaching the listeners drops their references to the activity.
    locontionImgView.setOnClickListener(null);
    locontionImgView = null;
    pauseImgView.setOnClickListener(null);
    pauseImgView = null;
    startImgView.setOnClickListener(null);
    startImgView = null;
    stopImgView.setOnClickListener(null);
    stopImgView = null;
  }
}
