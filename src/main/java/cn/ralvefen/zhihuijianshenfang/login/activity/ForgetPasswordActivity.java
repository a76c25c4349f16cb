/*
 * Resets the password for a phone number: the user requests a verification code, which starts a
 * 60-second countdown on the get-code label, then submits the phone, the new password and the code
 * to LoginHttp.forgetPassword. On success the message carried by the reply is shown and the screen
 * closes. On failure the message is shown and the user stays on the screen. onDestroy cancels the
 * countdown timer if one was created.
 */
package cn.ralvefen.zhihuijianshenfang.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.utils.MyCountDownTimer;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @des 修改密码
 */

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    CircleImageView mIvLogo;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    @BindView(R.id.tb_forget_password)
    TitleBar mTbForgetPassword;
    /**
     * Created only after a code request succeeds, so it can be null when the screen is destroyed.
     */
    public MyCountDownTimer mMyCountDownTimer;
    @Override
    public int getLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbForgetPassword.leftExit(this);
    }

    @OnClick({R.id.tv_getcode, R.id.btn_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.btn_affirm:
                submit();
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // Unlike submit, the text is not trimmed before the emptiness check, and no waiting dialog
        // is shown for this request.
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.qingshurushoujihaoma);
        } else  {
            LoginHttp.get().getCode(phone, new Bean01Callback<SimpleBean>() {
                @Override
                public void onSuccess(SimpleBean bean) {
                    // A total of 60000 ms in 1000 ms steps is sixty one-second steps on
                    // mTvGetcode.
                    mMyCountDownTimer = new MyCountDownTimer(mTvGetcode, 60000L, 1000L);
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    showToast(msg);
                }
            });
        }
    }

    //提交上传
    private void submit() {
        final String phone = mEtPhone.getText().toString().trim();
        final String code = mEtCode.getText().toString().trim();
        final String password = mEtPassword.getText().toString().trim();
        // The checks run phone, then password, then code, so only the first failing one is
        // reported; the phone must be exactly 11 characters after trimming.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showOneToast(R.string.qingshurushoujihaoma);
        }else  if (TextUtils.isEmpty(password)) {
            showOneToast(R.string.qingshurudenglumima);
        } else if (TextUtils.isEmpty(code)) {
            showOneToast(R.string.qingshuruyanzhengma);
        } else {
            forgetPassword(phone, code, password);
        }
    }

    /**
     * 修改密码
     *
     * @param phone    手机号
     * @param code     验证码
     * @param password 密码
     */
    private void forgetPassword(String phone, String code, String password) {
        showWaitingDialog(R.string.qingshaohou, true);
        LoginHttp.get().forgetPassword(phone, code, password, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                // The message carried by the SimpleBean is shown before the dialog is dismissed
                // and the screen is finished; no result is set for the caller.
                showToast(bean.msg);
                dismissWaitingDialog();
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // The screen stays open on failure so the user can correct the input and submit
                // again.
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMyCountDownTimer!=null){
            mMyCountDownTimer.cancel();
        }
    }
}
