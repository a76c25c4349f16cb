/*
 * Lists evaluations for the id passed in the "id" intent extra, with pull-to-refresh and load-more
 * paging. Setup builds the list and adapter, configures the refresh layout and then starts a
 * refresh, which resets page to 1 and fetches. getData requests the current page. A response for
 * page 1 replaces the adapter's data, and a response for a later page appends to it. page only
 * advances after a non-empty result, so the next load-more asks for the following page.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.AppraiseListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.AppraiseBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class AppraiseListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    /**
     * Holds -1 when the intent lacks the extra, and is passed unchanged to the request.
     */
    private int mId;

    public AppraiseListAdapter mAppraiseListAdapter;
    private Context mContext;
    /**
     * The next page to request, starting at 1. The refresh listener and the response callback both
     * read and update it.
     */
    public int page = 1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_appraise_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        mId = getIntent().getIntExtra("id", -1);
        mTitleBar.leftExit(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAppraiseListAdapter = new AppraiseListAdapter(getActivity());
        mRecyclerView.setAdapter(mAppraiseListAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);//刷新时，是否需要头部浮动
        mRefresh.setEnableOverScroll(false);//是否需要越边滚动
        // Pull-to-refresh resets page to 1 before fetching. Load-more fetches with page as the
        // last successful response left it.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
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
        // Triggers the first load through the refresh listener, so the list fills without the user
        // having to pull.
        mRefresh.startRefresh();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The callback runs for either gesture, because both call this method.
        MainHttp.get().coachEvaList(page, mId, new Bean01Callback<AppraiseBean>() {
            @Override
            public void onSuccess(AppraiseBean bean) {
                List<AppraiseBean.PageBean.ListBean> list = bean.page.list;

                // Example: a refresh that returns 10 items shows them and moves page to 2. An
                // empty first page clears the list and keeps page at 1. Both the refresh and
                // load-more indicators are stopped, since either gesture may have sent a page-1
                // request.
                if (page == 1) {
                    mAppraiseListAdapter.setNewData(list);
                    if (list != null && list.size() != 0) {
                        page++;
                    }
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // On a later page, an empty result shows a no-more-data toast and appends
                    // nothing. page stays the same, so another load-more asks for the same page
                    // again.
                    if (list == null || list.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mAppraiseListAdapter.appendData(list);
                        page++;
                    }
                    mRefresh.finishLoadmore();
                }
            }

            // A failure leaves page untouched, so the next attempt asks for the same page.
            @Override
            public void onFailure(String msg, Throwable e) {
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }
}
