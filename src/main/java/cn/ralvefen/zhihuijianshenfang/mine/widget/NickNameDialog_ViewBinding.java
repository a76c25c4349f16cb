/*
 * Binds NickNameDialog's confirm button and nickname field from its window, routes confirm clicks
 * to onViewClicked, and undoes both on unbind.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class NickNameDialog_ViewBinding implements Unbinder {
    private NickNameDialog target;

    private View view2131296358;

    @UiThread
    public NickNameDialog_ViewBinding(NickNameDialog target) {
        // The lookup root is the window's decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NickNameDialog_ViewBinding(final NickNameDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
        target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
        // The button is kept in this object so that unbind can still remove its listener after the
        // dialog's field is nulled.
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });

        target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        NickNameDialog target = this.target;
        // A repeated unbind throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnAffirm = null;
        target.mEtNickName = null;


        // The listener is detached before the reference is dropped, so the button no longer calls
        // back into the dialog.
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
    }
}
