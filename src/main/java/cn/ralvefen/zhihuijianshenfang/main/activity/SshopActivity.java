/*
 * Builds a shop screen with an advertising banner, a five-column category grid and a two-column
 * paged goods grid, each filled from its own MainHttp request. onCreate sets up the views in
 * order, so both adapters exist before any response arrives. The goods grid is loaded through the
 * pull-to-refresh layout, whose refresh and load-more callbacks share the page counter with
 * getData. Banner and item taps open the cart, web detail, category or goods detail screens, and
 * the banner's autoplay follows the activity's resume and pause.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import cn.ralvefen.zhihuijianshenfang.main.adapter.SShopAdapter;
import cn.ralvefen.zhihuijianshenfang.main.adapter.SsFunctionAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.BannerBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopChildGoodsBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopTypeBean;
import cn.ralvefen.zhihuijianshenfang.utils.BannerViewHolder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class SshopActivity extends BaseActivity {
    @BindView(R.id.banner)
    MZBannerView mBanner;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.shop_recycler_view)
    RecyclerView mShopRecyclerView;
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    /**
     * Next goods page to request, counted from 1 with ten items per page; onRefresh resets it and
     * getData advances it only after a page has been shown.
     */
    public int page;
    public SShopAdapter mMainShopAdapter;
    public SsFunctionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initBanner();
        // Runs before initData so adapter exists when the category response is handed to it.
        initRecyclerView();
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes banner auto-scroll; pages that arrive later are started by the call at the end
        // of the banner callback.
        mBanner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scroll while the screen is not in front.
        mBanner.pause();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_s_shop;
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        // The title bar's right button opens the shopping cart.
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShopCarActivity.class);
            }
        });
    }

    private void initBanner() {
        mBanner.setIndicatorRes(R.drawable.indicator_banner_unselect, R.drawable.indicator_banner_select);
        MainHttp.get().getShopBanner(2, new Bean01Callback<BannerBean>() {
            @Override
            public void onSuccess(final BannerBean bannerBean) {
                // A null or empty list returns early, so the banner keeps no pages and is not
                // started here.
                if (bannerBean.data == null || bannerBean.data.size() == 0) {
                    return;
                }
                // Only each ad's main image URL goes to the banner; the full bannerBean stays
                // captured so clicks can look up the ad by position.
                List<String> bean = new ArrayList<>();
                for (BannerBean.DataBean dataBean : bannerBean.data) {
                    bean.add(dataBean.advMainImg);
                }
                mBanner.setPages(bean, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        BannerViewHolder bannerViewHolder = new BannerViewHolder(getActivity());
                        bannerViewHolder.setOnViewClickListener(new BannerViewHolder.OnViewClickListener() {
                            @Override
                            public void onClick(int position) {
                                // An ad with no goodsId opens a web detail page keyed by its
                                // advId; otherwise it opens that goods item's detail screen.
                                if (TextUtils.isEmpty(bannerBean.data.get(position).goodsId)) {
                                    startActivity(WebDetailsActivity.getNewIntent(getActivity(), bannerBean.data.get(position).advId, 1, ""));
                                } else {
                                    startActivity(SshopTypeMessageActivity.newIntent(SshopActivity.this, bannerBean.data.get(position).goodsId));
                                }
                            }
                        });
                        return bannerViewHolder;
                    }
                });
                mBanner.start();
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
    }

    private void initRecyclerView() {
        adapter = new SsFunctionAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Tapping a category opens the category screen with that adapter item.
                startActivity(SshopTypeActivity.newIntent(SshopActivity.this, adapter.getItem(position)));
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);

        mMainShopAdapter = new SShopAdapter(getActivity());
        mMainShopAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Tapping a goods tile opens its detail screen by goodsId.
                startActivity(SshopTypeMessageActivity.newIntent(SshopActivity.this, mMainShopAdapter.getItem(position).goodsId));
            }
        });
        mShopRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mShopRecyclerView.setAdapter(mMainShopAdapter);
        mShopRecyclerView.setNestedScrollingEnabled(false);

        // The empty view is tied to the category grid, not the goods grid.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        // Called last because the startRefresh inside it loads goods into mMainShopAdapter, which
        // must already be set.
        initRefresh();
    }

    private void initData() {
        // Failure is ignored and the category grid is not updated.
        MainHttp.get().getShopType(new Bean01Callback<ShopTypeBean>() {
            @Override
            public void onSuccess(ShopTypeBean shopChildGoodsBean) {
                adapter.setNewData(shopChildGoodsBean.data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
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
                // A refresh always restarts from page 1, so the success branch replaces the list
                // rather than appending.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more uses the current page as is; after a first successful refresh it is 2.
                getData();
            }
        });
        // Starts a refresh at once, which runs onRefresh and so loads page 1 without a pull.
        mRefresh.startRefresh();
    }

    public void getData() {
        MainHttp.get().getNewGoods(page, 10, new Bean01Callback<ShopChildGoodsBean>() {
            @Override
            public void onSuccess(ShopChildGoodsBean shopChildGoodsBean) {
                // Page 1 replaces the list and later pages append. Trace: a refresh loads page 1
                // and sets page to 2, then a load-more fetches and appends page 2 and sets 3. If
                // page 1 comes back with a null list, page stays 1, so the next load-more requests
                // page 1 again and replaces.
                if (page == 1) {
                    if (shopChildGoodsBean.data.list != null) {
                        mMainShopAdapter.setNewData(shopChildGoodsBean.data.list);
                        page++;
                    }
                } else {
                    // An empty or null later page shows a no-more-data toast and leaves page
                    // unchanged, so another load-more asks for the same page again.
                    if (shopChildGoodsBean.data.list == null || shopChildGoodsBean.data.list.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mMainShopAdapter.appendData(shopChildGoodsBean.data.list);
                        page++;
                    }
                }
                // Both indicators are finished whichever action started the request.
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Page 1 may come from a refresh that has not yet succeeded or from a load-more
                // after it, so both indicators are finished. Anything higher means load-more.
                if (page == 1) {
                    mRefresh.finishRefreshing();
                }
                mRefresh.finishLoadmore();
            }
        });
    }

}
