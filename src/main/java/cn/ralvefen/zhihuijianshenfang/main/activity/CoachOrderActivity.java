/*
 * Shows a paged, pull-to-refresh list of orders for the id passed in the launching Intent, and
 * opens a detail screen when a row is tapped. onCreate reads and checks the id, sets up the title
 * bar, then builds the list, and that setup ends by starting a refresh. A refresh resets page to
 * 1, and getData then asks MainHttp for 10 rows of that page; page 1 replaces the list, and later
 * pages are appended. The page field is shared by the refresh listener and the network callback,
 * and it only moves forward after a non-empty response.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.CoachOrderAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachOrderBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class CoachOrderActivity extends BaseActivity {

    /**
     * Key under which newIntent stores the id and resolveIntent reads it back.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Id from the launching Intent, sent with every list request; -1 marks it as absent.
     */
    private int mId;

    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    /**
     * Next page to request. onRefresh sets it to 1, and it grows by one only when a response has
     * rows, so an empty load-more asks for the same page again next time.
     */
    public int page;
    public CoachOrderAdapter mAdapter;

    /**
     * The supported way to open this screen; the id must not be -1, because resolveIntent treats
     * -1 as missing and throws.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, CoachOrderActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coach_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initRecyclerView, because the refresh started at the end of that setup
        // fetches with mId.
        resolveIntent();
        initTitleBar();
        initRecyclerView();
    }

    private void resolveIntent() {
        // -1 is returned when the extra is missing; throwing here stops the screen from querying
        // with no id.
        mId = getIntent().getIntExtra(EXTRA_ID, -1);
        if (mId == -1) {
            throw new RuntimeException("请使用newIntent跳转CoachOrderActivity");
        }
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CoachOrderAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The detail screen takes a String id, so the numeric order id is converted: 42
                // becomes "42".
                startActivity(CoachOrderDetailActivity.newIntent(CoachOrderActivity.this, String.valueOf(mAdapter.getItem(position).privateClassOrderId)));
            }
        });
    }

    /**
     * 初始化下拉刷新和上拉加载的监听
     */
    private void initRefresh() {
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        progressLayout.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(progressLayout);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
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
        // Starts the first load, so the list fills without the user having to pull.
        mRefresh.startRefresh();
    }

    public void getData() {
        // Requests 10 rows of the current page for mId; the callback decides from page whether to
        // replace or append.
        MainHttp.get().coachOrderList(mId, page, 10, new Bean01Callback<CoachOrderBean>() {
            @Override
            public void onSuccess(CoachOrderBean bean) {
                // Page 1 always replaces the list, even with an empty or null list, and stops both
                // indicators. For example, 10 rows make page 2, but 0 rows leave page at 1.
                if (page == 1) {
                    mAdapter.setNewData(bean.data.list);
                    if (null != bean.data.list && bean.data.list.size() != 0) {
                        page += 1;
                    }
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // Later pages append only non-empty results. An empty result shows the
                    // no-more-data toast and leaves page unchanged.
                    if (null != bean.data.list && bean.data.list.size() != 0) {
                        mAdapter.appendData(bean.data.list);
                        page += 1;
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefresh.finishLoadmore();
                }
            }

            // Failures stop the refresh or load-more indicator and show the message.
            @Override
            public void onFailure(String msg, Throwable e) {
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
                showOneToast(msg);
            }
        });
    }
}
