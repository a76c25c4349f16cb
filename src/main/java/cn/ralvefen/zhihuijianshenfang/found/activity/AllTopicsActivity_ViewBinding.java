/*
 * Connects AllTopicsActivity's four view fields to the views in its layout, and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one fills
 * each field from the given root. unbind nulls all four fields so the activity no longer holds its
 * views.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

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

public class AllTopicsActivity_ViewBinding implements Unbinder {
	private AllTopicsActivity target;

	@UiThread
	public AllTopicsActivity_ViewBinding(AllTopicsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AllTopicsActivity_ViewBinding(AllTopicsActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an exception naming the field if the id is absent or the
		// view has another type, so binding fails at once on a mismatched layout.
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
		target.mRvAllTopics = Utils.findRequiredViewAsType(source, R.id.rv_all_topics, "field 'mRvAllTopics'", RecyclerView.class);
		target.mTbAllTopics = Utils.findRequiredViewAsType(source, R.id.tb_all_topics, "field 'mTbAllTopics'", TitleBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AllTopicsActivity target = this.target;
		// target is cleared before the fields are nulled, so a second unbind call throws instead
		// of running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEmptyView = null;
		target.mRefreshLayout = null;
		target.mRvAllTopics = null;
		target.mTbAllTopics = null;
	}
}
