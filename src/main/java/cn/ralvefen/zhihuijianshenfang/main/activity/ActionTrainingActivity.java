/*
 * Shows a two-pane action-guide screen: a left list loaded page by page from getActionGuide, and a
 * right list filled by trainSecondList for the selected left item. The refresh layout drives
 * loading: pull-down resets page to 1 and reloads, pull-up fetches the next page, and startRefresh
 * runs the first load. Each successful left load calls setList for mMPosition. Tapping a left item
 * updates mMPosition and calls setList again. Tapping a right item opens GuideMessageActivity with
 * that item's train id and name.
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
 * 动作指导
 */
public class ActionTrainingActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_lift)
    RecyclerView mRecyclerViewLift;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    /**
     * Next page number to request from getActionGuide; it stays 0 until the first refresh sets it
     * to 1, then goes up by one after each non-empty page.
     */
    public int page;
    /**
     * Index of the selected left item; setList reads the left adapter at this index, so it must be
     * below the left item count whenever setList runs.
     */
    public int mMPosition;
    public GuideLiftAdapter mLiftAdapter;
    public GuideAdapter mAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.action_training;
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

    private void initRecyclerView() {
        mRecyclerViewLift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLiftAdapter = new GuideLiftAdapter();
        mRecyclerViewLift.setAdapter(mLiftAdapter);

        mLiftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder commonHolder, int position) {
                // Stored before setList is called because setList looks up the left item through
                // mMPosition, not through its argument.
                mMPosition = position;

                mLiftAdapter.setPosition(mMPosition);
                setList(mMPosition);
            }
        });

        mAdapter = new GuideAdapter(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder commonHolder, int position) {
                // The right adapter holds gymSecondListBean items, so the tapped row is read with
                // that type to get its id and name.
                gymSecondListBean.PageBean.ListBean data = mAdapter.getItem(position);

                startActivity(GuideMessageActivity.newIntent(ActionTrainingActivity.this,
                        6666, data.activityTrainId, data.trainName));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(this.getActivity());
        header.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down always restarts from the first page, so getData replaces the left list
                // instead of appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which onSuccess has already moved past
                // the last page received.
                getData();
            }
        });
        // Triggers the first onRefresh, so the screen loads without any user action.
        mRefresh.startRefresh();
    }

    public void getData() {
        // Asks for ten left items per page; onSuccess branches on page to choose between replacing
        // and appending.
        MainHttp.get().getActionGuide(page, 10, new Bean01Callback<ApparatusAndActionBean>() {
            @Override
            public void onSuccess(ApparatusAndActionBean bean) {

                // Example: after a refresh page is 1, a reply with 10 items replaces the list and
                // page becomes 2, so the next load-more asks for page 2.
                if (page == 1) {
                    mLiftAdapter.setNewData(bean.page.list);

                    // An empty first page leaves page at 1, so a following load-more requests page
                    // 1 again and replaces the list again.
                    if (bean.page.list == null || bean.page.list.size() == 0) {

                    } else {
                        page ++;
                    }

                    // Both spinners are stopped because this branch is reached from a pull-down
                    // and also from a load-more while page is still 1.
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // An empty later page marks the end: page is not advanced, the list is kept,
                    // and only a toast is shown.
                    if (bean.page.list == null || bean.page.list.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mLiftAdapter.appendData(bean.page.list);
                        page ++;
                    }

                    mRefresh.finishLoadmore();
                }

                // Runs after every successful load, so the right list always follows mMPosition;
                // it is skipped while the left list has no item at that position.
                if (mMPosition < mLiftAdapter.getItemCount()) {
                    setList(mMPosition);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
                // Page still 1 means the failed call was a refresh, or a load-more before any page
                // arrived, so the refresh spinner is stopped too.
                if (page == 1) {
                    mRefresh.finishRefreshing();
                }
                mRefresh.finishLoadmore();
            }
        });
    }

    /**
     * Replaces the right list with the first 20 items for the left item at mMPosition; the item is
     * looked up through mMPosition.
     */
    public void setList(int Position) {
        ApparatusAndActionBean.PageBean.ListBean data =
                (ApparatusAndActionBean.PageBean.ListBean) mLiftAdapter.getItem(mMPosition);

        // A failed request leaves the right list as it was and shows nothing to the user.
        MainHttp.get().trainSecondList(data.atId, 1, 20, new Bean01Callback<gymSecondListBean>() {
            @Override
            public void onSuccess(gymSecondListBean bean) {
                mAdapter.setNewData(bean.page.list);
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
    }
}
