/*
 * Fills SshopActivity's six view fields by id from a view tree and clears them again on unbind, so
 * those fields hold views only between construction and unbind.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class SshopActivity_ViewBinding implements Unbinder {

    private SshopActivity target;

    @UiThread
    public SshopActivity_ViewBinding(SshopActivity target) {
        // The one-argument form searches the activity's whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SshopActivity_ViewBinding(SshopActivity target, View source) {
        this.target = target;
        // Each lookup needs the id to exist and match the given type; the quoted text names the
        // field in the error raised otherwise.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", MZBannerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.mShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recycler_view, "field 'mShopRecyclerView'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SshopActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above catches any later call.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mBanner = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mRefresh = null;
        target.mShopRecyclerView = null;
        target.mTitleBar = null;
    }
}
