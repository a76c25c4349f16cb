package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.login.activity.LoginActivity;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.et_original_password)
    EditText mEtOriginalPassword;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    private void initTitleBar() {
        mTitlebar.leftExit(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_modify_password;
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String originalPassword = mEtOriginalPassword.getText().toString();
        String password = mEtPassword.getText().toString();
        String passwordAgain = mEtPasswordAgain.getText().toString();
        if (TextUtils.isEmpty(originalPassword)) {
            showOneToast(R.string.qingshuruyuanmima);
            return;
        } else if (TextUtils.isEmpty(password) && TextUtils.isEmpty(passwordAgain)) {
            showOneToast(R.string.qingshuruxinmima);
            return;
        } else if (!password.equals(passwordAgain)) {
            showOneToast(R.string.xinmimashurubuyizhi);
            return;
        }
        showWaitingDialog(R.string.qingshaohou, true);
        LoginHttp.get().updatePwd(
                originalPassword,
                password,
                passwordAgain,
                new Bean01Callback<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean bean) {
                        showToast("修改密码成功");
                        dismissWaitingDialog();
                        UserHelper.get().logout();
                        Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showToast(msg);
                        dismissWaitingDialog();
                    }
                }
        );
    }
}
