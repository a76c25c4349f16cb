/*
 * Edits the Alipay account and real name used for earnings, either for the current user or for a
 * coach. The id extra decides which: -1 selects the user path through MineHttp, and any other
 * value is a coach id used with MainHttp. initView prefills both fields from the server. The title
 * bar's right action checks that both fields are filled, then saves through the matching service.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachALiPayInfoBean;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.QueryMoneyBean;

/**
 * 编辑支付宝账号实名 （收益设置）
 */
public class CompileAccountNumberActivity extends BaseActivity {

    @BindView(R.id.name_Edit)
    EditText mNameEdit;
    @BindView(R.id.number_Edit)
    EditText mNumberEdit;
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    /**
     * Stays -1 when the caller passes no coach id, which also selects the user path.
     */
    public int mId;//用于判断是教练还是用户 -1 用户 其他ID教练

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initTitleBar();
        initView();
    }

    private void resolveIntent() {
        // No check for a missing extra: its absence silently means the user path.
        mId = getIntent().getIntExtra("aliaccountnumberactivity_coach", -1);
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mNumber = mNumberEdit.getText().toString();
                String mName = mNameEdit.getText().toString();
                // The account is checked before the name, so when both are empty only the account
                // prompt appears.
                if (TextUtils.isEmpty(mNumber)) {
                    showOneToast("请输入你的账号");
                    return;
                }
                if (TextUtils.isEmpty(mName)) {
                    showOneToast("请输入你的真实名称");
                    return;
                }
                if (mId == -1) {
                    // On the user path the screen closes on failure too, after showing the
                    // message, so the user must reopen it to retry.
                    MineHttp.get().getMoneySetting(mNumber,mName,new Bean01Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            finish();
                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {
                            showOneToast(msg);
                            finish();
                        }
                    });

                } else {
                    showWaitingDialog(R.string.qingshaohou, false);
                    // Note the argument order: name before account here, the reverse of the user
                    // call.
                    MainHttp.get().setCoachALiPay(mId, mName, mNumber, new Bean01Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            dismissWaitingDialog();
                            showOneToast("设置成功");
                            finish();
                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {
                            dismissWaitingDialog();
                            // On coach failure the screen stays open with the input intact so the
                            // user can retry.
                            showOneToast(msg);
                        }
                    });
                }


            }
        });
    }

    private void initView() {

        if (mId == -1) {
            // The user path loads without a waiting dialog, and it leaves the cursor where setText
            // puts it.
            MineHttp.get().querySetting(new Bean01Callback<QueryMoneyBean>() {
                @Override
                public void onSuccess(QueryMoneyBean result) {
                    mNumberEdit.setText(result.data.alipay);
                    mNameEdit.setText(result.data.realName);
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    showOneToast(msg);
                }
            });
        } else {
            showWaitingDialog(R.string.qingshaohou, false);
            MainHttp.get().getCoachALiPay(mId, new Bean01Callback<CoachALiPayInfoBean>() {
                @Override
                public void onSuccess(CoachALiPayInfoBean result) {
                    dismissWaitingDialog();
                    mNumberEdit.setText(result.data.alipay);
                    // Moves the cursor to the end of each prefilled field so typing appends.
                    mNumberEdit.setSelection(result.data.alipay.length());
                    mNameEdit.setText(result.data.realName);
                    mNameEdit.setSelection(result.data.realName.length());
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    // A failed coach load only hides the dialog, leaving the fields empty with no
                    // message.
                    dismissWaitingDialog();
                }
            });
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_compile_account_number;
    }
}
