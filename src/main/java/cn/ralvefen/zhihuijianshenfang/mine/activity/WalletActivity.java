/*
 * Wallet screen that loads the balance and the minimum withdrawal amount from the server, shows
 * the balance, and opens the detail, withdraw, recharge and coupon screens, plus the account
 * screen from the title bar's right button. Withdraw and recharge are started for a result. A
 * RESULT_OK from either one reloads the wallet through initView, so the shown balance follows the
 * change.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AliAccountNumberActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.WalletBean;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;

    /**
     * Minimum amount passed to the withdraw screen. It stays 0.0 until myWallet succeeds, so a
     * withdraw tap before then passes 0.0.
     */
    public double mLeastMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_wallet;
    }

    private void initTitleBar() {
        mTitlebar.leftExit(this);
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AliAccountNumberActivity.class);
            }
        });
    }

    private void initView() {
        MineHttp.get().myWallet(new Bean01Callback<WalletBean>() {
            @Override
            public void onSuccess(WalletBean bean) {
                // Two decimals, so 12.5 is shown as 12.50. String.format uses the default locale,
                // so the decimal separator follows it.
                String money = String.format("%.2f", bean.data.money);
                mLeastMoney = bean.data.leastMoney;
                mMoneyTv.setText(money);
            }

            @Override
            public void onFailure(String message, Throwable cause) {
                // On failure the shown text and mLeastMoney keep their previous values.
                showOneToast(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000: recharge, 100: withdraw
        if ((requestCode == 1000 || requestCode == 100) && resultCode == RESULT_OK) {
            initView();
        }
    }

    @OnClick({R.id.detail_fl, R.id.withdraw_deposit_fl, R.id.recharge_fl, R.id.coupon_fl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_fl:
                startActivity(WalletDetailActivity.class);
                break;
            case R.id.withdraw_deposit_fl:
                // mLeastMoney is read at click time, so it carries the value from the latest
                // successful load.
                startActivityForResult(AliWithdrawActivity.newIntent(this, mLeastMoney), 100);
                break;
            case R.id.recharge_fl:
                startActivityForResult(RechargeActivity.class, 1000);
                break;
            case R.id.coupon_fl:
                startActivity(MyCouponActivity.newIntent(this, false));
                break;
        }
    }

}
