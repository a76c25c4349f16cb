/*
 * Binds CoachDetailActivity's seventeen views to its fields and routes taps on three of them to
 * the activity's single onClick, passing the tapped view. Each of those three views is kept in its
 * own field so unbind can remove its listener; unbind then nulls every field. The constructor
 * needs the activity's layout in place, since every lookup is required, and unbind may run only
 * once.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.widget.RatingBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * View binding for CoachDetailActivity (written by hand in the generated form). The bookable
 * time row, the description and the evaluation row go to onClick, which tells them apart by id.
 */
public class CoachDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind rejects a second call.
     */
    private CoachDetailActivity target;

    /**
     * Clicked views, kept so unbind can detach their listeners.
     */
    private View viewLlTime;
    private View viewTvDescription;
    private View viewLlAppraise;

    @UiThread
    public CoachDetailActivity_ViewBinding(CoachDetailActivity target) {
        // Searching from the decor view lets the lookups reach any view in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachDetailActivity_ViewBinding(final CoachDetailActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a wrong type fails with the quoted text.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
        target.mClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_recyclerView, "field 'mClassRecyclerView'", RecyclerView.class);
        target.mPlaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.place_recyclerView, "field 'mPlaceRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAppraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_appraise_num, "field 'mTvAppraiseNum'", TextView.class);
        target.mTvCoachLevel = Utils.findRequiredViewAsType(source, R.id.tv_coach_level, "field 'mTvCoachLevel'", TextView.class);
        target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mTvStar'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        // Clickable views are fetched untyped and then cast, because the same object serves as the
        // typed field and as the owner of the listener.
        view = Utils.findRequiredView(source, R.id.ll_appraise, "field 'mLlAppraise' and method 'onClick'");
        target.mLlAppraise = Utils.castView(view, R.id.ll_appraise, "field 'mLlAppraise'", LinearLayout.class);
        viewLlAppraise = view;
        // The debouncing listener drops a tap that comes before the main thread re-enables clicks,
        // so quick repeated taps do not all reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is forwarded so that onClick can tell the three sources apart by
                // id.
                target.onClick(p0);
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
        target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        viewLlTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Goes to the same onClick as the evaluation row; here p0 is the time row.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_description, "field 'mTvDescription' and method 'onClick'");
        target.mTvDescription = Utils.castView(view, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        viewTvDescription = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Goes to the same onClick as the other two; here p0 is the description view.
                target.onClick(p0);
            }
        });
        target.mTvBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_banner_indicator, "field 'mTvBannerIndicator'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachDetailActivity target = this.target;
        // Unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call is caught by the check above.
        this.target = null;

        target.mBanner = null;
        target.mClassRecyclerView = null;
        target.mPlaceRecyclerView = null;
        target.mEmptyView = null;
        target.mRefreshLayout = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvAppraiseNum = null;
        target.mTvCoachLevel = null;
        target.mTvStar = null;
        target.mRatingBar = null;
        target.mTvTotal = null;
        target.mLlAppraise = null;
        target.mTitleBar = null;
        target.mLlTime = null;
        target.mTvDescription = null;
        target.mTvBannerIndicator = null;

        // Removing each listener drops the view's reference to an anonymous class that holds the
        // activity; the order of the three pairs does not matter.
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
        viewTvDescription.setOnClickListener(null);
        viewTvDescription = null;
        viewLlAppraise.setOnClickListener(null);
        viewLlAppraise = null;
    }
}
