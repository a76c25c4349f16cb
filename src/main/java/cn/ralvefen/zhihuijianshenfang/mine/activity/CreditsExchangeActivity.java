/*
 * Shows the user's points balance and its cash value, and lets the user exchange points for money.
 * onCreate calls initData, whose queryMyPoints success stores the response in mData and fills the
 * three text views through initView. Clicks open the exchange-detail list, the rule page or the
 * exchange dialog. The rule page and the dialog both need mData, so they do nothing until the
 * first query succeeds. A successful exchange calls initData again, so the balance on screen
 * reloads after every exchange.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyPointsBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.CreditsExchangeDialog;

public class CreditsExchangeActivity extends BaseActivity {

    @BindView(R.id.can_credits_tv)
    TextView mCanCreditsTv;
    @BindView(R.id.can_money_tv)
    TextView mCanMoneyTv;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @Override
    public int getLayoutID() {
        return R.layout.activity_credits_exchange;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        initData();
    }

    /**
     * Null until the first successful points query. Later queries replace it with the newest data.
     */
    public MyPointsBean.DataBean mData;

    public void initData() {
        MineHttp.get().queryMyPoints(new Bean01Callback<MyPointsBean>() {
            @Override
            public void onSuccess(MyPointsBean myPointsBean) {
                mData = myPointsBean.data;
                // pointsCount goes to the number view, pointMoney to the money view and points to
                // the credits view.
                initView(mData.pointsCount, mData.pointMoney, mData.points);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });
    }

    public void initView(int pointsCount, int pointMoney, int points) {
        // Appending "" turns the int into a String; a bare int passed to setText would be read as
        // a string resource ID.
        mNumberTv.setText(pointsCount + "");
        mCanMoneyTv.setText("￥" + pointMoney);
        mCanCreditsTv.setText(points + "积分");
    }

    @OnClick({R.id.detail_tv, R.id.rule_tv, R.id.save_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_tv:
                startActivity(CreditsExchangeDetailActivity.class);
                break;
            case R.id.rule_tv:
                if (mData != null) {
                    startActivity(RuleActivity.getNewIntent(getActivity(), mData.description));
                }
                break;
            case R.id.save_tv:
                if (mData != null) {
                    showDialog();
                }
                break;
        }
    }

    private void showDialog() {
        // The dialog gets the redeemable money amount, and its title shows the exchange rate
        // rulePoint 积分 = ruleMoney 元.
        CreditsExchangeDialog exchangeDialog = new CreditsExchangeDialog(this, mData.pointMoney);
        exchangeDialog.setTitleText(mData.rulePoint + "积分=" + mData.ruleMoney + "元");
        exchangeDialog.setCallBack(new CreditsExchangeDialog.CallBack() {
            @Override
            public void callBack(String editText) {
                // An input of "0" sends no request; any other text is parsed as the number of
                // exchange units.
                if (!editText.equals("0")) {
                    Integer integer = Integer.valueOf(editText);
                    exchangePoints(integer);
                }
            }
        });
        exchangeDialog.show();
    }

    /**
     * Both amounts scale with the unit count: with rulePoint 100, ruleMoney 1 and a count of 3, it
     * sends money 3 and points 300. The values are converted with Integer.valueOf before
     * multiplying.
     */
    public void exchangePoints(Integer editText) {
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().exchangePoints("2", Integer.valueOf(mData.ruleMoney) * editText, Integer.valueOf
                (mData.rulePoint) * editText, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                dismissWaitingDialog();
                showToast(simpleBean.msg);
                // Reloads the balance so the screen shows what is left after the exchange.
                initData();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }
}
