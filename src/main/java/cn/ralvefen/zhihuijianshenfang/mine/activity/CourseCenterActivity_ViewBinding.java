/*
 * Assigns CourseCenterActivity's tab strip, title bar and pager fields from a root view and clears
 * them on unbind. The one-argument constructor roots the search at the window's decor view. A
 * missing id or a wrong view type throws during construction, with the quoted field name in the
 * message. unbind clears the target first, so a second call throws.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseCenterActivity_ViewBinding implements Unbinder {
    private CourseCenterActivity target;

    @UiThread
    public CourseCenterActivity_ViewBinding(CourseCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCenterActivity_ViewBinding(CourseCenterActivity target, View source) {
        // Stored so that unbind can reach the same activity's fields later.
        this.target = target;

        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mTbStoresCommunity = Utils.findRequiredViewAsType(source, R.id.tb_stores_community, "field 'mTbStoresCommunity'", TitleBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.mTbStoresCommunity = null;
        target.mViewPager = null;
    }
}
