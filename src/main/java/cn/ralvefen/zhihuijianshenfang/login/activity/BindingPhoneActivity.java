/*
 * Binds a phone number to the current account: the user requests a verification code, which starts
 * a 60-second countdown on the get-code label, then submits the phone and the code. Submission
 * goes through LoginHttp.updateUserInfo with only phone and code set. On success the phone is
 * saved in UserHelper, RESULT_OK is set, PerfectInformationActivity is opened and this screen
 * closes.
 */
package cn.ralvefen.zhihuijianshenfang.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

/**
 * @des 绑定手机号
 */

public class BindingPhoneActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    @BindView(R.id.tb_binding_phone)
    TitleBar mTbBindingPhone;
    /**
     * Stays null until a code request succeeds; onDestroy cancels it only when it exists.
     */
    public MyCountDownTimer mMyCountDownTimer;
    @Override
    public int getLayoutID() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbBindingPhone.leftExit(this);
    }

    @OnClick({R.id.tv_getcode, R.id.btn_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:  //获取验证码
                getCode();
                break;
            case R.id.btn_affirm://提交
                submit();
                break;
        }
    }
    //获取验证码
    private void getCode() {
        // The phone is trimmed and only checked for emptiness here; the 11-character rule applies
        // only in submit.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.qingshurushoujihaoma);
        } else  {
            showWaitingDialog("获取验证码中...",true);
            LoginHttp.get().getCode(phone, new Bean01Callback<SimpleBean>() {
                @Override
                public void onSuccess(SimpleBean bean) {
                    dismissWaitingDialog();
                    // A total of 60000 ms in 1000 ms steps gives sixty one-second steps on
                    // mTvGetcode; a later successful request replaces this reference with a new
                    // timer.
                    mMyCountDownTimer = new MyCountDownTimer(mTvGetcode, 60000L, 1000L);
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    dismissWaitingDialog();
                    showToast(msg);
                }
            });
        }
    }
    //提交
    private void submit() {
        final String phone = mEtPhone.getText().toString().trim();
        final String code = mEtCode.getText().toString().trim();
        // After trimming, the phone must be exactly 11 characters, so a 10- or 12-character entry
        // shows the phone prompt; the checks run in order, so at most one toast appears.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showOneToast(R.string.qingshurushoujihaoma);
        } else if (TextUtils.isEmpty(code)) {
            showOneToast(R.string.qingshuruyanzhengma);
        } else {
            updateUserInfo(phone, code);
        }
    }

    /**
     *
     * @param phone 手机号
     * @param code 验证码
     */
    private void updateUserInfo(String phone, String code) {
        showWaitingDialog(R.string.qingshaohou, true);
        LoginHttp.get().updateUserInfo(null, null, null, null,
                null, null, null, null, phone, code, new Bean01Callback<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean bean) {
                        dismissWaitingDialog();
                        // The phone is saved only after the server accepts the code.
                        UserHelper.get().savePhone(phone);
                        // The result is set before finish() so that an activity which started this
                        // one for a result receives RESULT_OK.
                        setResult(RESULT_OK);
                        startActivity(PerfectInformationActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        dismissWaitingDialog();
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen without ever having received a code.
        if (mMyCountDownTimer!=null){
            mMyCountDownTimer.cancel();
        }
    }
}
