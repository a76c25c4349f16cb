/*
 * Fills AdvisoryTypeMessageActivity's title bar and web view fields from the window and clears
 * them again on unbind. No listeners are attached, so unbinding only drops the two references.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

/**
 * View binding for AdvisoryTypeMessageActivity (written by hand in the generated form): the
 * title bar and the web view of the news text.
 */
public class AdvisoryTypeMessageActivity_ViewBinding implements Unbinder {
    private AdvisoryTypeMessageActivity target;

    @UiThread
    public AdvisoryTypeMessageActivity_ViewBinding(AdvisoryTypeMessageActivity target) {
        // Searching from the decor view lets the lookups reach any view of the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvisoryTypeMessageActivity_ViewBinding(AdvisoryTypeMessageActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description when the id is missing or the view has
        // another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvisoryTypeMessageActivity target = this.target;
        // Unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind is caught by the check above.
        this.target = null;

        target.mTitleBar = null;
        target.mWebView = null;
    }
}
