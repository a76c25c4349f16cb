/*
 * Drives the sign-up screen: on creation it fetches the agreement text and its default checked
 * state from the server and wires up the agreement row. The code button checks the phone number,
 * requests a code and, on success, creates a sixty-second countdown on that button. The confirm
 * button checks agreement, phone, password and code before sending the registration. Each request
 * shows a waiting dialog that both of its callbacks dismiss, and the countdown is cancelled when
 * the screen is destroyed.
 */
package cn.ralvefen.zhihuijianshenfang.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.QueryProtocolBean;
import cn.ralvefen.zhihuijianshenfang.publicview.PublicWebview;
import cn.ralvefen.zhihuijianshenfang.utils.MyCountDownTimer;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_getcode)
    TextView mTvGetcode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    @BindView(R.id.iv_protocol)
    ImageView mIvProtocol;
    @BindView(R.id.ll_protocol)
    LinearLayout mLlProtocol;
    @BindView(R.id.tv_protocol_2)
    TextView mTvProtocol2;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    /**
     * Created only after a code request succeeds, so it stays null until then; onDestroy checks
     * for null before cancelling it.
     */
    public MyCountDownTimer mMyCountDownTimer;
    @BindView(R.id.tb_binding_phone)
    TitleBar mTbBindingPhone;

    @Override
    public int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation after a configuration change, so the
        // agreement state is fetched from the server again each time.
        getWebContent();
        mTbBindingPhone.leftExit(this);
    }

    /**
     * 获取注册协议的内容
     */
    private void getWebContent() {
        showWaitingDialog(R.string.qingshaohou,true);

        MainHttp.get().queryProtocol(0, new Bean01Callback<QueryProtocolBean>() {
            @Override
            public void onSuccess(QueryProtocolBean responseData) {

                // The agreement listeners are attached only inside setProtocol, so until this
                // response arrives, tapping the agreement row or link does nothing.
                setProtocol(responseData.data.protocols,responseData.data.selected);

                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * 设置协议的显示
     */
    public void setProtocol(String protocols,int selected) {
        // Only a value of exactly 1 pre-checks the agreement; for example, 0 or 2 both leave it
        // unchecked.
        mIvProtocol.setSelected(selected == 1);
        mTvProtocol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The protocols string from the server is passed to the web view screen along with
                // the title, and the last argument is left empty.
                startActivity(PublicWebview.newInstance(RegisterActivity.this,"注册登录协议",protocols,""));
            }
        });

        mLlProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row toggles the check mark, and submit reads this selected state as
                // the user's consent.
                mIvProtocol.setSelected(!mIvProtocol.isSelected());
            }
        });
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

    private void getCode() {
        String phone = mEtPhone.getText().toString().trim();

        // Only the length is checked, so any 11-character trimmed input passes; 10 or 12
        // characters show the prompt and send no request.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showOneToast(R.string.qingshurushoujihaoma);
            return;
        }
        showWaitingDialog("获取验证码中...", true);
        LoginHttp.get().getCode(phone, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean responseData) {
                // Built only when the server reports success, with 60 000 ms in total and a 1 000
                // ms step, so a failed request leaves the button unchanged.
                mMyCountDownTimer = new MyCountDownTimer(mTvGetcode, 1000 * 60, 1000);

                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    private void submit() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();

        // Only the first failing check is reported: with the box unticked and every field empty,
        // the user sees just the agreement prompt.
        if (!mIvProtocol.isSelected()){
            showOneToast("请先阅读并同意《用户协议》");
        }else if (TextUtils.isEmpty(phone) || phone.length()!=11){
            showOneToast(R.string.qingshurushoujihaoma);
        }else if (TextUtils.isEmpty(password)){
            showOneToast(R.string.qingshurudenglumima);
        }else if (TextUtils.isEmpty(code)){
            showOneToast(R.string.qingshuruyanzhengma);
        }else {
            register(phone,password,code);
        }
    }

    /**
     * 注册
     */
    private void register(String phone, String password, String code){
        showWaitingDialog(R.string.qingshaohou,true);
        LoginHttp.get().regist(phone, password, code, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean responseData) {
                // The phone number is saved before the screen closes; the password is not stored
                // here.
                UserHelper.get().savePhone(phone);
                showToast("注册成功！");
                RegisterActivity.this.finish();
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mMyCountDownTimer !=null)
            this.mMyCountDownTimer.cancel();
    }
}
