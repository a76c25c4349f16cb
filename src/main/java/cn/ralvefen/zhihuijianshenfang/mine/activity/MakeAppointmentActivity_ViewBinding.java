package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

/**
 * @des 申请预约
 */
public class MakeAppointmentActivity_ViewBinding implements Unbinder {
    private MakeAppointmentActivity target;

    private View view2131296368;
    private View view2131296500;
    private View view2131296501;

    @UiThread
    public MakeAppointmentActivity_ViewBinding(MakeAppointmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeAppointmentActivity_ViewBinding(final MakeAppointmentActivity target, View source) {
        this.target = target;

        View view;
        target.mTbMakeAppointment = Utils.findRequiredViewAsType(source, R.id.tb_make_appointment, "field 'mTbMakeAppointment'", TitleBar.class);
        target.mTvClassPlace = Utils.findRequiredViewAsType(source, R.id.tv_class_price, "field 'mTvClassPlace'", TextView.class);
        target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_make_appoinment, "method 'onViewClicked'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_site, "method 'onViewClicked'");
        view2131296500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_time, "method 'onViewClicked'");
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeAppointmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbMakeAppointment = null;
        target.mTvClassPlace = null;
        target.mTvClassTime = null;
        target.mTvContent = null;

        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296500.setOnClickListener(null);
        view2131296500 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
    }
}
