/*
 * Lists the user's coupons in a paged list with pull-to-refresh and load-more. initRefresh starts
 * a refresh when the screen opens. onRefresh resets page to 1 while onLoadMore keeps it, and
 * initData fetches 20 items for that page. It replaces the list on page 1, appends otherwise, and
 * then advances page. When opened through newIntent with true, an extra nouse button is shown that
 * just closes the screen.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.MyCouponAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCouponBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.nouse)
    TextView mNouse;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    public MyCouponAdapter mAdapter;

    /**
     * Next page to fetch; 1 means the list is replaced. It stays 0 until the first refresh sets
     * it, and each non-empty response adds one.
     */
    public int page;
    private boolean isSelectCoupon;
    private static final String EXTRA_BOOLEAN = "extra_boolean";

    /**
     * resolveIntent reads the flag back; an intent built without it yields false.
     */
    public static Intent newIntent(Context context, boolean isSelectCoupon) {
        Intent intent = new Intent(context, MyCouponActivity.class);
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
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void resolveIntent() {
        // Only decides whether mNouse is visible; a missing extra hides it.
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


    /**
     * Example: after a refresh, page becomes 2; a load-more then asks for page 2, appends it and
     * moves page to 3.
     */
    public void initData() {
        MainHttp.get().queryMyCoupon(page, 20, new Bean01Callback<MyCouponBean>() {
            @Override
            public void onSuccess(MyCouponBean bean) {
                if (page == 1) {
                    mAdapter.setNewData(bean.data.list);
                    page++;
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // An empty page shows a toast and leaves page unchanged, so the next load-more
                    // asks for the same page again.
                    if (bean.data.list == null || bean.data.list.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mAdapter.appendData(bean.data.list);
                        page++;
                    }
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Failure ends both states for page 1, which a load-more may also ask for, and the
                // load-more state otherwise.
                if (page == 1) {
                    mRefresh.finishRefreshing();
                }
                mRefresh.finishLoadmore();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyCouponAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        // initRefresh comes last because the refresh it starts fills mAdapter, which must exist by
        // then.
        initRefresh();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon;
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes initData replace the list instead of appending to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                initData();
            }
        });
        // Triggers a refresh when the screen opens, so the first page loads through onRefresh with
        // page set to 1.
        mRefresh.startRefresh();
    }

}
