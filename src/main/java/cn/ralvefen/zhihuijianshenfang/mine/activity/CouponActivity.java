/*
 * Lists the user's coupons in a pull-to-refresh list and, when launched through newIntent with
 * true, lets the caller pick one. onCreate reads that flag and shows the no-coupon button only in
 * selection mode, then builds the list. The list setup ends by starting a refresh, and both the
 * refresh and the load-more callbacks call initData, which fetches the coupons and hands them to
 * the adapter. A pick sends back the chosen coupon, or null from the no-coupon button, under
 * RESULT_BEAN with RESULT_OK, and then closes the screen.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.CouponBean;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.CouponAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * 我的优惠券
 */
public class CouponActivity extends BaseActivity {
    /**
     * Key of the result extra. Its value is the picked CouponBean.DataBean, or null when the user
     * chose to use no coupon.
     */
    public static final String RESULT_BEAN = "result_bean";

    private static final String EXTRA_BOOLEAN = "extra_boolean";
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.nouse)
    TextView mNouse;

    public CouponAdapter mAdapter;
    public int page;
    //判断是否是跳转的选择优惠券
    public boolean isSelectCoupon;

    /**
     * Builds the launch intent. Passing true turns on selection mode, in which item taps and the
     * no-coupon button return a result.
     */
    public static Intent newIntent(Context context, boolean isSelectCoupon) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra(EXTRA_BOOLEAN, isSelectCoupon);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initTitleBar();
        initRecyclerView();
        mNouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//不使用优惠券
                // A null coupon under RESULT_BEAN tells the caller that no coupon was picked.
                Intent intent = new Intent();
                intent.putExtra(RESULT_BEAN, (CouponBean.DataBean) null);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon;
    }

    private void resolveIntent() {
        // Defaults to false, so a launch without the extra shows the list read-only and hides the
        // no-coupon button.
        isSelectCoupon = getIntent().getBooleanExtra(EXTRA_BOOLEAN, false);
        if (isSelectCoupon) {
            mNouse.setVisibility(View.VISIBLE);
        } else {
            mNouse.setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    public void initData() {
        MainHttp.get()
                .getCouponList("", new Bean01Callback<CouponBean>() {
                    @Override
                    public void onSuccess(CouponBean coupon) {
                        // A null or empty list leaves the adapter's current items in place rather
                        // than clearing them.
                        if (coupon.data != null && coupon.data.size() != 0) {
                            mAdapter.setNewData(coupon.data);
                        }
                        // Both indicators are stopped because initData serves pull-to-refresh and
                        // load-more alike and cannot tell which one started it.
                        mRefresh.finishRefreshing();
                        mRefresh.finishLoadmore();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // The failure message is not shown. Only the indicators are stopped, so
                        // the list can be pulled again.
                        mRefresh.finishRefreshing();
                        mRefresh.finishLoadmore();
                    }
                });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CouponAdapter(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int index) {
                CouponBean.DataBean data = mAdapter.getItem(index);
                //如果是选择优惠券
                if (isSelectCoupon && data.couponStatus == 0) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_BEAN, data);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);//绑定
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        // Called last because startRefresh at its end triggers the first load, and that load's
        // success callback needs mAdapter to exist already.
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                initData();
            }
        });
        // Starts a refresh at once, which fires onRefresh above and so performs the screen's
        // initial load. Nothing else in onCreate calls initData.
        mRefresh.startRefresh();

    }
}
