/*
 * Binds SshopTypeMessageFragment's web view field. The constructor finds R.id.webView under the
 * source view and assigns it, and Butter Knife's findRequiredViewAsType throws if the view is
 * missing or is not a WebView. unbind clears the field and drops the target.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

/**
 * View binding for SshopTypeMessageFragment (written by hand in the generated form): the web
 * view that shows the goods description.
 */
public class SshopTypeMessageFragment_ViewBinding implements Unbinder {
    private SshopTypeMessageFragment target;

    @UiThread
    public SshopTypeMessageFragment_ViewBinding(SshopTypeMessageFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SshopTypeMessageFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
