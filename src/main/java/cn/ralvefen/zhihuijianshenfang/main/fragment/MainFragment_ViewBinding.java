/*
 * Writes MainFragment's views into its fields and routes clicks on four of them to the fragment's
 * onClick. The constructor finds each view by id and fails at once if one is missing or has
 * another type. It also keeps the clickable views in fields, and unbind nulls every fragment field
 * and removes the four listeners. Clicks pass through DebouncingOnClickListener, which ignores
 * further debounced clicks until the main thread re-enables them after the current one.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.widget.RxTextViewVerticalMore;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * View binding for MainFragment (written by hand in the generated form). The scan icon, the
 * city label, the "more stores" row and the news marquee go to onClick, which tells them apart
 * by id.
 */
public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind uses the null to detect a second call.
     */
    private MainFragment target;

    /**
     * Clicked views, kept so unbind can detach their listeners.
     */
    private View viewRightImg;
    private View viewLiftTv;
    private View viewMoreFl;
    private View viewSLiveLl;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // view is reused for each clickable view: it is found, cast into the fragment field, kept
        // for unbind and then given a listener.
        View view;
        // The description names both the field and the method, so the error on a missing id points
        // to both uses.
        view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
        target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
        viewRightImg = view;
        // target is final so this listener can reach it, and onClick receives the clicked view
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lift_tv, "field 'mLiftTv' and method 'onClick'");
        target.mLiftTv = Utils.castView(view, R.id.lift_tv, "field 'mLiftTv'", TextView.class);
        viewLiftTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_fl, "field 'mMoreFl' and method 'onClick'");
        target.mMoreFl = Utils.castView(view, R.id.more_fl, "field 'mMoreFl'", FrameLayout.class);
        viewMoreFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get no listener, so each is found and cast in one call.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", MZBannerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recycler_view, "field 'mShopRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.mAdvertisingImg = Utils.findRequiredViewAsType(source, R.id.advertising_img, "field 'mAdvertisingImg'", ImageView.class);
        target.mCvAdvertisingImg = Utils.findRequiredViewAsType(source, R.id.cv_advertising_img, "field 'mCvAdvertisingImg'", CardView.class);
        target.mSLiveTopTv = Utils.findRequiredViewAsType(source, R.id.s_live_top_tv, "field 'mSLiveTopTv'", TextView.class);
        target.mSLiveBottomTv = Utils.findRequiredViewAsType(source, R.id.s_live_bottom_tv, "field 'mSLiveBottomTv'", TextView.class);
        // The news row is clickable like the first three and goes through the same steps.
        view = Utils.findRequiredView(source, R.id.s_live_ll, "field 'mSLiveLl' and method 'onClick'");
        target.mSLiveLl = Utils.castView(view, R.id.s_live_ll, "field 'mSLiveLl'", LinearLayout.class);
        viewSLiveLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mUpview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'mUpview1'", RxTextViewVerticalMore.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails at the check above.
        this.target = null;

        // Nulling the fields lets the fragment drop its views when they are destroyed.
        target.mRightImg = null;
        target.mLiftTv = null;
        target.mMoreFl = null;
        target.mBanner = null;
        target.mRecyclerView = null;
        target.mShopRecyclerView = null;
        target.mEmptyView = null;
        target.mRefresh = null;
        target.mAdvertisingImg = null;
        target.mCvAdvertisingImg = null;
        target.mSLiveTopTv = null;
        target.mSLiveBottomTv = null;
        target.mSLiveLl = null;
        target.mUpview1 = null;

        // Each listener holds target, so removing them stops the views from keeping the fragment
        // reachable; the saved view references are then dropped too.
        viewRightImg.setOnClickListener(null);
        viewRightImg = null;
        viewLiftTv.setOnClickListener(null);
        viewLiftTv = null;
        viewMoreFl.setOnClickListener(null);
        viewMoreFl = null;
        viewSLiveLl.setOnClickListener(null);
        viewSLiveLl = null;
    }
}
