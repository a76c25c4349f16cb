/*
 * Shows the comments for one goods item in a vertical list with pull-to-refresh. newInstance
 * stores the goods id in the arguments, and onViewCreated reads it back before it sets up the list
 * and the refresh layout. The startRefresh call at the end of that setup triggers the first load
 * without any user gesture. Each load asks MainHttp for 10 comments of the current page. The
 * shared page field then decides whether the result replaces or extends the adapter data, and
 * whether the header or the footer is finished.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.PingjiaAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.GoodsCommentBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class PingjiaFragment extends BaseFragment {
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    private static final String GOODS_ID = "goods_id";

    /**
     * Fragments must be built through this factory, because onViewCreated reads the id from
     * getArguments(), and that call fails when no arguments Bundle was ever set.
     */
    public static PingjiaFragment newInstance(String goodsId) {
        Bundle args = new Bundle();
        PingjiaFragment fragment = new PingjiaFragment();
        args.putString(GOODS_ID, goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    private String mGoodsId;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pingjia;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id is read before initRecyclerView because that call ends in startRefresh, which
        // leads to getData, and getData sends mGoodsId with the request.
        mGoodsId = getArguments().getString(GOODS_ID);
        initRecyclerView();
    }

    public PingjiaAdapter mAdapter;
    /**
     * Next page to request: onRefresh resets it to 1, and it grows only after a response with
     * items. For example, after pages 1 and 2 both return comments it is 3.
     */
    public int page;

    private void initRecyclerView() {
        mAdapter = new PingjiaAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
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
        // With load-more switched off, pull-down refresh is the gesture set up here, and it always
        // restarts from page 1.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 sends getData down the replace branch in onSuccess, so a refresh
                // drops the old comments instead of adding to them.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the header animation and the onRefresh callback at once, so page 1 loads as soon
        // as the view exists.
        mRefresh.startRefresh();
    }

    public void getData() {
        MainHttp.get().getGoodsComment(page, 10, mGoodsId, new Bean01Callback<GoodsCommentBean>() {
            @Override
            public void onSuccess(GoodsCommentBean bean) {
                // Page 1 always replaces the adapter data, even when the list is empty or null.
                // For example, a refresh returning 0 comments clears the list and leaves page at
                // 1.
                if (page == 1) {
                    mAdapter.setNewData(bean.data.list);

                    if (bean.data.list != null && bean.data.list.size() != 0) {
                        ++page;
                    }
                    mRefresh.finishRefreshing();
                } else {
                    // Later pages append only non-empty results. An empty page keeps page
                    // unchanged and shows the no-more-data toast, so the next load asks for the
                    // same page again.
                    if (bean.data.list != null && bean.data.list.size() != 0) {
                        mAdapter.appendData(bean.data.list);
                        ++page;
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefresh.finishLoadmore();
                }

            }

            // Failures show the error and finish the refresh header or footer.
            @Override
            public void onFailure(String error, Throwable e) {
                showOneToast(error);
                if (page == 1) {
                    mRefresh.finishRefreshing();
                } else {
                    mRefresh.finishLoadmore();
                }
            }
        });
    }
}
