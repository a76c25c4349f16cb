/*
 * Shows the user's groups in a pull-to-refresh list, fetched twenty at a time from
 * MineHttp.queryMyTeamClass. Setup runs from onViewCreated: the RecyclerView gets its adapter and
 * empty view, then the refresh layout is configured and started. A pull-down resets page to 1 and
 * replaces the list, and a pull-up asks for the current page and appends it. The page field is
 * shared between the refresh listener and the response callback, which advances it only on
 * success.
 */
package cn.ralvefen.zhihuijianshenfang.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.GroupAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.GroupBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyTeamClassBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

/**
 * 我的社群
 */
public class GroupFragment extends BaseFragment{

    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.twinkling_refresh)
    TwinklingRefreshLayout mTwinklingRefresh;
    public GroupAdapter mAdapter;
    /**
     * Next page to request, counting from 1. For example, a refresh loads page 1 and page becomes
     * 2, then the next load-more fetches page 2 and leaves 3.
     */
    public int page;
    public ArrayList<GroupBean> mBeans;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    public void getData() {
        mBeans = new ArrayList<>();
        MineHttp.get().queryMyTeamClass(page,20,new Bean01Callback<MyTeamClassBean>() {
            @Override
            public void onSuccess(MyTeamClassBean myTeamClassBean) {
                // Page 1 means this reply answers a refresh, so the list is replaced and the
                // header spinner is stopped; any other page answers a load-more.
                if(page == 1){
                    mAdapter.setNewData(myTeamClassBean.data.list);
                    page++;
                    mTwinklingRefresh.finishRefreshing();
                }else {
                    // A null or empty later page leaves page unchanged, so the next pull-up asks
                    // for the same page again.
                    if(myTeamClassBean.data.list == null || myTeamClassBean.data.list.isEmpty()){
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }else {
                        mAdapter.appendData(myTeamClassBean.data.list);
                        page++;
                    }
                    mTwinklingRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // The failed request may have come from either gesture, so both the footer and the
                // header indicators are stopped.
                showToast(msg);
                mTwinklingRefresh.finishLoadmore();
                mTwinklingRefresh.finishRefreshing();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mAdapter = new GroupAdapter();
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView,mEmptyView);
        // Refresh setup runs only after the adapter exists, because starting the refresh leads to
        // getData, whose callback writes into mAdapter.
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mTwinklingRefresh.setHeaderView(headerView);
        mTwinklingRefresh.setFloatRefresh(true);
        mTwinklingRefresh.setEnableOverScroll(false);//不允许越界
        mTwinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Triggers the header refresh, so the first load goes through onRefresh, which sets page
        // to 1 before the request.
        mTwinklingRefresh.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group;
    }
}
