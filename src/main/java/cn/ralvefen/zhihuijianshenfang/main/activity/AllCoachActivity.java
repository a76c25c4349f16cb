/*
 * Lists coaches page by page in a pull-to-refresh RecyclerView, filtered by the "id" extra, and
 * opens a coach's detail screen when a row is tapped. initRefresh starts a refresh right away, so
 * the first page loads without any user action. A pull-down sets page to 1, while a load-more
 * keeps the current page. getAllData fetches that page, and getData then replaces or appends the
 * rows and moves page forward only when rows came back.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.adapter.AllCoachListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.AllCoachBean;
import cn.ralvefen.zhihuijianshenfang.shop.ShopHttp;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部教练
 */
public class AllCoachActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    public List<AllCoachBean.PageBean.ListBean> mData;
    /**
     * Rows requested per call, fixed at 20.
     */
    private int pagesize = 20;
    /**
     * Next page number to request. It starts at 0, but the refresh that initRefresh triggers sets
     * it to 1 before the first request.
     */
    public int page;
    public AllCoachListAdapter mAllCoachListAdapter;
    public int mId;
    public Context mContext;

    @Override
    public int getLayoutID() {
        return R.layout.activity_all_coach;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so the anonymous click listener can build the detail intent with this
        // activity as its context.
        mContext=this;
        initTitleBar();
        initRcycler();
    }

    private void initTitleBar() {
        // Read here because initTitleBar runs before initRcycler, which starts the first request
        // that sends mId.
        mId = getIntent().getIntExtra("id", -1);
        mTitleBar.leftExit(this);
    }

    public void getAllData() {
        // Reset before each request. On success it is replaced by the server's list, and getData
        // then consumes it.
        mData = new ArrayList<>();
        ShopHttp.get().allCoach(mId, page, pagesize, new Bean01Callback<AllCoachBean>() {
            @Override
            public void onSuccess(AllCoachBean bean) {
                mData = bean.page.list;
                getData();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showOneToast(message);
                // Both spinners are stopped because the failure may come from either a refresh or
                // a load-more. page is left unchanged, so the next attempt asks for the same page.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    private void initRcycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);
        mAllCoachListAdapter = new AllCoachListAdapter(getApplicationContext());
        RecyclerViewUtil.addSpaceByRes(mRecycler, linearLayoutManager, R.dimen.normal_20dp);
        mRecycler.setAdapter(mAllCoachListAdapter);
        mAllCoachListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Opens the detail screen with the tapped row's coachId and this screen's mId.
                startActivity(CoachDetailActivity.getIntent(mContext,mAllCoachListAdapter.getItem(position).coachId,mId));
            }
        });
        EmptyRecyclerView.bind(mRecycler, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getAllData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getAllData();
            }
        });
        // This call fires onRefresh, which sets page to 1 and loads the first page.
        mRefreshLayout.startRefresh();
    }

    public void getData() {
        // Example: a refresh returns 20 rows, so page goes from 1 to 2. A load-more then returns 5
        // rows, which are appended, and page becomes 3. The next load-more returns none, so a
        // toast appears and page stays 3.
        if (page == 1) {
            //下拉刷新
            mAllCoachListAdapter.setNewData(mData);
            mRefreshLayout.finishRefreshing();
            mRefreshLayout.finishLoadmore();
            // If the first page comes back empty, page stays 1. The next load-more then takes this
            // branch again and replaces the list instead of appending to it.
            if (mData != null && mData.size() != 0) {
                page++;
            }
        } else {
            mAllCoachListAdapter.appendData(mData);
            mRefreshLayout.finishLoadmore();
            if (mData != null && mData.size() != 0) {
                page++;
            } else {
                showOneToast(R.string.meiyougengduoshuju);
            }

        }
    }
}
