package cn.ralvefen.zhihuijianshenfang;

import android.os.Bundle;
import android.text.TextUtils;

import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.activity.LoginActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

/**
 * The launcher, also reached at the end of the profile steps after a login: it opens the main
 * tabs when a user is signed in (a stored user id), else the login screen, and closes itself.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty stored id counts as signed out.
        if (TextUtils.isEmpty(UserHelper.get().getId())) {
            startActivity(LoginActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        // Closing this screen keeps Back on the next screen from returning here.
        finish();
    }
}
