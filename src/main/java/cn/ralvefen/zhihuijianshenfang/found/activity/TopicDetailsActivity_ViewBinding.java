/*
 * Wires TopicDetailsActivity's views into its fields, hooks the people-count view to the
 * activity's onViewClicked, and undoes both on unbind. The constructor needs the activity's layout
 * already in place, since every lookup is required and fails when its id is absent. Unbind may run
 * only once; after it the fields are null and the click listener is gone.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * View binding for TopicDetailsActivity (written by hand in the generated form). Only the people
 * count is clickable; it goes to onViewClicked.
 */
public class TopicDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null here is how unbind tells that the
     * bindings are already gone.
     */
    private TopicDetailsActivity target;

    /**
     * Kept so unbind can detach its listener.
     */
    private View viewTvPeopleNum;

    @UiThread
    public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
        // Searching from the decor view lets the lookups reach any view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing or the view
        // has another type, so a layout change shows up at bind time rather than as a later null
        // field.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRvDynamicState = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_state, "field 'mRvDynamicState'", RecyclerView.class);
        target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
        target.mTbTopicsDetails = Utils.findRequiredViewAsType(source, R.id.tb_topics_details, "field 'mTbTopicsDetails'", TitleBar.class);
        target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvDynamicCondition = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_condition, "field 'mTvDynamicCondition'", TextView.class);
        target.mTvDynamicConditionNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_condition_num, "field 'mTvDynamicConditionNum'", TextView.class);
        // The people-count view is fetched untyped first because the same object serves both as
        // the typed field and as the holder of the click listener.
        view = Utils.findRequiredView(source, R.id.tv_people_num, "field 'mTvPeopleNum' and method 'onViewClicked'");
        target.mTvPeopleNum = Utils.castView(view, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
        viewTvPeopleNum = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // re-enabled clicks, so quick repeated taps do not all reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not forwarded, since onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        TopicDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a later call fails at the check above instead of
        // nulling the fields again.
        this.target = null;

        target.mEmptyView = null;
        target.mIvImg = null;
        target.mIvMore = null;
        target.mRefreshLayout = null;
        target.mRvDynamicState = null;
        target.mRvMember = null;
        target.mTbTopicsDetails = null;
        target.mTvAttention = null;
        target.mTvContent = null;
        target.mTvDynamicCondition = null;
        target.mTvDynamicConditionNum = null;
        target.mTvPeopleNum = null;
        target.mTvTitle = null;

        // Detaching the listener drops the view's reference to the anonymous class, which holds
        // the activity.
        viewTvPeopleNum.setOnClickListener(null);
        viewTvPeopleNum = null;
    }
}
