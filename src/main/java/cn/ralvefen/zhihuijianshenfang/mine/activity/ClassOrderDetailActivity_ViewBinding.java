/*
 * Attaches the order-detail screen's views to the activity's fields and later detaches them. The
 * one-argument constructor searches the activity's whole window through its decor view and
 * delegates to the two-argument one. That constructor looks up each id under the given root and
 * assigns the cast view to the matching activity field. unbind releases those references and nulls
 * its own target, so it can run only once per binding, and any later call throws. Construction
 * must happen after the layout is set, since every lookup requires its view to exist.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class ClassOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private ClassOrderDetailActivity target;

    @UiThread
    public ClassOrderDetailActivity_ViewBinding(ClassOrderDetailActivity target) {
        // The decor view is the window's root, so every view in the activity's content layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassOrderDetailActivity_ViewBinding(ClassOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing under
        // source or the view is not of the given class. A layout change that drops or retypes one
        // of these views therefore fails here at construction instead of later.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mLlFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'mLlFinishTime'", LinearLayout.class);
        target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'mLlPayTime'", LinearLayout.class);
        // R.id.TitleBar is spelled with a capital and is a different resource id from the
        // lowercase titleBar that CouponActivity binds.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'mTvClassCount'", TextView.class);
        target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'mTvFinishTime'", TextView.class);
        target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'mTvOrderCode'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassOrderDetailActivity target = this.target;
        // A second unbind is rejected with an exception instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so this binding no longer keeps the
        // activity reachable.
        this.target = null;

        // Nulling every bound view lets the view tree be freed even while the activity object is
        // still referenced.
        target.mIvAvatar = null;
        target.mLlFinishTime = null;
        target.mLlPayTime = null;
        target.mTitleBar = null;
        target.mTvClassCount = null;
        target.mTvFinishTime = null;
        target.mTvGoodsCount = null;
        target.mTvName = null;
        target.mTvOrderCode = null;
        target.mTvOrderTime = null;
        target.mTvPayStatus = null;
        target.mTvPayTime = null;
        target.mTvPrice = null;
        target.mTvShopAddress = null;
        target.mTvShopName = null;
        target.mTvTime = null;
        target.mTvTitle = null;
        target.mTvTotalPrice = null;
    }
}
