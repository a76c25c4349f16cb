/*
 * Shows a paged list of store-community items for the "type" given in the fragment arguments,
 * fetched with the user's longitude and latitude. Pull-to-refresh sets page to 1 and reloads;
 * load-more requests the current page. getData's callback either replaces or appends the adapter
 * data, and advances page only when a non-empty list comes back. The refresh listener and the
 * callback share page and mAdapter. Tapping an item opens AssociationDetailsActivity with that
 * item's storeGroupId.
 */
package cn.ralvefen.zhihuijianshenfang.found.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.activity.AssociationDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.found.adapter.StoresCommunityAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.StoresCommunityBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class ShopFragment extends BaseFragment {

    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_shop)
    RecyclerView mRvShop;

    public StoresCommunityAdapter mAdapter;
    private String type;
    /**
     * Next page number to request. It starts at 0, but every refresh sets it to 1 before calling
     * getData, so the first request always asks for page 1.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs an arguments bundle with "type". It is read before initRecyclerView because that
        // method starts the first refresh, whose request sends type.
        type = getArguments().getString("type");
        initRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before the views are bound, so mRefreshLayout may still be null.
        // Each time the fragment becomes visible again, page 1 is reloaded.
        if (isVisibleToUser) {
            if (mRefreshLayout != null)
                mRefreshLayout.startRefresh();

        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    private void initRecyclerView() {
        mRvShop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new StoresCommunityAdapter(getActivity());
        mRvShop.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRvShop, mEmptyView);
        initRefresh();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent(getActivity(), AssociationDetailsActivity.class);
                // position indexes the adapter's current data, so the id comes from the item that
                // was tapped.
                intent.putExtra("storeGroupId", mAdapter.getItem(position).storeGroupId);
                startActivity(intent);
            }
        });
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes getData's callback take the replace branch instead of
                // appending.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses the page left by the last non-empty response. After a first page with
                // items, page is already 2.
                getData();
            }
        });
        // Loads the first page as soon as the list is set up, without waiting for a pull.
        mRefreshLayout.startRefresh();
    }

    public void getData() {
        FoundHttp.get().queryGroup(type, UserHelper.get().getLng(), UserHelper.get().getLat(), page, new Bean01Callback<StoresCommunityBean>() {
            @Override
            public void onSuccess(StoresCommunityBean bean) {
                List<StoresCommunityBean.DataBean.ListBean> list = bean.data.list;
                // Example: page 1 returns 10 items, so they replace the data and page becomes 2. A
                // load-more then requests 2; if that is empty, a toast shows and page stays 2, so
                // the next load-more asks for 2 again. If page 1 itself is empty, page stays 1,
                // and a later load-more takes this replace branch.
                if (page == 1) {
                    //刷新
                    mAdapter.setNewData(list);
                    if (list != null && list.size() != 0)
                        page++;
                    mRefreshLayout.finishRefreshing();
                    // Also closes load-more, because a load-more sent while page is still 1 lands
                    // in this branch.
                    mRefreshLayout.finishLoadmore();
                } else {
                    //加载
                    if (list != null && list.size() != 0) {
                        mAdapter.appendData(list);
                        page++;
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefreshLayout.finishLoadmore();
                }
            }

            // Failures show the message and finish the refresh or load-more indicator.
            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
                // page is not changed on failure, so the next pull or load-more retries the same
                // page.
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                }
                mRefreshLayout.finishLoadmore();
            }
        });
    }

}
