/*
 * Shows a paged list of topics that the user can follow or unfollow, and opens a topic's details
 * when a row is tapped. initTitleBar and initRecyclerView both use the annotated view fields, so
 * those fields must be bound before onCreate calls them. onResume starts a pull-to-refresh, whose
 * listener resets page to 1 and calls getData. Load-more calls getData with the current page.
 * getData replaces or appends adapter data depending on whether page is 1, and advances page only
 * when rows arrive. The adapter's callback sends a follow or unfollow request and, on success,
 * flips that item's attentionStatus and redraws the list.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.content.Intent;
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
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.adapter.AllTopicsAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.AllTopicsBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 所有话题
 */
public class AllTopicsActivity extends BaseActivity {
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_all_topics)
    RecyclerView mRvAllTopics;
    @BindView(R.id.tb_all_topics)
    TitleBar mTbAllTopics;
    /**
     * Next page number to request. It stays 0 until the first refresh sets it to 1. After each
     * non-empty response it points one past the page just loaded: a refresh loads 1 and leaves 2,
     * then a load-more loads 2 and leaves 3.
     */
    public int page;
    public AllTopicsAdapter mAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_all_topics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the list is reloaded from page 1 each time,
        // not only on first show. The refresh listener set in initRefresh makes the actual
        // request.
        mRefreshLayout.startRefresh();
    }

    private void initTitleBar() {
        mTbAllTopics.leftExit(this);
    }

    private void initRecyclerView() {
        mRvAllTopics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AllTopicsAdapter(getActivity());
        mRvAllTopics.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRvAllTopics, mEmptyView);
        // initRefresh installs the listener that calls getData, and getData writes into mAdapter,
        // so the adapter is created before this call.
        initRefresh();
        //关注默认传参数为1，取消关注传参为2
        mAdapter.setCallBack(new AllTopicsAdapter.CallBack() {
            @Override
            public void callBack(int position) {
                // The item is held in a final local so the response callback below can change its
                // attentionStatus after the request returns.
                final AllTopicsBean.DataBean.ListBean item = mAdapter.getItem(position);
                // Status 0 maps to request type 1 and status 1 maps to type 2, as the comment
                // above states. Any other status keeps -1 and shows no dialog.
                int attendType = -1;
                if (item.attentionStatus == 0) {
                    attendType = 1;
                    showWaitingDialog("关注中...", true);
                } else if (item.attentionStatus == 1) {
                    showWaitingDialog("取消中...", true);
                    attendType = 2;
                }
                FoundHttp.get().attendTopic(item.topicId, attendType, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        dismissWaitingDialog();
                        // The local status is flipped only after the server accepts the request,
                        // so a failure leaves the row as it was. notifyDataSetChanged redraws
                        // every row, not just this position.
                        if (item.attentionStatus == 0) {
                            item.attentionStatus = 1;
                        } else if (item.attentionStatus == 1) {
                            item.attentionStatus = 0;
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                        dismissWaitingDialog();
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Only the topic id is passed, under the extra key "topicId".
                Intent intent = new Intent(AllTopicsActivity.this, TopicDetailsActivity.class);
                intent.putExtra("topicId", mAdapter.getItem(position).topicId);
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
                // Resetting the page here makes every pull-down fetch page 1 and take the replace
                // branch in getData.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the current page, which getData already advanced after the last
                // non-empty response.
                getData();
            }
        });
    }

    public void getData() {
        FoundHttp.get().queryTopicList(page, new Bean01Callback<AllTopicsBean>() {
            @Override
            public void onSuccess(AllTopicsBean allTopicsBean) {
                List<AllTopicsBean.DataBean.ListBean> listBeans = allTopicsBean.data.list;
                // Page 1 means a refresh, so the list is replaced even when empty and the
                // EmptyView bound earlier can show. If that first page is empty, page stays 1, and
                // a later load-more asks for page 1 again and also lands in this branch.
                if (page == 1) {
                    mAdapter.setNewData(listBeans);
                    if (listBeans != null && listBeans.size() != 0) {
                        page++;
                    }
                    mRefreshLayout.finishRefreshing();
                    // Both indicators are stopped here because a load-more that requested page 1
                    // also ends in this branch.
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (listBeans != null && listBeans.size() != 0) {
                        mAdapter.appendData(listBeans);
                        page++;
                    } else showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Both indicators are stopped because this method does not record whether a
                // refresh or a load-more started the request. Page is left unchanged, so a retry
                // asks for the same page.
                showOneToast(msg);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }
}
