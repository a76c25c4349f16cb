/*
 * Lists purchasable cards. The refresh layout triggers getData, which fetches the card list and
 * replaces the adapter's items. Choosing an item opens CardBagActivity with that item's position
 * and closes this screen. The list loads once at start through startRefresh and again on each
 * pull-down. Load-more is off, so there is no paging. The EmptyView is bound to the list for when
 * it has no rows.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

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
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.PurchaseAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CardBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class PurchaseActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;


    public PurchaseAdapter mAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_purchase;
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
        // The adapter reports only a position, so CardBagActivity receives that index and not the
        // card itself.
        mAdapter = new PurchaseAdapter(this);
        mAdapter.setCallBack(new PurchaseAdapter.CallBack() {
            @Override
            public void callBack(int position) {
                startActivity(CardBagActivity.newIntent(PurchaseActivity.this, position));
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        // Only pull-down refresh is wired, so the load-more footer is disabled to match.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                getData();
            }
        });
        // This starts the first load. The listener is set just above, so this call reaches
        // getData.
        mRefresh.startRefresh();
    }

    public void getData() {
        MainHttp.get().getCardList(new Bean01Callback<CardBean>() {
            @Override
            public void onSuccess(CardBean bean) {
                // Both callbacks stop the spinner. On failure the previous list stays as it was.
                mRefresh.finishRefreshing();
                // setNewData replaces the items rather than appending, so each pull-down shows
                // only the fresh list.
                mAdapter.setNewData(bean.data);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                mRefresh.finishRefreshing();
            }
        });
    }
}
