/*
 * Dialog that reads a recharge amount from mMoneyEdit; on pay it passes the raw text to a CallBack
 * and closes, while empty input shows a centered toast and leaves the dialog open.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.utils.ToastUtil;

public class RechargeDialog extends Dialog {

    private Context mContext;
    private CallBack mCallBack;
    @BindView(R.id.money_edit)
    EditText mMoneyEdit;
    @BindView(R.id.pay_tv)
    TextView mPayTv;

    public RechargeDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_recharge);
        this.mContext = context;
        // Only outside touches are kept from dismissing; the back key can still cancel.
        this.setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.pay_tv)
    public void onClick() {
        // The text is passed on as entered, neither trimmed nor parsed, so input such as " "
        // passes the empty check.
        String money = mMoneyEdit.getText().toString();
        if(TextUtils.isEmpty(money)){
            ToastUtil.showToastCenter(mContext,"请输入充值金额");
            return;
        }
        // setCallBack must have been called before pay is tapped, since mCallBack is called
        // without a null check.
        mCallBack.callBack(money);
        dismiss();
    }

    public interface CallBack{
        void callBack(String money);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
