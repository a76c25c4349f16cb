/*
 * Collects height, weight, sex and a birth date, and checks that these inputs are non-empty. It
 * saves them through LoginHttp.updateUserInfo, then copies them into UserHelper and moves on to
 * InterestActivity. Sex is a pair of mutually exclusive selected TextViews, with man selected at
 * start, and the birth date comes from DateDialog's callback. The title bar's right text instead
 * opens InterestActivity for a result with request code 2000, and an OK result finishes this
 * screen as well.
 */
package cn.ralvefen.zhihuijianshenfang.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.login.widget.DateDialog;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

/**
 * 完善资料
 */
public class PerfectInformationActivity extends BaseActivity {
    @BindView(R.id.tb_perfect_information)
    TitleBar mTbPerfectInformation;
    @BindView(R.id.et_stature)
    EditText mEtStature;
    @BindView(R.id.et_weight)
    EditText mEtWeight;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_woman)
    TextView mTvWoman;
    @BindView(R.id.tv_selector_birth)
    TextView mTvSelectorBirth;
    @BindView(R.id.fl_birth)
    FrameLayout mFlBirth;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;

    @Override
    public int getLayoutID() {
        return R.layout.activity_perfect_information;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitlebar();
        // Starting with man selected gives exactly one selected sex view; both click branches keep
        // that true.
        mTvMan.setSelected(true);
    }

    private void initTitlebar() {
        mTbPerfectInformation.leftExit(this);
        mTbPerfectInformation.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2000 is matched in onActivityResult. InterestActivity sets
                // RESULT_OK both after saving and from its own title bar.
                startActivityForResult(InterestActivity.class, 2000);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code or result, such as returning with Back, leaves this screen open.
        if (requestCode==2000) {
            if (resultCode==RESULT_OK) {
                finish();
            }
        }
    }

    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.fl_birth, R.id.btn_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_man:
                // Tapping man while it is selected moves the selection to woman, so each tap swaps
                // the pair and one of the two is always selected.
                if (mTvMan.isSelected()) {
                    mTvWoman.setSelected(true);
                    mTvMan.setSelected(false);
                } else {
                    mTvWoman.setSelected(false);
                    mTvMan.setSelected(true);
                }

                break;
            case R.id.tv_woman:
                // Mirror of the man branch: tapping a selected woman swaps back to man.
                if (mTvWoman.isSelected()) {
                    mTvWoman.setSelected(false);
                    mTvMan.setSelected(true);
                } else {
                    mTvWoman.setSelected(true);
                    mTvMan.setSelected(false);
                }
                break;
            case R.id.fl_birth:
                DateDialog dateDialog = new DateDialog(this);
                dateDialog.show();
                // The callback is attached right after show and fires only when a date is chosen,
                // which updates the visible birth text.
                dateDialog.setCallBack(new DateDialog.CallBack() {
                    @Override
                    public void callBack(int year, int monthOfYear, int dayOfMonth) {
                        // Joins the numbers with hyphens and no zero-padding; year 2000, month 5,
                        // day 3 gives "2000-5-3", with the month exactly as the callback delivers
                        // it.
                        mTvSelectorBirth.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    }
                });
                break;
            case R.id.btn_affirm:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Only emptiness is checked below; height and weight are neither trimmed nor range-checked
        // before sending.
        final String birthday = mTvSelectorBirth.getText().toString();
        final String stature = mEtStature.getText().toString();
        final String weight = mEtWeight.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            showToast(R.string.qingshuruchushengriqi);
            return;
        }
        if (TextUtils.isEmpty(stature)) {
            showToast(R.string.qingshurushengao);
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            showToast(R.string.qingshurutizhong);
            return;
        }
        // Man is sent as "1" and woman as "2".
        String sex = mTvMan.isSelected() ? "1" : "2";
        updateUserInfo(stature, weight, sex, birthday);
    }

    private void updateUserInfo(final String stature, final String weight, final String sex, final String birthday) {
        showWaitingDialog("正在提交中...", true);
        // Of the ten value arguments, stature is second, weight fifth, sex seventh and birthday
        // eighth; the rest are null.
        LoginHttp.get().updateUserInfo(null, stature, null, null, weight, null,
                sex, birthday, null,
                null, new Bean01Callback<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean bean) {
                        dismissWaitingDialog();
                        startActivity(InterestActivity.class);
                        // The local copy is updated with the same four values only after the
                        // server accepted them. This screen then finishes and InterestActivity
                        // takes its place.
                        UserHelper.get().perfectInformation(stature, weight, sex, birthday);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // On failure, the typed values stay in place so the user can submit again.
                        showToast(msg);
                        dismissWaitingDialog();
                    }
                });

    }
}
