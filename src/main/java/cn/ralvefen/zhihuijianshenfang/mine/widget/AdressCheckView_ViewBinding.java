/*
 * Looks up the five child views of AdressCheckView by id and assigns them to its package-visible
 * fields, then sets those fields back to null on unbind.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class AdressCheckView_ViewBinding implements Unbinder {
    private AdressCheckView target;

    @UiThread
    public AdressCheckView_ViewBinding(AdressCheckView target) {
        // The view serves both as the binding target and as the root searched for its children.
        this(target, target);

    }

    @UiThread
    public AdressCheckView_ViewBinding(AdressCheckView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or if the view found is not of
        // the requested type.
        target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
        target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", TextView.class);
        target.mLabelImage = Utils.findRequiredViewAsType(source, R.id.label_image, "field 'mLabelImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdressCheckView target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mArrow = null;
        target.mBottomLine = null;
        target.mContent = null;
        target.mLabel = null;
        target.mLabelImage = null;

    }
}
