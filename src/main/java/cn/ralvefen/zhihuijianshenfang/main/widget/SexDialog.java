/*
 * Bottom-anchored picker dialog that shows strings on a wheel and returns the chosen string plus a
 * numeric sex code. ButterKnife binds the views in the constructor, and the wheel's selection
 * listener keeps mData and mSex current as the user picks items. setData must run before confirm
 * so that mData starts at the first entry. The right button hands mData and mSex to the callback
 * and closes the dialog, while the left button only closes it.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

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

public class SexDialog extends Dialog {

    @BindView(R.id.lift_tv)
    TextView mLiftTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.WheelPicker)
    WheelPicker mWheelPicker;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    private CallBack mCallBack;
    public String mData;
    /**
     * Starts at 1 and is changed only by the wheel listener, so it stays 1 until an item is
     * selected.
     */
    public int mSex = 1;

    public SexDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_sex);
        ButterKnife.bind(this);
        initWheelPicker();
    }

    private void initWheelPicker() {
        mWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The cast relies on setData having supplied strings; "男" sets 1, "女" sets 2, and
                // any other value leaves mSex as it was.
                mData  = (String) data;

                if(mData.equals("男")){
                    mSex = 1;
                }else if(mData.equals("女")){
                    mSex = 2;
                }
            }
        });
    }

    public void setData(ArrayList<String> data, String title) {
        mWheelPicker.setData(data);
        mTitleTv.setText(title);
        // Seeds mData with the first entry because the listener sets it only when an item is
        // selected; data must be non-empty or get(0) throws.
        mData = data.get(0);
    }

    @OnClick({R.id.lift_tv, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_tv:
                SexDialog.this.dismiss();
                break;
            case R.id.right_tv:
                // Reports the current values before dismissing; a callback must have been set
                // through setCallBack first.
                mCallBack.callBack(mData,mSex);
                SexDialog.this.dismiss();
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void callBack(String data, int sex);
    }
}
