/*
 * Signs a user in with an 11-character phone number and a password, pre-filling the phone from the
 * value UserHelper stored. After a successful login, the phone and the returned LoginBean are
 * saved through UserHelper. If the saved weight is empty, the user is sent to
 * PerfectInformationActivity while this screen stays open. Otherwise connectRong opens
 * MainActivity and finishes. The register and forgot-password links open their own screens, and
 * the waiting dialog opened in login is dismissed on every completion path.
 */
package cn.ralvefen.zhihuijianshenfang.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.main.bean.LoginBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                default:
                    break;
            }
        }
    };


    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pre-fills the phone saved by savePhone after an earlier successful login.
        mEtPhone.setText(UserHelper.get().getPhone());
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password, R.id.iv_alipay, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                submit();
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.iv_alipay:
                getPrivateKeyAndPid();
                break;
            case R.id.iv_wechat:
                break;
            default:
                break;
        }
    }

    private void submit() {
        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        // trim removes only leading and trailing spaces, so "138 0000 0000" counts 13 characters
        // and fails. Any 11 characters pass, since there is no digit check.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showOneToast(R.string.qingshurushoujihaoma);
            return;
        }
        // The password only has to be non-empty after trimming, and the trimmed value is what gets
        // sent.
        if (TextUtils.isEmpty(password)) {
            showOneToast(R.string.qingshurudenglumima);
            return;
        }
        login(phone, password);
    }

    private void login(String phone, String password) {
        showWaitingDialog("请稍后", true);
        LoginHttp.get().login(phone, password, new Bean01Callback<LoginBean>() {

            @Override
            public void onSuccess(LoginBean bean) {
                // The phone is saved before the user info, so the next onCreate can pre-fill it.
                UserHelper.get().savePhone(phone);
                UserHelper.get().saveUserInfo(bean);
                // An empty weight after saving the login result routes to the profile screen. This
                // activity is not finished on that path, so it stays beneath.
                if (TextUtils.isEmpty(UserHelper.get().getWeight())) {
                    startActivity(PerfectInformationActivity.class);
                    dismissWaitingDialog();
                } else {
                    connectRong();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }


    /**
     * Dismisses the dialog that login left open, then finishes after starting MainActivity so Back
     * does not return to the login form.
     */
    public void connectRong() {
        dismissWaitingDialog();
        startActivity(MainActivity.class);
        finish();
    }

    private void getPrivateKeyAndPid() {
    }
}
