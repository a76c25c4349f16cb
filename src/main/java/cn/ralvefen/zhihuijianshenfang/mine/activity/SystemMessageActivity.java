/*
 * Shows the system message list in a pull-to-refresh RecyclerView with an empty-state view.
 * onCreate sets up the title bar and then the list, and the list setup ends by starting a refresh,
 * so the first fetch runs from the refresh listener rather than directly from onCreate. Each
 * refresh or load-more goes through getData, which sets page, and then through initData.
 * initData's callback reads page to decide whether to replace or append adapter rows and which
 * indicator to stop.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.SystemMessageAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.SystemMessageBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.SystemMsgBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.rv_system_message)
    RecyclerView mRvSystemMessage;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.TitleBar)
    TitleBar mTitlebar;
    public SystemMessageAdapter mSystemMessageAdapter;
    /**
     * Set to 1 by a refresh and raised by one on each load-more; the success callback compares it
     * with 1 to choose between replacing and appending.
     */
    public int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initRecyclerView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_system_message;
    }

    private void initData() {
        MineHttp.get().querySystemMsg(new Bean01Callback<SystemMsgBean>() {
            @Override
            public void onSuccess(SystemMsgBean bean) {
                // Each msgList entry becomes a SystemMessageBean of its sendTime and record, in
                // server order.
                List<SystemMessageBean> datas = new ArrayList<>();

                // When data is null the list is left as it is, and both indicators are stopped so
                // the spinner does not stay up.
                if (bean.data != null) {
                    for (int i = 0; i < bean.data.msgList.size(); i++) {
                        datas.add(new SystemMessageBean(bean.data.msgList.get(i).sendTime,
                                bean.data.msgList.get(i).record));
                    }
                    // Page 1 is a refresh, so the rows replace the adapter's list, and an empty
                    // result leaves the list empty.
                    if (page == 1) {
                        mSystemMessageAdapter.setNewData(datas);
                        mRefreshLayout.finishRefreshing();
                    } else {
                        // On a later page an empty result only shows the no-more-data toast and
                        // keeps the rows already shown.
                        if (datas.size() == 0) {
                            showOneToast(R.string.meiyougengduoshuju);
                        } else {
                            mSystemMessageAdapter.appendData(datas);
                        }
                        mRefreshLayout.finishLoadmore();
                    }
                } else {
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String message, Throwable cause) {
                showToast(message);
                // Both finish calls run so whichever indicator started the request is stopped.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    private void initTitleBar() {
        mTitlebar.leftExit(this);
    }

    private void initRecyclerView() {
        mSystemMessageAdapter = new SystemMessageAdapter();
        mRvSystemMessage.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvSystemMessage.setAdapter(mSystemMessageAdapter);
        EmptyRecyclerView.bind(mRvSystemMessage, mEmptyView);
        // initRefresh runs last because it starts the first refresh, and that callback uses the
        // adapter created above.
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(this.getActivity());
        headerView.setColorSchemeResources(R.color.color_ff3600);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        // With load-more off, pulling up does not reach onLoadMore, so only pull-down refreshes
        // call getData.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData(false);
            }
        });
        // Triggers onRefresh, which calls getData(true), so page is 1 before the first initData.
        mRefreshLayout.startRefresh();
    }

    /**
     * Example: a refresh sets page to 1, and two load-mores then make it 2 and 3. page changes
     * before the request is sent, so it changes even if the request fails.
     */
    public void getData(boolean isRefresh) {
        page = isRefresh ? 1 : page + 1;
        initData();
    }
}
