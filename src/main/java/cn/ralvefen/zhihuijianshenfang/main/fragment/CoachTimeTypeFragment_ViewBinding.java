/*
 * Finds the fragment's list, refresh layout and empty view in the inflated root, writes them into
 * the fragment's fields, and unbind writes null back. Each lookup throws at once if the id is
 * missing or the view has another type, so the layout must contain all three.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * View binding for CoachTimeTypeFragment (written by hand in the generated form): the list,
 * its refresh layout (id recycler) and the empty view.
 */
public class CoachTimeTypeFragment_ViewBinding implements Unbinder {
    private CoachTimeTypeFragment target;

    @UiThread
    public CoachTimeTypeFragment_ViewBinding(CoachTimeTypeFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachTimeTypeFragment target = this.target;
        // A second unbind throws because the first one set target to null; after unbind, this
        // object no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefresh = null;
        target.mEmptyView = null;
    }
}
