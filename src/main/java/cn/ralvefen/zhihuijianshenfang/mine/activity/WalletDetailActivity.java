/*
 * Shows the wallet's trade records in pages of 20 in a pull-to-refresh list. The refresh listener
 * sets page to 1 and calls initData. Load-more calls initData with page as the last success left
 * it. The response list is stored in mList, and getData then replaces or appends the adapter's
 * rows and advances page, so page names the next page to request.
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
import cn.ralvefen.zhihuijianshenfang.mine.adapter.WalletDetailAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.WalletDetailBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class WalletDetailActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    private WalletDetailAdapter mAdapter;
    /**
     * Holds only the latest response's list, not everything shown; getData reads it right after
     * onSuccess assigns it.
     */
    public List<WalletDetailBean.DataBean.ListBean> mList;
    /**
     * 0 until the first refresh sets it to 1.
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
        return R.layout.activity_wallet_detail;
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    public void initData(){
        // 20 is the page size sent with each request.
        MineHttp.get().queryMyTradeDetail(page,20,new Bean01Callback<WalletDetailBean>() {
            @Override
            public void onSuccess(WalletDetailBean bean) {
                mList=bean.data.list;
                getData();
            }

            @Override
            public void onFailure(String message, Throwable cause) {
                showOneToast(message);
                // page is not advanced on failure, so the next load-more asks for the same page
                // again.
                if (page == 1) {
                    mRefresh.finishRefreshing();
                }
                mRefresh.finishLoadmore();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WalletDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(this.getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);

        // Load-more is left enabled here, so pulling up calls onLoadMore with the current page.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page=1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                initData();
            }
        });
        // Triggers onRefresh, which sets page to 1 before the first request.
        mRefresh.startRefresh();
    }

    /**
     * Example: a refresh returns 20 rows, which replace the list, and page goes from 1 to 2. A
     * load-more returns 7 rows, which are appended, and page goes to 3. The next load-more returns
     * none, so a toast is shown and page stays 3.
     */
    public void getData(){
        if(page==1){
            // mList is handed over as it is, even when it is empty or null.
            mAdapter.setNewData(mList);
            page++;
            mRefresh.finishRefreshing();
            // Both indicators are stopped after page 1, since either a refresh or a load-more may
            // be showing.
            mRefresh.finishLoadmore();
        }else{
            if(mList==null||mList.size()==0){
                showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
            }else{
                mAdapter.appendData(mList);
                page++;
            }
            mRefresh.finishLoadmore();
        }
    }
}
