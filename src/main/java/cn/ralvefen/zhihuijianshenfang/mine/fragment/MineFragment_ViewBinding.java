/*
 * Connects MineFragment's view fields and click handling to the views found under a root view, and
 * later releases them. The constructor looks up each required view in source and assigns the typed
 * ones to the fragment's fields. For fifteen views it attaches a listener that forwards every
 * click to the single target.onViewClicked, so the fragment must tell clicks apart by the view it
 * receives. Each clicked view is also kept in a field of its own so that unbind can detach its
 * listener, and unbind may run only once after construction.
 */
package cn.ralvefen.zhihuijianshenfang.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.widget.CommonNumberView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private MineFragment target;

    /**
     * One field per view given a click listener, each set once in the constructor and read only by
     * unbind to remove the listener again.
     */
    private View view2131296701;
    private View view2131296702;
    private View view2131296703;
    private View view2131296497;
    private View view2131296498;
    private View view2131296547;
    private View view2131296548;
    private View view2131296549;
    private View view2131296550;
    private View view2131296577;
    private View view2131296583;
    private View view2131296587;
    private View view2131296965;
    private View view2131297034;
    private View view2131297081;

    /**
     * Must run on the UI thread, after the layout holding every listed id has been inflated into
     * source. If any id is absent, ButterKnife's findRequiredView throws an IllegalStateException
     * whose message uses the quoted description naming the field or method.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so the view is stored in its own field right after
        // lookup and before the next lookup overwrites this variable.
        View view;
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mIvRedUnread = Utils.findRequiredViewAsType(source, R.id.iv_red_unread, "field 'mIvRedUnread'", ImageView.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        // number_community is both a field and a click target, so it is found untyped first, cast
        // for the field, then kept and given a listener; a wrong view type makes castView throw.
        view = Utils.findRequiredView(source, R.id.number_community, "field 'mNumberCommunity' and method 'onViewClicked'");
        target.mNumberCommunity = Utils.castView(view, R.id.number_community, "field 'mNumberCommunity'", CommonNumberView.class);
        view2131296701 = view;
        // ButterKnife's debouncing listener ignores a second click that comes before the main
        // thread re-enables clicks, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on unchanged, so onViewClicked must check its id to
                // pick the action for this counter.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.number_fans, "field 'mNumberFans' and method 'onViewClicked'");
        target.mNumberFans = Utils.castView(view, R.id.number_fans, "field 'mNumberFans'", CommonNumberView.class);
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.number_follow, "field 'mNumberFollow' and method 'onViewClicked'");
        target.mNumberFollow = Utils.castView(view, R.id.number_follow, "field 'mNumberFollow'", CommonNumberView.class);
        view2131296703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views get fields only and no click handling.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.mTvBonusPoints = Utils.findRequiredViewAsType(source, R.id.tv_bonus_points, "field 'mTvBonusPoints'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        // fl_level takes clicks but has no field, so it is stored only in view2131296497 for
        // unbind; the same holds for every lookup below that names just the method.
        view = Utils.findRequiredView(source, R.id.fl_level, "method 'onViewClicked'");
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_mine, "method 'onViewClicked'");
        view2131296498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_bonus_points_exchange, "method 'onViewClicked'");
        view2131296547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_card_holder, "method 'onViewClicked'");
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_custom_service, "method 'onViewClicked'");
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_devices, "method 'onViewClicked'");
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news, "method 'onViewClicked'");
        view2131296577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_center, "method 'onViewClicked'");
        view2131296965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orders_center, "method 'onViewClicked'");
        view2131297034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call through, or these fields and listeners stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call, or a call after the target was cleared, fails here before anything is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later call fail at the check above, even though the
        // code below still works on the local copy.
        this.target = null;

        // Nulling the fragment's fields stops it from keeping views of a destroyed layout
        // reachable.
        target.mIvAvatar = null;
        target.mIvRedUnread = null;
        target.mIvSex = null;
        target.mNumberCommunity = null;
        target.mNumberFans = null;
        target.mNumberFollow = null;
        target.mRefresh = null;
        target.mTvBonusPoints = null;
        target.mTvLevel = null;
        target.mTvNickname = null;

        // Each listener captured target, so removing it keeps the view from holding the fragment;
        // this needs the constructor to have set every field, or this call throws a
        // NullPointerException.
        view2131296701.setOnClickListener(null);
        view2131296701 = null;

        view2131296702.setOnClickListener(null);
        view2131296702 = null;

        view2131296703.setOnClickListener(null);
        view2131296703 = null;

        view2131296497.setOnClickListener(null);
        view2131296497 = null;

        view2131296498.setOnClickListener(null);
        view2131296498 = null;

        view2131296547.setOnClickListener(null);
        view2131296547 = null;

        view2131296548.setOnClickListener(null);
        view2131296548 = null;

        view2131296549.setOnClickListener(null);
        view2131296549 = null;

        view2131296550.setOnClickListener(null);
        view2131296550 = null;

        view2131296577.setOnClickListener(null);
        view2131296577 = null;

        view2131296583.setOnClickListener(null);
        view2131296583 = null;

        view2131296587.setOnClickListener(null);
        view2131296587 = null;

        view2131296965.setOnClickListener(null);
        view2131296965 = null;

        view2131297034.setOnClickListener(null);
        view2131297034 = null;

        view2131297081.setOnClickListener(null);
        // After this, the binding keeps no views or fragment, and only the fragment's non-view
        // state remains.
        view2131297081 = null;

    }
}
