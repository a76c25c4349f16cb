/*
 * Withdrawal form. onCreate reads the minimum amount from the intent, displays it, and starts
 * querySetting, which fills mAliAccount and mBalance from the server. submit checks the typed
 * amount in a fixed order before sending outMoney: account set, amount positive, not below the
 * minimum, not above the balance. On success it returns RESULT_OK and closes. On failure the form
 * stays open and shows the server message.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.QueryMoneyBean;

/**
 * 提现: moves wallet money to the user's Alipay account. The amount must be at least the
 * wallet's minimum (passed in by the wallet screen) and at most the balance; on success the
 * wallet is told to reload.
 */
public class AliWithdrawActivity extends BaseActivity {

    /**
     * Extra key shared by newIntent and onCreate.
     */
    private static final String LEAST_MONEY = "leastMoney";

    private TextView mAccountTv;
    private TextView mBalanceTv;
    private EditText mMoneyEt;

    /**
     * Minimum amount from the launching intent. It is 0 when the extra is missing, and then any
     * positive amount passes the minimum check.
     */
    public double mLeastMoney;
    /**
     * Balance and account from querySetting; until it answers the balance is 0 and the account
     * null, so a submit before then is refused.
     */
    public double mBalance;
    public String mAliAccount;

    /**
     * Builds the launch intent that carries the minimum amount, which onCreate reads back.
     */
    public static Intent newIntent(Context context, double leastMoney) {
        Intent intent = new Intent(context, AliWithdrawActivity.class);
        intent.putExtra(LEAST_MONEY, leastMoney);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_ali_withdraw;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeastMoney = getIntent().getDoubleExtra(LEAST_MONEY, 0);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        mAccountTv = (TextView) findViewById(R.id.tv_account);
        mBalanceTv = (TextView) findViewById(R.id.tv_balance);
        mMoneyEt = (EditText) findViewById(R.id.et_money);
        ((TextView) findViewById(R.id.tv_least_money)).setText("最低提现金额：￥" + String.format("%.2f", mLeastMoney));
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        querySetting();
    }

    private void querySetting() {
        MineHttp.get().querySetting(new Bean01Callback<QueryMoneyBean>() {
            @Override
            public void onSuccess(QueryMoneyBean bean) {
                mAliAccount = bean.data.alipay;
                // The server sends money as text. parseMoney turns unreadable text into 0, and
                // then every submit fails the balance check.
                mBalance = parseMoney(bean.data.money);
                if (TextUtils.isEmpty(mAliAccount)) {
                    mAccountTv.setText("未设置支付宝账号");
                } else {
                    // Shows the account and real name together. A null real name is shown as
                    // empty.
                    mAccountTv.setText(mAliAccount + "  " + (bean.data.realName == null ? "" : bean.data.realName));
                }
                mBalanceTv.setText("可提现余额：￥" + String.format("%.2f", mBalance));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
    }

    private void submit() {
        if (TextUtils.isEmpty(mAliAccount)) {
            showOneToast("请先设置支付宝账号");
            return;
        }
        // The trimmed input goes through parseMoney, so blank or non-numeric text becomes 0 and is
        // caught by the next check. A negative entry such as "-5" is caught by the same check.
        double money = parseMoney(mMoneyEt.getText().toString().trim());
        if (money <= 0) {
            showOneToast("请输入提现金额");
            return;
        }
        // Example with minimum 10 and balance 50: 5 is refused as below the minimum, 60 is refused
        // as over the balance, and 20 is sent.
        if (money < mLeastMoney) {
            showOneToast("最低提现金额为￥" + String.format("%.2f", mLeastMoney));
            return;
        }
        if (money > mBalance) {
            showOneToast("余额不足");
            return;
        }
        showWaitingDialog(R.string.qingshaohou, false);
        // The minimum is sent along with the amount and account.
        MineHttp.get().outMoney(money, mAliAccount, mLeastMoney, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissWaitingDialog();
                showToast("提现申请已提交");
                // RESULT_OK is set before finish so the calling activity receives it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Reads an amount; empty or unreadable text counts as 0.
     */
    private static double parseMoney(String text) {
        // Double.parseDouble also accepts forms such as "1e2", which counts here as 100.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
