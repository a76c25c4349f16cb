/*
 * Binds the confirm-order screen's views from a layout root into the activity's fields and routes
 * clicks on three of them to the activity's `onClick`. Binding runs once in the constructor, and
 * `unbind` reverses it exactly once. Each required lookup fails at construction if its id is
 * absent from the layout or has the wrong type. Because the activity's fields are cleared during
 * unbind, the binding keeps its own references to the three clickable views so it can remove their
 * listeners afterward.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class SshopConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`, which is how a second unbind call is detected.
     */
    private SshopConfirmOrderActivity target;

    /**
     * Kept only so `unbind` can detach listeners after the activity's fields are nulled.
     */
    private View discountsFlView;
    private View flSelectAddressView;
    private View payTvView;

    @UiThread
    public SshopConfirmOrderActivity_ViewBinding(SshopConfirmOrderActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SshopConfirmOrderActivity_ViewBinding(final SshopConfirmOrderActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message raised when the id is
        // missing or the view is not a `TextView`.
        target.mAddAddressTv = Utils.findRequiredViewAsType(source, R.id.add_address_tv, "field 'mAddAddressTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        View view;
        // Clickable views are looked up once and cast separately, so the same view object can be
        // stored in the field, saved for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.discounts_fl, "field 'mDiscountsFl' and method 'onClick'");
        target.mDiscountsFl = Utils.castView(view, R.id.discounts_fl, "field 'mDiscountsFl'", FrameLayout.class);
        discountsFlView = view;
        // `DebouncingOnClickListener` ignores a repeat click that arrives before its pending
        // re-enable runs, so a fast double tap reaches `onClick` once; the activity must branch on
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDiscountsMoneyTv = Utils.findRequiredViewAsType(source, R.id.discounts_money_tv, "field 'mDiscountsMoneyTv'", TextView.class);
        target.mDiscountsTv = Utils.findRequiredViewAsType(source, R.id.discounts_tv, "field 'mDiscountsTv'", TextView.class);
        target.mEndPayMoneyTy = Utils.findRequiredViewAsType(source, R.id.end_pay_money_ty, "field 'mEndPayMoneyTy'", TextView.class);
        target.mFlDiscount = Utils.findRequiredViewAsType(source, R.id.fl_discount, "field 'mFlDiscount'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_select_address, "field 'mFlSelectAddress' and method 'onClick'");
        target.mFlSelectAddress = Utils.castView(view, R.id.fl_select_address, "field 'mFlSelectAddress'", FrameLayout.class);
        flSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFreightMoneyTv = Utils.findRequiredViewAsType(source, R.id.freight_money_tv, "field 'mFreightMoneyTv'", TextView.class);
        target.mHejiMoneyTv = Utils.findRequiredViewAsType(source, R.id.heji_money_tv, "field 'mHejiMoneyTv'", TextView.class);
        target.mIsAddressLl = Utils.findRequiredViewAsType(source, R.id.is_address_ll, "field 'mIsAddressLl'", LinearLayout.class);
        target.mMesEdit = Utils.findRequiredViewAsType(source, R.id.mes_edit, "field 'mMesEdit'", EditText.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onClick'");
        target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
        payTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTvShouldPay = Utils.findRequiredViewAsType(source, R.id.tv_should_pay, "field 'mTvShouldPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference before clearing it, so the field assignments below still have a
        // target while the binding already counts as cleared.
        SshopConfirmOrderActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddAddressTv = null;
        target.mAddressTv = null;
        target.mDiscountsFl = null;
        target.mDiscountsMoneyTv = null;
        target.mDiscountsTv = null;
        target.mEndPayMoneyTy = null;
        target.mFlDiscount = null;
        target.mFlSelectAddress = null;
        target.mFreightMoneyTv = null;
        target.mHejiMoneyTv = null;
        target.mIsAddressLl = null;
        target.mMesEdit = null;
        target.mNameTv = null;
        target.mPayTv = null;
        target.mPhoneTv = null;
        target.mRecyclerView = null;
        target.mTitleBar = null;
        target.mTvShouldPay = null;

        // Listeners are removed from the saved views, not from the target's fields, which were set
        // to null just above.
        discountsFlView.setOnClickListener(null);
        discountsFlView = null;
        flSelectAddressView.setOnClickListener(null);
        flSelectAddressView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
    }
}
