/*
 * Butter Knife binding that looks up the empty view, refresh layout and list by id in the inflated
 * view, stores them in the fragment, and nulls them on unbind.
 */
package cn.ralvefen.zhihuijianshenfang.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.zhihuijianshenfang.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CoachFragment_ViewBinding implements Unbinder {
  private CoachFragment target;

  @UiThread
  public CoachFragment_ViewBinding(CoachFragment target, View source) {
    this.target = target;

    // A missing view or one of another type makes the lookup fail with a message naming the field.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mRvMyEquipment = Utils.findRequiredViewAsType(source, R.id.rv_my_equipment, "field 'mRvMyEquipment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachFragment target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRefresh = null;
    target.mRvMyEquipment = null;
  }
}
