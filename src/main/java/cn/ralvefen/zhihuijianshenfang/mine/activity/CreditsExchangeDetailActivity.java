/*
 * Shows the user's points-exchange history in a pull-to-refresh list, with an empty view linked to
 * it. onCreate sets up the title bar, the list and the refresh layout, then starts a refresh. A
 * refresh sets page to 1 and calls getData; load-more calls getData without resetting it. The
 * request itself takes no page number. page only decides whether a response replaces the list or
 * is appended, and which refresh indicator is stopped.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.CreditsExchangeDetailAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.CreditsExchangeDetailBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.PointsExchangeBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

public class CreditsExchangeDetailActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    public ArrayList<CreditsExchangeDetailBean> mList;
    public CreditsExchangeDetailAdapter mAdapter;
    /**
     * When page is 1, the next response replaces the list; each replace or append then adds one to
     * page.
     */
    public int page;

    @Override
    public int getLayoutID() {
        return R.layout.activity_credits_exchange_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initRecyclerView();

    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }


    public void getData() {
        MineHttp.get().queryPointsExchange(new Bean01Callback<PointsExchangeBean>() {
            @Override
            public void onSuccess(PointsExchangeBean pointsExchangeBean) {
                // The first page replaces the adapter data and moves page to 2, so later load-more
                // responses take the append branch.
                if(page==1){
                    mAdapter.setNewData(pointsExchangeBean.data);
                    page++;
                    mRefresh.finishRefreshing();
                }else {
                    // When mList is null or empty, a no-more-data toast is shown instead of
                    // appending. In both cases the load-more indicator is stopped.
                    if(mList==null||mList.size()==0){
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }else {
                        mAdapter.appendData(pointsExchangeBean.data);
                        page++;
                    }
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Both indicators are stopped because the failure path does not check whether a
                // refresh or a load-more was running.
                showToast(msg);
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new CreditsExchangeDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Links mEmptyView to the list so it can reflect whether the adapter has items.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        // The header floats over the content, and over-scroll bounce is turned off.
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
             // Resetting page to 1 makes the next response replace the list rather than extend it.
             page = 1;
             getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Called after the listener is set, so the first load goes through onRefresh and page
        // starts at 1.
        mRefresh.startRefresh();

    }

}
