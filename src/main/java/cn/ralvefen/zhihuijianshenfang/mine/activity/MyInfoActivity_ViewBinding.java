/*
 * Looks up each MyInfoActivity view field by id under a root view and wires the clickable ones to
 * the activity's handlers. The one-argument constructor uses the window's decor view as the root,
 * so it must run after the activity has set its content view. Each listener is a
 * DebouncingOnClickListener, and each clicked view is also stored here so unbind can remove its
 * listener. unbind clears the activity's fields first and then the listeners.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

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
import cn.ralvefen.zhihuijianshenfang.mine.widget.CommonNumberView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * View binding for MyInfoActivity (written by hand in the generated form). The avatar goes to
 * onClick; the three counters and the modify button go to onViewClicked, which tells them apart
 * by id.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Null marks the binding as released.
     */
    private MyInfoActivity target;

    /**
     * Clicked views, kept so unbind can detach their listeners.
     */
    private View viewBtModify;
    private View viewIvAvatar;
    private View viewNumberCommunity;
    private View viewNumberFans;
    private View viewNumberFollow;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // The decor view is the root of the whole window, so lookups reach any view in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description string is used in that
        // error to name the member that needed the view.
        view = Utils.findRequiredView(source, R.id.bt_modify, "method 'onViewClicked'");
        viewBtModify = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mEtvSignature = Utils.findRequiredViewAsType(source, R.id.etv_signature, "field 'mEtvSignature'", ExpandableTextView.class);
        // The avatar is both a field and a click target. It is found once as a View and then cast,
        // so the field and the listener use the same view.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
        // castView checks the view's type and throws with the description if it does not match.
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        viewIvAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no argument, since the avatar is its only source.
                target.onClick();
            }
        });
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        // Each counter passes its own view, so onViewClicked sees number_community, number_fans or
        // number_follow as the id.
        view = Utils.findRequiredView(source, R.id.number_community, "field 'mNumberCommunity' and method 'onViewClicked'");
        target.mNumberCommunity = Utils.castView(view, R.id.number_community, "field 'mNumberCommunity'", CommonNumberView.class);
        viewNumberCommunity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.number_fans, "field 'mNumberFans' and method 'onViewClicked'");
        target.mNumberFans = Utils.castView(view, R.id.number_fans, "field 'mNumberFans'", CommonNumberView.class);
        viewNumberFans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.number_follow, "field 'mNumberFollow' and method 'onViewClicked'");
        target.mNumberFollow = Utils.castView(view, R.id.number_follow, "field 'mNumberFollow'", CommonNumberView.class);
        viewNumberFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no listener and are only assigned to the activity's fields.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRvMoments = Utils.findRequiredViewAsType(source, R.id.rv_moments, "field 'mRvMoments'", RecyclerView.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvMomentsCount = Utils.findRequiredViewAsType(source, R.id.tv_moments_count, "field 'mTvMomentsCount'", TextView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        MyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before anything else is released, so the null check above guards
        // every later call.
        this.target = null;

        // The activity's view fields become null. Any code reading them after unbind gets null.
        target.mEmptyView = null;
        target.mEtvSignature = null;
        target.mIvAvatar = null;
        target.mIvSex = null;
        target.mNumberCommunity = null;
        target.mNumberFans = null;
        target.mNumberFollow = null;
        target.mRefreshLayout = null;
        target.mRvMoments = null;
        target.mTitlebar = null;
        target.mTvLevel = null;
        target.mTvMomentsCount = null;
        target.mTvNickname = null;

        // Each stored view drops its listener, which holds target, before the stored reference is
        // cleared.
        viewBtModify.setOnClickListener(null);
        viewBtModify = null;
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewNumberCommunity.setOnClickListener(null);
        viewNumberCommunity = null;
        viewNumberFans.setOnClickListener(null);
        viewNumberFans = null;
        viewNumberFollow.setOnClickListener(null);
        viewNumberFollow = null;
    }
}
