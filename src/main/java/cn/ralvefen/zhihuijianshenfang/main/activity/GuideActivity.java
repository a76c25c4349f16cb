/*
 * Shows a two-pane guide: a left list of categories and a right list of items in the selected
 * category. Pull-to-refresh and load-more page the left list through getData. After each
 * successful left load, and on each left click, setList fetches the right list for the row at
 * mMPosition and replaces what was there. Tapping a right item opens GuideMessageActivity as an
 * apparatus detail.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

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
import cn.ralvefen.zhihuijianshenfang.main.adapter.GuideAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.ApparatusAndActionBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.gymSecondListBean;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.GuideLiftAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * 器械教程和指导
 */

public class GuideActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view_lift)
    RecyclerView mRecyclerViewLift;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    public GuideLiftAdapter mLiftAdapter;
    /**
     * Index of the selected left row. It is set on click and reused after every left reload to
     * fetch the right list again.
     */
    public int mMPosition;
    public GuideAdapter mAdapter;
    /**
     * Next page to request for the left list. onRefresh sets it to 1 and each non-empty successful
     * page adds one, so after pages 1 and 2 load it is 3.
     */
    public int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initRecyclerView();//会自动刷新
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    private void initRecyclerView() {
        mRecyclerViewLift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLiftAdapter = new GuideLiftAdapter();
        mRecyclerViewLift.setAdapter(mLiftAdapter);
        mLiftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // setList looks up the row at mMPosition, so the field must be updated before the
                // call.
                mMPosition = position;
                mLiftAdapter.setPosition(position);
                setList(position);
            }
        });

        mAdapter = new GuideAdapter(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                gymSecondListBean.PageBean.ListBean item = mAdapter.getItem(position);
                // Passes TYPE_APPARATUS with the item's gymEngineId and engineName, so the detail
                // screen requests the apparatus detail for that id and uses the name as its title.
                startActivity(GuideMessageActivity.newIntent(GuideActivity.this, GuideMessageActivity.TYPE_APPARATUS, item.gymEngineId, item.engineName));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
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
                // Resetting to 1 before the request sends the response down the branch that
                // replaces the left list instead of appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the current page, which the last non-empty successful response has
                // already moved forward.
                getData();
            }
        });
        // Triggers the first load through the listener above, so page is 1 for the opening
        // request.
        mRefresh.startRefresh();
    }


    /**
     * Loads the left category list 20 at a time, then reloads the right list for the selected row.
     * On failure the refresh or load-more indicator is finished and the message is shown.
     */
    public void getData() {

        MainHttp.get().getApparatusGuide(page, 20, new Bean01Callback<ApparatusAndActionBean>() {
            @Override
            public void onSuccess(ApparatusAndActionBean bean) {
                // A first page replaces the left list. Both indicators are finished because either
                // one could be showing.
                if (page == 1) {
                    mLiftAdapter.setNewData(bean.page.list);//左侧和右侧一起刷新
                    if (bean.page.list != null && bean.page.list.size() != 0) {
                        // An empty first page leaves page at 1, so the next load-more asks for
                        // page 1 again and takes this replace branch.
                        page++;
                    }
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    if (bean.page.list != null && bean.page.list.size() != 0) {
                        // Later pages are appended to the left list. An
                        // empty page leaves the list as it is and shows a toast.
                        mLiftAdapter.appendData(bean.page.list);
                        page++;
                    } else
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    mRefresh.finishLoadmore();
                }
                // Run even when load-more returned nothing, but only when the left list has a
                // row at mMPosition.
                if (mMPosition < mLiftAdapter.getItemCount()) {
                    setList(mMPosition);
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                // Only a page-1 request comes from pull-to-refresh, so only then is the refresh
                // header finished. Load-more is finished in every case.
                if (page == 1) {
                    mRefresh.finishRefreshing();
                }
                mRefresh.finishLoadmore();
                showOneToast(msg);
            }
        });
    }

    public void setList(int position) {
        // The request always asks for page 1 with 20 items, so the right list is replaced on each
        // call and never paged.
        ApparatusAndActionBean.PageBean.ListBean item = mLiftAdapter.getItem(mMPosition);
        MainHttp.get().gymSecondList(item.gtId, 1, 20, new Bean01Callback<gymSecondListBean>() {
            @Override
            public void onSuccess(gymSecondListBean bean) {
                mAdapter.setNewData(bean.page.list);
            }

            @Override
            public void onFailure(String msg, Throwable t) {

            }
        });


    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_guide;
    }
}
