/*
 * A centred dialog with a nickname field and a confirm button. Confirming passes the trimmed,
 * non-empty name to an onclickListener and closes the dialog.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.zhihuijianshenfang.R;

public class NickNameDialog extends Dialog {

    private Context mContext;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    @BindView(R.id.et_nick_name)
    EditText mEtNickName;

    public NickNameDialog(@NonNull Context context) {
        this(context, 0);
    }

    private onclickListener mOnClickListener;

    public NickNameDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);

        DialogUtil.setGravity(this, Gravity.CENTER);

        mContext = context;
        DialogUtil.adjustDialogLayout(this, false, false);
        setContentView(R.layout.dialog_nick_name);
        // Binding must come after setContentView so that the button and the field exist.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btn_affirm)
    public void onViewClicked() {
        if (mOnClickListener != null) {
            String nickName = mEtNickName.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtil.showOne(mContext, R.string.qingshurunicheng);
                return;
            }
            mOnClickListener.onClickAffirm(nickName);
        }
        // Without a listener, the dialog simply closes and the input is neither checked nor
        // reported.
        dismiss();
    }

    public void setOnClickListener(onclickListener onClickListener) {
        // Setting null here makes confirm just close the dialog.
        this.mOnClickListener = onClickListener;
    }

    public interface onclickListener {
        void onClickAffirm(String nickName);
    }
}
