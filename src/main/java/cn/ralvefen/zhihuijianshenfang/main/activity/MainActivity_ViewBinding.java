package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.NoScrollViewPager;
import cn.ralvefen.zhihuijianshenfang.R;

import com.yinglan.alphatabs.AlphaTabsIndicator;

/**
 * View binding for MainActivity (written by hand in the generated form): the tab pager and
 * the bottom tab bar. Both must be in activity_main or binding throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set on bind and cleared by the first unbind; a null value means this binding is spent.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Looks views up in the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // A view with this id that is not of the named type makes binding throw, just as a missing
        // one does.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
        target.mAlphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'mAlphaIndicator'", AlphaTabsIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The views are dropped so the activity holds no views after unbind.
        target.mViewpager = null;
        target.mAlphaIndicator = null;
    }
}
