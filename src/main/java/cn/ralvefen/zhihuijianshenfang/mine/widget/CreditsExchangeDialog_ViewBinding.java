/*
 * Connects CreditsExchangeDialog to its layout. It finds the five text views by id, stores them in
 * the dialog's fields, and routes clicks on the plus, minus and save views to the dialog's
 * onClick. The three clickable views are also kept in this object so that unbind can detach their
 * listeners.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.zhihuijianshenfang.R;

public class CreditsExchangeDialog_ViewBinding implements Unbinder {
    private CreditsExchangeDialog target;

    private View view2131296306;
    private View view2131296596;
    private View view2131296801;

    @UiThread
    public CreditsExchangeDialog_ViewBinding(CreditsExchangeDialog target) {
        // The search starts from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());

    }

    @UiThread
    public CreditsExchangeDialog_ViewBinding(final CreditsExchangeDialog target, View source) {
        this.target = target;

        View view;
        // The view is found once and then cast, so the same instance goes into the field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onClick'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", TextView.class);
        view2131296306 = view;
        // The debouncing listener ignores further clicks until its reset has been posted to the
        // main thread, so a burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, and onClick tells the buttons apart by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jian_tv, "field 'mJianTv' and method 'onClick'");
        target.mJianTv = Utils.castView(view, R.id.jian_tv, "field 'mJianTv'", TextView.class);
        view2131296596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // number_tv and title_tv take no clicks, so they are only looked up and typed.
        target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClick'");
        target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
        view2131296801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        CreditsExchangeDialog target = this.target;
        // Calling unbind twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddTv = null;
        target.mJianTv = null;
        target.mNumberTv = null;
        target.mSaveTv = null;
        target.mTitleTv = null;


        // Listeners are removed through the views stored here, because the dialog's fields were
        // already nulled above.
        view2131296306.setOnClickListener(null);
        view2131296306 = null;
        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131296801.setOnClickListener(null);
        view2131296801 = null;
    }
}
