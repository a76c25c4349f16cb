/*
 * Routes three rows through one onClick switch on view id. The password row opens
 * ModifyPasswordActivity, the update row runs checkUpdate, and the logout button asks for
 * confirmation first. checkUpdate calls MineHttp.downVersion behind a waiting dialog that is
 * closed on both outcomes. A confirmed logout clears the stored user and then restarts at the
 * login screen.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.activity.LoginActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UpdateBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UpdateVersionBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.UpdateDialog;
import cn.ralvefen.zhihuijianshenfang.publicview.PublicDialog;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

/**
 * 设置: change the password, check for a new version, log out.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        // The activity is the listener for all three views, so a new row also needs a case in
        // onClick.
        findViewById(R.id.ll_modify_password).setOnClickListener(this);
        findViewById(R.id.ll_check_update).setOnClickListener(this);
        findViewById(R.id.bt_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.ll_modify_password:
                startActivity(ModifyPasswordActivity.class);
                break;
            case R.id.ll_check_update:
                checkUpdate();
                break;
            case R.id.bt_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Asks the server for the current release; a reply with a download address opens the update
     * dialog, whose button hands the address to the browser.
     */
    private void checkUpdate() {
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().downVersion(new Bean01Callback<UpdateVersionBean>() {
            @Override
            public void onSuccess(UpdateVersionBean bean) {
                dismissWaitingDialog();
                // A missing data block and an empty appUrl both count as already up to date.
                if (bean.data == null || TextUtils.isEmpty(bean.data.appUrl)) {
                    showOneToast("已是最新版本");
                    return;
                }
                // Copied into a final local so the anonymous listener can use it.
                final String appUrl = bean.data.appUrl;
                // Only the image URL and content text go to the dialog. The download address stays
                // in this method.
                UpdateDialog dialog = new UpdateDialog(getActivity(), new UpdateBean(bean.data.appImgUrl, bean.data.appContent));
                dialog.setOnClickUpdateListener(new UpdateDialog.OnClickUpdateListener() {
                    @Override
                    public void onClickUpdate() {
                        // ACTION_VIEW hands the address to whichever app handles it, usually a
                        // browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
                    }
                });
                dialog.show();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Cancel does nothing. Only the confirm button logs out.
     */
    private void showLogoutDialog() {
        new PublicDialog(this) {
            @Override
            public String setMessage() {
                return "确定退出登录？";
            }

            @Override
            public void setCancel() {

            }

            @Override
            public void setSure() {
                logout();
            }
        }.show();
    }

    /**
     * Clears the stored user and starts over at the login screen with nothing behind it.
     */
    private void logout() {
        UserHelper.get().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish also closes this screen directly.
        finish();
    }
}
