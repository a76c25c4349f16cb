/*
 * Shows an Alipay account number and real name, either the user's own or a coach's. The
 * "earningsactivity_coach" int extra decides which. When it is absent (-1) the user's own settings
 * are queried; otherwise the coach with that id is loaded. The fetch runs in onResume, so both
 * fields reload whenever the screen comes back into view, for example after the edit screen opened
 * by the right title button closes.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachALiPayInfoBean;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.QueryMoneyBean;

public class AliAccountNumberActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    /**
     * Extra key under which this screen hands the coach id to CompileAccountNumberActivity.
     */
    public static final String ALIACCOUNTNUMBERACTIVITY_COACH = "aliaccountnumberactivity_coach";
    public int mId;


    @Override
    public int getLayoutID() {
        return R.layout.activity_ali_account_number;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initTitleBar();
    }
    private void resolveIntent() {
        mId = getIntent().getIntExtra("earningsactivity_coach", -1);
    }
    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no coach id the edit screen is started with no extra. With an id, the id is
                // forwarded under ALIACCOUNTNUMBERACTIVITY_COACH.
                if (mId == -1) {
                    startActivity(CompileAccountNumberActivity.class);
                } else {
                    Intent instance = new Intent(AliAccountNumberActivity.this, CompileAccountNumberActivity.class);
                    instance.putExtra(ALIACCOUNTNUMBERACTIVITY_COACH, mId);
                    startActivity(instance);
                }
            }
        });
    }

    private void initView() {
        if (mId == -1) {
            // Own-account path. No waiting dialog is shown here, and a failure only shows the
            // server's message as a toast.
            MineHttp.get().querySetting(new Bean01Callback<QueryMoneyBean>() {
                @Override
                public void onSuccess(QueryMoneyBean queryMoneyBean) {
                    mNumberTv.setText(queryMoneyBean.data.alipay);
                    mNameTv.setText(queryMoneyBean.data.realName);
                }

                @Override
                public void onFailure(String message, Throwable e) {
                    showOneToast(message);
                }
            });
        } else {
            showWaitingDialog(R.string.qingshaohou, false);
            MainHttp.get().getCoachALiPay(mId, new Bean01Callback<CoachALiPayInfoBean>() {
                @Override
                public void onSuccess(CoachALiPayInfoBean bean) {
                    // The dialog is dismissed in both onSuccess and onFailure, so it closes
                    // whichever way the request ends.
                    dismissWaitingDialog();
                    mNumberTv.setText(bean.data.alipay);
                    mNameTv.setText(bean.data.realName);
                }

                @Override
                public void onFailure(String message, Throwable e) {
                    dismissWaitingDialog();
                    showOneToast(message);
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the number and name each time the
        // activity resumes.
        initView();
    }
}
