/*
 * Looks up the views SshopTypeMessageActivity needs under one root view and stores them in the
 * activity's fields. The add-to-cart and pay buttons are also given debounced click listeners.
 * Every lookup is required, so the constructor throws if any id is missing or has another type.
 * unbind nulls the activity's fields, removes both listeners through the views kept here and
 * releases the activity.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for SshopTypeMessageActivity (written by hand in the generated form). The
 * add-to-cart and buy buttons go to onClick, which tells them apart by id.
 */
public class SshopTypeMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means the binding is spent, and a
     * second unbind throws.
     */
    private SshopTypeMessageActivity target;

    /**
     * Clicked views, kept so unbind can detach their listeners.
     */
    private View viewAddCarTv;
    private View viewPayTv;

    @UiThread
    public SshopTypeMessageActivity_ViewBinding(SshopTypeMessageActivity target) {
        // Searches the whole activity window through its decor view, so the layout must already be
        // set on the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SshopTypeMessageActivity_ViewBinding(final SshopTypeMessageActivity target, View source) {
        this.target = target;

        // Reused for both buttons: found as a plain View, cast to TextView for the activity's
        // field, kept here for unbind, then given its listener.
        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", MZBannerView.class);
        target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mFreightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'mFreightTv'", TextView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.add_car_tv, "field 'mAddCarTv' and method 'onClick'");
        target.mAddCarTv = Utils.castView(view, R.id.add_car_tv, "field 'mAddCarTv'", TextView.class);
        viewAddCarTv = view;
        // DebouncingOnClickListener drops a tap that arrives before an earlier debounced tap is
        // handled, so a quick double tap on either button runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onClick'");
        target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
        viewPayTv = view;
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
        SshopTypeMessageActivity target = this.target;
        // The field is nulled before anything else, so a repeated unbind fails at the check rather
        // than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBanner = null;
        target.mShopNameTv = null;
        target.mPriceTv = null;
        target.mFreightTv = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.mAddCarTv = null;
        target.mPayTv = null;

        // Listeners are removed through the kept views because the activity's button fields were
        // just nulled; otherwise the buttons would keep calling onClick on the old activity.
        viewAddCarTv.setOnClickListener(null);
        viewAddCarTv = null;
        viewPayTv.setOnClickListener(null);
        viewPayTv = null;
    }
}
