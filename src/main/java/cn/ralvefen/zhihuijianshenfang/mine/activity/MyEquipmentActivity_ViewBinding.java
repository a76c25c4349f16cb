/*
 * Binds the four view fields of MyEquipmentActivity to the views found by id in a source view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as the source. unbind works only once, because it nulls the stored target and a second call
 * throws IllegalStateException.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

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

public class MyEquipmentActivity_ViewBinding implements Unbinder {
    private MyEquipmentActivity target;

    @UiThread
    public MyEquipmentActivity_ViewBinding(MyEquipmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEquipmentActivity_ViewBinding(MyEquipmentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.mRvMyEquipment = Utils.findRequiredViewAsType(source, R.id.rv_my_equipment, "field 'mRvMyEquipment'", RecyclerView.class);
        target.mTbMyEquipment = Utils.findRequiredViewAsType(source, R.id.tb_my_equipment, "field 'mTbMyEquipment'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEquipmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind is caught by the check
        // above.
        this.target = null;

        target.mEmptyView = null;
        target.mRefresh = null;
        target.mRvMyEquipment = null;
        target.mTbMyEquipment = null;
    }
}
