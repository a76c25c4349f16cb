/*
 * Connects AssociationActivity's four view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * fills each field from the given root. unbind nulls all four fields so the activity no longer
 * holds its views.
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

public class AssociationActivity_ViewBinding implements Unbinder {
	private AssociationActivity target;

	@UiThread
	public AssociationActivity_ViewBinding(AssociationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AssociationActivity_ViewBinding(AssociationActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an exception naming the field if the id is missing or the
		// view has another type, so a layout lacking any of these ids cannot bind.
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
		target.mRvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_association, "field 'mRvAssociation'", RecyclerView.class);
		target.mTbAssociation = Utils.findRequiredViewAsType(source, R.id.tb_association, "field 'mTbAssociation'", TitleBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AssociationActivity target = this.target;
		// target is cleared before the fields are nulled, so calling unbind a second time throws
		// instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEmptyView = null;
		target.mRefreshLayout = null;
		target.mRvAssociation = null;
		target.mTbAssociation = null;
	}
}
