/*
 * Binds the category screen's four views from a layout root into the activity's fields and clears
 * them on unbind. Lookups fail at construction if an id is missing or has the wrong type. `unbind`
 * may be called only once.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SshopTypeActivity_ViewBinding implements Unbinder {
    private SshopTypeActivity target;

    @UiThread
    public SshopTypeActivity_ViewBinding(SshopTypeActivity target) {
        // Searches the whole window via the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SshopTypeActivity_ViewBinding(SshopTypeActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is absent or of another type.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SshopTypeActivity target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so the binding reads as released from here on.
        this.target = null;

        target.mEmptyView = null;
        target.mMagicIndicator = null;
        target.mTitleBar = null;
        target.mViewPager = null;
    }
}
