/*
 * A WebView that notifies an optional ChangeStatusListener on each scroll change, before the
 * normal scroll handling runs.
 */
package cn.ralvefen.zhihuijianshenfang.publicview;

import android.content.Context;
import android.webkit.WebView;

public class ProgressWebView extends WebView {

    private ChangeStatusListener changeStatusListener;

    public ProgressWebView(Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener receives no offsets, so a caller that needs the scroll position must read
        // it from the view.
        if (changeStatusListener != null) {
            changeStatusListener.changeStatus();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }


    public void setChangeStatusListener(ChangeStatusListener changeStatusListener) {
        this.changeStatusListener = changeStatusListener;
    }
}
