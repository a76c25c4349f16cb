/*
 * Wires ShopDetailActivity's annotated view fields and its click handler to the layout, and undoes
 * that wiring. The constructor looks up each required view under the source view, casts it to the
 * field's type, and attaches a debouncing listener to the four clickable views, each forwarding to
 * the activity's onClick. Those four views are also kept in this object's own fields, so unbind
 * can detach their listeners after it has nulled the activity's view fields.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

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
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private ShopDetailActivity target;

    /**
     * The four clickable views, kept so unbind can remove their listeners even after the
     * activity's fields are cleared.
     */
    private View view2131296557;
    private View view2131296589;
    private View view2131296936;
    private View view2131296945;

    @UiThread
    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into its field, stored here
        // and given a listener.
        View view;
        target.mActivityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recyclerView, "field 'mActivityRecyclerView'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mCoachRecyclerView = Utils.findRequiredViewAsType(source, R.id.coach_recyclerView, "field 'mCoachRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296557 = view;
        // DebouncingOnClickListener ignores clicks that arrive while another click is still being
        // handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, which dispatches on the view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        view2131296589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_coach, "field 'mTvAllCoach' and method 'onClick'");
        target.mTvAllCoach = Utils.castView(view, R.id.tv_all_coach, "field 'mTvAllCoach'", TextView.class);
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_card, "field 'mTvBuyCard' and method 'onClick'");
        target.mTvBuyCard = Utils.castView(view, R.id.tv_buy_card, "field 'mTvBuyCard'", TextView.class);
        view2131296945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'mTvPeople'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields leaves the activity with no references to the views after
        // unbinding.
        target.mActivityRecyclerView = null;
        target.mBanner = null;
        target.mCoachRecyclerView = null;
        target.mEmptyView = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mRefreshLayout = null;
        target.mTvAddress = null;
        target.mTvAllCoach = null;
        target.mTvArea = null;
        target.mTvBuyCard = null;
        target.mTvDistance = null;
        target.mTvName = null;
        target.mTvPeople = null;

        // Listeners are detached through the stored views, because the activity's own fields were
        // already nulled above.
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131296945.setOnClickListener(null);
        view2131296945 = null;
    }
}
