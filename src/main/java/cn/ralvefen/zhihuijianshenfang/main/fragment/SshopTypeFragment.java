/*
 * Shows the goods of one shop category in a two-column grid with pull-to-refresh and load-more.
 * newInstance puts a main id and a type into the arguments, and onViewCreated reads both before
 * building the grid and the refresh layout. startRefresh then triggers the first load. Every
 * request asks for 10 goods of the current page, filtered by both ids, and the shared page field
 * decides between replacing and appending. Tapping a cell opens SshopTypeMessageActivity for that
 * item's goods id.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopTypeMessageActivity;
import cn.ralvefen.zhihuijianshenfang.main.adapter.SShopTypeAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopChildGoodsBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class SshopTypeFragment extends BaseFragment {
    /**
     * Next page to request: onRefresh sets it to 1, and it advances only after a non-empty
     * response. For example, it reaches 3 once pages 1 and 2 have both returned goods.
     */
    public int page;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_s_shop_type;
    }

    private static final String MAIN_ID = "main_id";
    private static final String TYPE = "type";
    /**
     * Fragments must come from this factory, since onViewCreated reads both ints through
     * getArguments() and fails if no Bundle was set.
     */
    public static SshopTypeFragment newInstance(int mainId, int type) {
        Bundle args = new Bundle();
        SshopTypeFragment fragment = new SshopTypeFragment();
        args.putInt(MAIN_ID, mainId);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private int mMainId;
    private int mType;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainId = getArguments().getInt(MAIN_ID);
        mType = getArguments().getInt(TYPE);
        initRecyclerView();
    }

    public SShopTypeAdapter mAdapter;

    private void initRecyclerView() {
        mAdapter = new SShopTypeAdapter(getActivity());
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder viewHolder, int position) {
                // Looks up the tapped item by its position in mAdapter and passes that item's
                // goodsId to the detail screen's Intent.
                SshopTypeFragment.this.startActivity(SshopTypeMessageActivity.newIntent(SshopTypeFragment.this.getActivity(), mAdapter.getItem(position).goodsId));
            }
        });
        // With two columns, a full page of 10 goods fills five rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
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
        // Load-more is not turned off here. onLoadMore requests the current page without resetting
        // it, which is the page after the last non-empty one.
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
        // Starts a refresh immediately, so page 1 loads as soon as the view is ready.
        mRefresh.startRefresh();
    }

    public void getData() {
        // The arguments are the page number, a page size of 10, and the main id and type read in
        // onViewCreated.
        MainHttp.get().getShopChildGoods(page, 10, mMainId, mType, new Bean01Callback<ShopChildGoodsBean>() {
            @Override
            public void onSuccess(ShopChildGoodsBean bean) {
                if (page == 1) {
                    mAdapter.setNewData(bean.data.list);

                    // An empty first page leaves page at 1, so a following load-more also takes
                    // the page 1 path, which therefore finishes both refresh and load-more.
                    if (bean.data.list != null && bean.data.list.size() != 0) {
                        ++page;
                    }
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // Later pages append only non-empty results. An empty page keeps page
                    // unchanged and shows the no-more-data toast, so another load-more asks for
                    // the same page.
                    if (bean.data.list != null && bean.data.list.size() != 0) {
                        mAdapter.appendData(bean.data.list);
                        ++page;
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefresh.finishLoadmore();
                }

            }

            // Failures finish both the header and the footer so neither keeps spinning.
            @Override
            public void onFailure(String error, Throwable e) {
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }
}
