/*
 * Looks up every view ConfirmOrderActivity needs under one root view, stores each in the
 * activity's fields, and wires seven tappable rows and buttons to the activity's single onClick.
 * The two-argument constructor does all lookups and listeners in one pass, and unbind undoes them
 * in reverse: it clears the activity's fields, detaches the listeners and releases the activity.
 * The tapped views are also held in this binding's own fields. That lets unbind reach them after
 * the activity's fields are gone, and it is the only place the free-hand row is kept.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

/**
 * View binding for ConfirmOrderActivity (written by hand in the generated form). The pickup,
 * delivery, bracelet, free-hand, address, store and pay rows go to onClick, which tells them
 * apart by id; Free_hand_ll is only clicked, not kept in a field.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the binding as spent, so a
     * second unbind throws instead of clearing twice.
     */
    private ConfirmOrderActivity target;

    /**
     * Clicked views, kept so unbind can detach their listeners.
     */
    private View viewAskForLl;
    private View viewDistributionLl;
    private View viewBraceletLl;
    private View viewFreeHandLl;
    private View viewSelectAddressLl;
    private View viewSelectShopLl;
    private View viewPayTv;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window; the layout must already be set on the window when this runs, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        // Stored before the lookups so that unbind, not the constructor, is what later clears it.
        this.target = target;

        // Reused for each tappable view: found as a plain View, cast to the field's type, kept in
        // this binding's own field for unbind, then given its listener.
        View view;
        // findRequiredViewAsType throws when the id is absent under source or the view has another
        // type; the quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
        target.mCardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'mCardNameTv'", TextView.class);
        target.mCardTypeTv = Utils.findRequiredViewAsType(source, R.id.card_type_Tv, "field 'mCardTypeTv'", TextView.class);
        target.mCardMoneyTv = Utils.findRequiredViewAsType(source, R.id.card_money_tv, "field 'mCardMoneyTv'", TextView.class);
        target.mCardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'mCardNumberTv'", TextView.class);
        target.mAskForImg = Utils.findRequiredViewAsType(source, R.id.ask_for_img, "field 'mAskForImg'", ImageView.class);
        // The description names both the field and onClick, so the error for a missing view
        // reports both uses it has.
        view = Utils.findRequiredView(source, R.id.ask_for_ll, "field 'mAskForLl' and method 'onClick'");
        target.mAskForLl = Utils.castView(view, R.id.ask_for_ll, "field 'mAskForLl'", LinearLayout.class);
        viewAskForLl = view;
        // DebouncingOnClickListener drops a tap that arrives before an earlier debounced tap has
        // been handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, which is how onClick tells this row from the others by
                // its id.
                target.onClick(p0);
            }
        });
        target.mDistributionImg = Utils.findRequiredViewAsType(source, R.id.distribution_img, "field 'mDistributionImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.distribution_ll, "field 'mDistributionLl' and method 'onClick'");
        target.mDistributionLl = Utils.castView(view, R.id.distribution_ll, "field 'mDistributionLl'", LinearLayout.class);
        viewDistributionLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
        target.mFreeHandImg = Utils.findRequiredViewAsType(source, R.id.Free_hand_img, "field 'mFreeHandImg'", ImageView.class);
        target.mBraceletImg = Utils.findRequiredViewAsType(source, R.id.bracelet_img, "field 'mBraceletImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bracelet_ll, "field 'mBraceletLl' and method 'onClick'");
        target.mBraceletLl = Utils.castView(view, R.id.bracelet_ll, "field 'mBraceletLl'", LinearLayout.class);
        viewBraceletLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAllPayMoney = Utils.findRequiredViewAsType(source, R.id.all_pay_money_, "field 'mAllPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onClick'");
        target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
        viewPayTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEndMoneyTy = Utils.findRequiredViewAsType(source, R.id.end_money_ty, "field 'mEndMoneyTy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_address_ll, "field 'mSelectAddressLl' and method 'onClick'");
        target.mSelectAddressLl = Utils.castView(view, R.id.select_address_ll, "field 'mSelectAddressLl'", LinearLayout.class);
        viewSelectAddressLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSelectAddressTv = Utils.findRequiredViewAsType(source, R.id.select_address_tv, "field 'mSelectAddressTv'", TextView.class);
        target.mBraceletNameTv = Utils.findRequiredViewAsType(source, R.id.bracelet_name_tv, "field 'mBraceletNameTv'", TextView.class);
        target.mBraceletMoneyTv = Utils.findRequiredViewAsType(source, R.id.bracelet_money_tv, "field 'mBraceletMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_shop_ll, "field 'mSelectShopLl' and method 'onClick'");
        target.mSelectShopLl = Utils.castView(view, R.id.select_shop_ll, "field 'mSelectShopLl'", LinearLayout.class);
        viewSelectShopLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mBraceletFl = Utils.findRequiredViewAsType(source, R.id.bracelet_fl, "field 'mBraceletFl'", FrameLayout.class);
        target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
        target.mLlProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'mLlProtocol'", LinearLayout.class);
        target.mIvProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'mIvProtocol'", ImageView.class);
        target.mTvProtocol2 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_2, "field 'mTvProtocol2'", TextView.class);
        target.mTvBraceletMoney = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_money, "field 'mTvBraceletMoney'", TextView.class);
        target.mTvBraceletName = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_name, "field 'mTvBraceletName'", TextView.class);
        // Only the listener is wired here; the view is held by viewFreeHandLl alone, so unbind has
        // no activity field to clear for it.
        view = Utils.findRequiredView(source, R.id.Free_hand_ll, "method 'onClick'");
        viewFreeHandLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before anything else, so a repeated call meets
        // the null check and fails at once.
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the views from the activity leaves it holding no references to this window's
        // views after unbind.
        target.mTitleBar = null;
        target.mHeadImg = null;
        target.mCardNameTv = null;
        target.mCardTypeTv = null;
        target.mCardMoneyTv = null;
        target.mCardNumberTv = null;
        target.mAskForImg = null;
        target.mAskForLl = null;
        target.mDistributionImg = null;
        target.mDistributionLl = null;
        target.mMoneyTv = null;
        target.mFreeHandImg = null;
        target.mBraceletImg = null;
        target.mBraceletLl = null;
        target.mAllPayMoney = null;
        target.mPayTv = null;
        target.mEndMoneyTy = null;
        target.mSelectAddressLl = null;
        target.mSelectAddressTv = null;
        target.mBraceletNameTv = null;
        target.mBraceletMoneyTv = null;
        target.mSelectShopLl = null;
        target.mTvStoreName = null;
        target.mBraceletFl = null;
        target.mTvProtocol = null;
        target.mLlProtocol = null;
        target.mIvProtocol = null;
        target.mTvProtocol2 = null;
        target.mTvBraceletMoney = null;
        target.mTvBraceletName = null;

        // Listeners are removed through the kept views because the activity's own fields were just
        // nulled; without this each view would keep calling onClick on the old activity.
        viewAskForLl.setOnClickListener(null);
        viewAskForLl = null;
        viewDistributionLl.setOnClickListener(null);
        viewDistributionLl = null;
        viewBraceletLl.setOnClickListener(null);
        viewBraceletLl = null;
        viewFreeHandLl.setOnClickListener(null);
        viewFreeHandLl = null;
        viewSelectAddressLl.setOnClickListener(null);
        viewSelectAddressLl = null;
        viewSelectShopLl.setOnClickListener(null);
        viewSelectShopLl = null;
        viewPayTv.setOnClickListener(null);
        viewPayTv = null;
    }
}
