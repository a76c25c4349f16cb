/*
 * Binds the five annotated view fields of ActionTrainingActivity to their views by id, and clears
 * them again on unbind.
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

public class ActionTrainingActivity_ViewBinding implements Unbinder {
    private ActionTrainingActivity target;

    @UiThread
    public ActionTrainingActivity_ViewBinding(ActionTrainingActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist in the
        // activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionTrainingActivity_ViewBinding(ActionTrainingActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewLift = Utils.findRequiredViewAsType(source, R.id.recycler_view_lift, "field 'mRecyclerViewLift'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionTrainingActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity stops holding its views after unbinding.
        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mRecyclerViewLift = null;
        target.mRefresh = null;
        target.mTitleBar = null;
    }
}
