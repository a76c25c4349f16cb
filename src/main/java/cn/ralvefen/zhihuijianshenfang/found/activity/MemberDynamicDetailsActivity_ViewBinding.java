/*
 * Ties MemberDynamicDetailsActivity's layout to its view fields and wires its clickable views. The
 * constructor looks up each view by id in the given root and stores it on the activity. Five of
 * these views also get a click listener, and those views are kept in this object. unbind must come
 * after binding and only once: it clears every field it set, then detaches the five listeners.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * View binding for MemberDynamicDetailsActivity (written by hand in the generated form). The
 * "more" icon goes to onClick; the gym name, like, comment box and follow views go to
 * onViewClicked, which tells them apart by id.
 */
public class MemberDynamicDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. Set to null by unbind, which marks the binding as cleared.
     */
    private MemberDynamicDetailsActivity target;

    /**
     * Clicked views, kept so unbind can detach their listeners.
     */
    private View viewEtEtComment;
    private View viewIvMore;
    private View viewTvIsattention;
    private View viewTvIslike;
    private View viewTvShopName;

    @UiThread
    public MemberDynamicDetailsActivity_ViewBinding(MemberDynamicDetailsActivity target) {
        // Searches the activity's window decor view, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberDynamicDetailsActivity_ViewBinding(final MemberDynamicDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", MZBannerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        // The looked-up view is stored twice: cast into the activity's field, and kept here as a
        // View so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.et_et_comment, "field 'mEtEtComment' and method 'onViewClicked'");
        target.mEtEtComment = Utils.castView(view, R.id.et_et_comment, "field 'mEtEtComment'", TextView.class);
        viewEtEtComment = view;
        // Butter Knife's debouncing listener drops a click that comes right after another one. It
        // passes the clicked view, so onViewClicked can tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other four, this handler takes no view argument; only the more icon
                // uses it.
                target.onClick();
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRvDynamicState = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_state, "field 'mRvDynamicState'", RecyclerView.class);
        target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
        target.mTbMemberDynamicDetails = Utils.findRequiredViewAsType(source, R.id.tb_member_dynamic_details, "field 'mTbMemberDynamicDetails'", TitleBar.class);
        target.mTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_RecyclerView, "field 'mTopicRecyclerView'", RecyclerView.class);
        target.mTopicLl = Utils.findRequiredViewAsType(source, R.id.topic_ll, "field 'mTopicLl'", LinearLayout.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        target.mTvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'mTvDynamicNum'", TextView.class);
        target.mTvEye = Utils.findRequiredViewAsType(source, R.id.tv_eye, "field 'mTvEye'", TextView.class);
        // Follow button: goes to the same onViewClicked handler as the comment box.
        view = Utils.findRequiredView(source, R.id.tv_isattention, "field 'mTvIsattention' and method 'onViewClicked'");
        target.mTvIsattention = Utils.castView(view, R.id.tv_isattention, "field 'mTvIsattention'", TextView.class);
        viewTvIsattention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like button, also handled by onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_islike, "field 'mTvIslike' and method 'onViewClicked'");
        target.mTvIslike = Utils.castView(view, R.id.tv_islike, "field 'mTvIslike'", TextView.class);
        viewTvIslike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
        // Gym name, also handled by onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName' and method 'onViewClicked'");
        target.mTvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        viewTvShopName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        MemberDynamicDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above fails on any later call.
        this.target = null;

        target.mBanner = null;
        target.mEmptyView = null;
        target.mEtEtComment = null;
        target.mIvGender = null;
        target.mIvImg = null;
        target.mIvMore = null;
        target.mRefreshLayout = null;
        target.mRvDynamicState = null;
        target.mRvMember = null;
        target.mTbMemberDynamicDetails = null;
        target.mTopicRecyclerView = null;
        target.mTopicLl = null;
        target.mTvComment = null;
        target.mTvDynamicNum = null;
        target.mTvEye = null;
        target.mTvIsattention = null;
        target.mTvIslike = null;
        target.mTvName = null;
        target.mTvSend = null;
        target.mTvShopName = null;
        target.mTvTime = null;

        // The listeners hold the activity through target, so they are removed from the views and
        // the views are dropped.
        viewEtEtComment.setOnClickListener(null);
        viewEtEtComment = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewTvIsattention.setOnClickListener(null);
        viewTvIsattention = null;
        viewTvIslike.setOnClickListener(null);
        viewTvIslike = null;
        viewTvShopName.setOnClickListener(null);
        viewTvShopName = null;
    }
}
