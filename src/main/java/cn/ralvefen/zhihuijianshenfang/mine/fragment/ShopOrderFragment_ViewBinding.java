package cn.ralvefen.zhihuijianshenfang.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for ShopOrderFragment (written by hand in the generated form): the status tabs and
 * their pager. Both must be in fragment_shop_order or binding throws.
 */
public class ShopOrderFragment_ViewBinding implements Unbinder {
    private ShopOrderFragment target;

    @UiThread
    public ShopOrderFragment_ViewBinding(ShopOrderFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type. The message
        // names the field.
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopOrderFragment target = this.target;
        // target is cleared before the fields, so a second unbind is caught here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view is gone.
        target.mMagicIndicator = null;
        target.mViewPager = null;
    }
}
