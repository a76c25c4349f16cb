/*
 * Assigns QrActivity's title bar and scan view to its fields by id, using the decor view as root,
 * and clears both in unbind.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class QrActivity_ViewBinding implements Unbinder {
    private QrActivity target;

    @UiThread
    public QrActivity_ViewBinding(QrActivity target) {
        // This needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrActivity_ViewBinding(QrActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mZxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingview'", ZXingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrActivity target = this.target;
        // A second unbind call throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mZxingview = null;
    }
}
