/*
 * Shows a coach's wallet amounts, withdrawal account and paged withdrawal history, and submits
 * withdrawals. Three requests feed the screen: the wallet load fills the amounts and mBalance, the
 * Alipay load fills the account line, the input hint and mLowPrice, and the record load fills the
 * adapter page by page through the pull-to-refresh layout. A refresh reloads the wallet and the
 * first page together, a load-more asks only for the next page, and onResume rereads the account
 * each time the screen returns. withdraw checks the input against what those loads stored before
 * calling the server, then refreshes so the new withdrawal shows.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.WithdrawalRecordAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachALiPayInfoBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachWalletDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachWithdrawRecordBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 我的收益: a coach's wallet (balance, total income, amount withdrawn), a withdrawal to the
 * coach's Alipay account and the withdrawal records. The title bar's right text opens the Alipay
 * account screen in coach mode.
 */
public class EarningsActivity extends BaseActivity {

    private static final String EXTRA_ID = "extra_id";
    /**
     * Rows asked for per request; a page ends paging only by coming back empty, not by being
     * short.
     */
    private static final int PAGE_SIZE = 10;

    private TextView mTvBalance;
    private TextView mTvTotalIncome;
    private TextView mTvWithdrawCash;
    private TextView mTvAccount;
    private EditText mEtMoney;
    private TwinklingRefreshLayout mRefreshLayout;

    public WithdrawalRecordAdapter mAdapter;
    public int mCoachId;
    /**
     * Next page of records; set back to 1 on refresh and moved on only after a non-empty page.
     */
    public int page;
    /**
     * From the last loads; a withdrawal is refused until the account has been read.
     */
    public double mBalance;
    /**
     * Both filled by getAccount; until it succeeds mLowPrice is 0 and mAliAccount is null.
     */
    public double mLowPrice;
    public String mAliAccount;

    public static Intent newIntent(Context context, int coachId) {
        Intent intent = new Intent(context, EarningsActivity.class);
        intent.putExtra(EXTRA_ID, coachId);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_earnings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the id is -1, and every request is sent with that value.
        mCoachId = getIntent().getIntExtra(EXTRA_ID, -1);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.leftExit(this);
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EarningsActivity.this, AliAccountNumberActivity.class);
                // AliAccountNumberActivity reads the coach id under this key, so the string must
                // match what that screen expects.
                intent.putExtra("earningsactivity_coach", mCoachId);
                startActivity(intent);
            }
        });
        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mTvTotalIncome = (TextView) findViewById(R.id.tv_total_income);
        mTvWithdrawCash = (TextView) findViewById(R.id.tv_withdraw_cash);
        mTvAccount = (TextView) findViewById(R.id.tv_account);
        mEtMoney = (EditText) findViewById(R.id.et_money);
        findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new WithdrawalRecordAdapter();
        recyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(recyclerView, (EmptyView) findViewById(R.id.emptyView));
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account may have been changed on the account screen.
        getAccount();
    }

    private void initRefresh() {
        mRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Page goes back to 1 before getRecords runs, which makes getRecords replace the
                // list rather than append.
                page = 1;
                getWallet();
                getRecords();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getRecords();
            }
        });
        // The first load comes through this call: onRefresh sets page to 1 and loads the wallet
        // and records together.
        mRefreshLayout.startRefresh();
    }

    public void getWallet() {
        MainHttp.get().getCoachWalletDetail(mCoachId, new Bean01Callback<CoachWalletDetailBean>() {
            @Override
            public void onSuccess(CoachWalletDetailBean bean) {
                // A reply without data leaves the previous amounts and mBalance unchanged.
                if (bean.data == null) {
                    return;
                }
                // mBalance keeps the number for withdraw; the text views show it formatted, e.g.
                // "88.5" becomes ￥88.50.
                mBalance = parseMoney(bean.data.accountBalance);
                mTvBalance.setText(money(bean.data.accountBalance));
                mTvTotalIncome.setText(money(bean.data.totalIncome));
                mTvWithdrawCash.setText(money(bean.data.withdrawCash));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
    }

    public void getAccount() {
        MainHttp.get().getCoachALiPay(mCoachId, new Bean01Callback<CoachALiPayInfoBean>() {
            @Override
            public void onSuccess(CoachALiPayInfoBean bean) {
                if (bean.data == null) {
                    return;
                }
                mAliAccount = bean.data.alipay;
                mLowPrice = bean.data.lowPrice;
                mTvAccount.setText(TextUtils.isEmpty(mAliAccount) ? "未设置支付宝账号"
                        : "提现至支付宝：" + mAliAccount);
                // %.2f always gives two decimals, e.g. a lowPrice of 50 shows as 最低提现金额50.00元.
                mEtMoney.setHint("最低提现金额" + String.format("%.2f", mLowPrice) + "元");
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
    }

    public void getRecords() {
        MainHttp.get().coachWithdrawRecord(mCoachId, page, PAGE_SIZE, new Bean01Callback<CoachWithdrawRecordBean>() {
            @Override
            public void onSuccess(CoachWithdrawRecordBean bean) {
                // A reply with no data or no list counts as an empty page.
                List<CoachWithdrawRecordBean.DataBean.ListBean> list = bean.data == null ? null : bean.data.list;
                boolean hasData = list != null && list.size() != 0;
                // The first page replaces the list even when empty or null, which clears stale
                // records, and both indicators are ended so neither is left spinning.
                if (page == 1) {
                    mAdapter.setNewData(list);
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (hasData) {
                        mAdapter.appendData(list);
                    } else {
                        // An empty later page only shows the no-more-data toast; page stays where
                        // it was, so the next load-more asks for the same page again.
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefreshLayout.finishLoadmore();
                }
                // E.g. page 1 returning 10 rows moves page to 2; an empty page 2 leaves it at 2.
                if (hasData) page++;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
                // A failure ends both indicators and leaves page unchanged, so pulling again
                // retries the same page.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Checked in this order: an Alipay account is set, an amount is given, it reaches the lowest
     * amount and it does not exceed the balance.
     */
    private void withdraw() {
        if (TextUtils.isEmpty(mAliAccount)) {
            showOneToast("请先设置支付宝账号");
            return;
        }
        String text = mEtMoney.getText().toString().trim();
        // Unreadable text such as "abc" parses to 0 and gets the same toast as an empty field.
        double money = parseMoney(text);
        if (money <= 0) {
            showOneToast("请输入提现金额");
            return;
        }
        // E.g. with a lowest amount of 50 and a balance of 120: 30 is refused as too low, 150 as
        // over the balance, and 80 goes through.
        if (money < mLowPrice) {
            showOneToast("最低提现金额为" + String.format("%.2f", mLowPrice) + "元");
            return;
        }
        // mBalance is 0 until a wallet load succeeds, so before then any positive amount is
        // refused here.
        if (money > mBalance) {
            showOneToast("余额不足");
            return;
        }
        // The dialog stays up until one of the callbacks below dismisses it.
        showWaitingDialog(R.string.qingshaohou, false);
        // The trimmed input text, not the parsed number, is what is sent as the amount.
        MainHttp.get().coachWithdraw(mCoachId, text, mAliAccount, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissWaitingDialog();
                showToast("提现申请已提交");
                mEtMoney.setText("");
                // Restarting the refresh reloads both the wallet balance and the first page of
                // records.
                mRefreshLayout.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Empty or unreadable text counts as 0.
     */
    private static double parseMoney(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // E.g. "12.50" gives 12.5; parse failures are caught and return 0 instead of throwing.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * E.g. "12.5" gives "￥12.50"; null, empty or "abc" gives "￥0.00".
     */
    private static String money(String text) {
        return "￥" + String.format("%.2f", parseMoney(text));
    }
}
