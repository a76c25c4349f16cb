/*
 * Shows one category of information as a banner plus a paged list, where the category comes from
 * the fragment arguments under "type". onViewCreated reads the type, requests the banner images,
 * then builds the list and refresh layout, whose startRefresh triggers the first page load.
 * getData shares the page counter with the refresh listener: a pull-down resets it to 1 and
 * replaces the list, while load-more appends and advances it. Tapping an item opens
 * WebDetailsActivity with that item's id and image.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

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
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.activity.WebDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.main.adapter.AdvisoryTypeAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.SLiveBannerBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.SLiveBean;
import cn.ralvefen.zhihuijianshenfang.utils.GlideImageLoad;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.youth.banner.Banner;

public class AdvisoryTypeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    /**
     * Holds both the displayed rows and the source for click lookups by position.
     */
    public AdvisoryTypeAdapter mAdapter;
    /**
     * Next page to request. It stays 0 until the first refresh sets it to 1, and it only advances
     * when a reply brings rows.
     */
    public int page;
    /**
     * Category sent with both the banner and the list requests; -1 when the arguments lack "type".
     */
    private int mType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advisory_type;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type must be read first, because both the banner and list requests send it.
        initData();
        initBannaer();
        initRecyclerView();
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Assumes arguments were set when the fragment was created.
        mType = arguments.getInt("type", -1);
    }

    private void initBannaer() {
        MainHttp.get().getSLiveBanner(mType, new Bean01Callback<SLiveBannerBean>() {
            @Override
            public void onSuccess(SLiveBannerBean s) {
                mBanner.setImageLoader(new GlideImageLoad());
                // Images are taken straight from the response's data.infImgUrl list.
                mBanner.setImages(s.data.infImgUrl);
                mBanner.start();
            }

            // A failed banner request is ignored, leaving the banner without images.
            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Turned off so scrolling is handled by the surrounding refresh layout instead of being
        // split with the list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AdvisoryTypeAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Links the list to the empty view so the empty view shows whenever the adapter has no
        // rows.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, BaseRecyclerAdapter.CommonHolder commonHolder, int i) {
                SLiveBean.PageBean.ListBean listBean = mAdapter.getItem(i);
                // The item at the tapped position supplies the information id and image URL passed
                // with the constant 2.
                startActivity(WebDetailsActivity.getNewIntent(getActivity(), listBean.informationId, 2, listBean.infImgUrl));
            }
        });
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        // Shows the header over the content while refreshing and disables overscroll bounce at the
        // ends.
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down always restarts from the first page; getData then replaces rather
                // than appends.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starting a refresh in code fires onRefresh, which performs the first load.
        mRefresh.startRefresh();
    }

    /**
     * Requests 10 rows of page page for mType. Trace: refresh sets page 1, a non-empty reply
     * replaces the rows and sets page 2; load-more fetches page 2, appends, and sets 3; an empty
     * reply then shows a toast and leaves page at 3.
     */
    public void getData() {
        MainHttp.get().getSliveList(page, 10, mType, new Bean01Callback<SLiveBean>() {
            @Override
            public void onSuccess(SLiveBean s) {
                // When page 1 comes back empty, page stays 1, so the next load-more requests page
                // 1 again and takes this branch.
                if (page == 1) {
                    mAdapter.setNewData(s.page.list);
                    if (s.page.list != null && s.page.list.size() != 0) {
                        page++;
                    }
                    mRefresh.finishRefreshing();
                    // Both indicators are closed here, because a first-page request can be started
                    // from either gesture.
                    mRefresh.finishLoadmore();
                } else {
                    if (s.page.list != null && s.page.list.size() != 0) {
                        mAdapter.appendData(s.page.list);
                        page++;
                    } else {
                        // Reached when a later page returns no rows, so the counter is not
                        // advanced.
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure the counter is left unchanged, so retrying asks for the same page
                // again.
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }
}
