/*
 * Shows a bottom-anchored dialog with a wheel of string options, a title and two buttons, for
 * picking a value such as a height. Callers must call setData before showing it: setData fills the
 * wheel, sets the title and preselects the first item, and scrolling the wheel then updates mData.
 * The left button only dismisses, while the right one passes the current mData to the registered
 * CallBack and then dismisses.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

/**
 * 选择身高
 *
 */
public class StatureDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.lift_tv)
    TextView mLiftTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.WheelPicker)
    WheelPicker mWheelPicker;
    private CallBack mCallBack;
    /**
     * Holds the value that the confirm button reports; it starts null, is set to the first item by
     * setData and is replaced on each wheel selection.
     */
    public String mData;

    public StatureDialog(@NonNull Context context) {
        this(context, 0);
    }

    public StatureDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        DialogUtil.adjustDialogLayout(this, true, false);
        setContentView(R.layout.dialog_stature);
        // Binding must follow setContentView so the views can be found, and initWheelPicker must
        // follow the bind because it uses mWheelPicker.
        ButterKnife.bind(this);
        initWheelPicker();
    }

    private void initWheelPicker() {
        mWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mData = (String) data;
            }
        });
    }

    @OnClick({R.id.lift_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lift_tv:
                dismiss();
                break;
            case R.id.right_tv:
                if (null != mCallBack) {
                    mCallBack.callBack(mData);
                }
                dismiss();
                break;
        }
    }

    public interface CallBack {
        void callBack(String StatusId);
    }

    /**
     * An empty list throws IndexOutOfBoundsException at list.get(0); with ["170", "171"] the
     * confirm button reports "170" until the wheel is moved.
     */
    public void setData(ArrayList<String> list, String title) {
        mWheelPicker.setData(list);
        mTitleTv.setText(title);
        mData = (String) list.get(0);
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
}
