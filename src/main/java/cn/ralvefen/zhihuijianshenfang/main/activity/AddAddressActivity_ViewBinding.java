/*
 * Connects AddAddressActivity's eight view fields to their views and sends clicks on the save view
 * to the activity's onClick. unbind undoes both the field links and the click listener.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.widget.AdressCheckView;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View adAddressView;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // The save view is looked up once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.ad_address_tv, "field 'mAdAddressTv' and method 'onClick'");
        target.mAdAddressTv = Utils.castView(view, R.id.ad_address_tv, "field 'mAdAddressTv'", TextView.class);
        adAddressView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one's frame
        // has passed, which limits double submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'mAddressEdit'", EditText.class);
        target.mAddressFl = Utils.findRequiredViewAsType(source, R.id.address_fl, "field 'mAddressFl'", FrameLayout.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mItemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'mItemAddress'", AdressCheckView.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", EditText.class);
        target.mPhoneTvEdit = Utils.findRequiredViewAsType(source, R.id.phone_tv_edit, "field 'mPhoneTvEdit'", EditText.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdAddressTv = null;
        target.mAddressEdit = null;
        target.mAddressFl = null;
        target.mAddressTv = null;
        target.mItemAddress = null;
        target.mNameEdit = null;
        target.mPhoneTvEdit = null;
        target.mTitleBar = null;

        // Removes the listener so the view no longer refers to this binding or to the activity.
        adAddressView.setOnClickListener(null);
        adAddressView = null;
    }
}
