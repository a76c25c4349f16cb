/*
 * Shows a paged feed of posts under two hot-topic tiles, and lets the user follow publishers, like
 * posts, report posts and open post details. initRecyclerView wires the adapter callbacks and then
 * calls initRefresh, whose startRefresh fires onRefresh: getData loads feed page 1 and initView
 * fills the hot-topic tiles. The shared field page holds the next page to request. getData
 * replaces the list on page 1 and appends on later pages. After a follow change, or a result from
 * the details screen, refreshData fetches page 1 with a size equal to the current row count, so
 * the list is replaced without losing loaded rows.
 */
package cn.ralvefen.zhihuijianshenfang.found.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.activity.AllTopicsActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.AssociationDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.MemberDynamicDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.ReportActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.StoresCommunityActivity;
import cn.ralvefen.zhihuijianshenfang.found.adapter.AttentionAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.AddAttentionBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.FindDynamicBean;
import cn.ralvefen.zhihuijianshenfang.found.widget.ReportDialog;
import cn.ralvefen.zhihuijianshenfang.login.bean.ChoicenessBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class ChoicenessFragment extends BaseFragment {
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.iv_hot_left)
    ImageView mIvHotLeft;
    @BindView(R.id.iv_hot_right)
    ImageView mIvHotRight;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_dynamic_state)
    RecyclerView mRvDynamicState;
    @BindView(R.id.tv_hot)
    TextView mTvHot;
    @BindView(R.id.tv_hot_left)
    TextView mTvHotLeft;
    @BindView(R.id.tv_hot_right)
    TextView mTvHotRight;
    public AttentionAdapter mAdapter;
    /**
     * Next feed page to request. Pull-to-refresh and tab visibility reset it to 1, and getData
     * raises it only after data arrives, so after pages 1 and 2 have loaded it holds 3.
     */
    public int page;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_choiceness;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView needs the bound views and ends by starting the first refresh.
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the tab becomes visible the list is reloaded from page 1, so returning to it
        // discards any pages loaded with load-more. Before the view exists, initRefresh does the
        // first load.
        if (isVisibleToUser && mRefreshLayout != null){
            page=1;
            getData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initRecyclerView() {
        mRvDynamicState.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new AttentionAdapter(getActivity());
        mRvDynamicState.setAdapter(mAdapter);
        mRvDynamicState.setNestedScrollingEnabled(false);
        EmptyRecyclerView.bind(mRvDynamicState, mEmptyView);

        mAdapter.setCallback(new AttentionAdapter.callback() {
            @Override
            public void onClickReport(int position) {
                // Reports are keyed by the post's dynamicId, not by the publisher.
                showReportDialog(mAdapter.getItem(position).dynamicId);
            }


            @Override
            public void imgClick(int position) {

            }

            @Override
            public void attention(int position) {
                FindDynamicBean.DataBean.ListBean item = mAdapter.getItem(position);
                // The code sent to addAttention is 1 to follow when attentionStatus is 0 and 2 to
                // unfollow when it is 1. Any other attentionStatus keeps -1 and shows no waiting
                // dialog.
                int status = -1;
                if (item.attentionStatus == 0) {
                    showWaitingDialog("关注中...", true);
                    status = 1;
                } else if (item.attentionStatus == 1) {
                    showWaitingDialog("取消中...", true);
                    status = 2;
                }
                FoundHttp.get().addAttention(item.publishId, status, new Bean01Callback<AddAttentionBean>() {
                    @Override
                    public void onSuccess(AddAttentionBean response) {
                        // The local flag flips only when the server answers status 1, but the list
                        // is reloaded on every successful reply. The waiting dialog is dismissed
                        // by refreshData, not here.
                        if (response.status == 1) {
                            item.attentionStatus = item.attentionStatus == 0 ? 1 : 0;
                        }
                        // Reloads page 1 sized to the rows now loaded, so that every loaded row
                        // gets its current follow state. For example, 30 loaded rows give
                        // getFindDynamic(1, 30).
                        refreshData(mAdapter.getData().size());
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                        dismissWaitingDialog();
                    }
                });
            }

            @Override
            public void like(int position) {
                FindDynamicBean.DataBean.ListBean item = mAdapter.getItem(position);
                int status = -1;
                // Uses the same codes as attention: 1 to like when dzStatus is 0, and 2 to unlike
                // when it is 1.
                if (item.dzStatus == 0) {
                    showWaitingDialog("点赞中...", true);
                    status = 1;
                } else if (item.dzStatus == 1) {
                    status = 2;
                    showWaitingDialog("取消中...", true);
                }
                FoundHttp.get().like(item.dynamicId, status, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        dismissWaitingDialog();
                        // The row is updated in place instead of reloading the list. dzCount is a
                        // numeric string, so "7" becomes "8" on a like and "6" on an unlike, and
                        // only this position is redrawn.
                        if (item.dzStatus == 0) {
                            item.dzStatus = 1;
                            item.dzCount = (Integer.valueOf(item.dzCount) + 1) + "";
                        } else if (item.dzStatus == 1) {
                            item.dzStatus = 0;
                            item.dzCount = Integer.valueOf(item.dzCount) - 1 + "";
                        }
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                        dismissWaitingDialog();
                    }
                });
            }

            @Override
            public void shopMore() {
                startActivity(StoresCommunityActivity.class);
            }

            @Override
            public void shopAttention(int position) {
                Intent intent = new Intent(getActivity(), AssociationDetailsActivity.class);
                // The adapter's socialGroupId is passed under the "storeGroupId" key.
                intent.putExtra("storeGroupId", mAdapter.getItem(position).socialGroupId);
                startActivity(intent);
            }

            @Override
            public void dynamicDetails(int position) {
                Intent intent = new Intent(getActivity(), MemberDynamicDetailsActivity.class);
                intent.putExtra("dynamicId", mAdapter.getItem(position).dynamicId);
                intent.putExtra("publishId", mAdapter.getItem(position).publishId);
                startActivity(intent);
            }
        });
        // A tap on the whole row opens the same details screen as dynamicDetails, but for a result
        // with request code 1001 and the row position. This lets onActivityResult reload the list
        // when the details screen returns RESULT_OK.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder viewHolder, int position) {
                Intent intent = new Intent(getActivity(), MemberDynamicDetailsActivity.class);
                intent.putExtra("dynamicId", mAdapter.getItem(position).dynamicId);
                intent.putExtra("publishId", mAdapter.getItem(position).publishId);
                intent.putExtra("position", position);
                startActivityForResult(intent, 1001);
            }
        });

        // Runs last, because startRefresh inside initRefresh does the first load and needs the
        // adapter and callbacks already in place.
        initRefresh();
    }

    /**
     * Replaces the whole list with rows from page 1 of the given size and leaves page unchanged.
     * An empty list passes size 0. The waiting dialog is dismissed on both success and failure.
     */
    public void refreshData(int size) {
        FoundHttp.get().getFindDynamic(1, size, new Bean01Callback<FindDynamicBean>() {
            @Override
            public void onSuccess(FindDynamicBean response) {
                mAdapter.setNewData(response.data.list);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 reloads only on RESULT_OK. Code 1002 reloads whatever the result code is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            refreshData(mAdapter.getData().size());
        }
        if (requestCode == 1002){
            refreshData(mAdapter.getData().size());

        }
    }

    /**
     * The post's dynamic id goes to ReportActivity under the "dynamicId" key.
     */
    public void showReportDialog(int dynamicId) {
        ReportDialog reportDialog = new ReportDialog(getActivity());
        reportDialog.setCallback(new ReportDialog.callback() {
            @Override
            public void onClickReport() {
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtra("dynamicId", dynamicId);
                startActivity(intent);
            }
        });
        reportDialog.show();
    }

    private void initRefresh() {
        ProgressLayout headLayout = new ProgressLayout(getActivity());
        headLayout.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headLayout);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        // Both the feed and the hot topics call finishRefreshing, so the header stops as soon as
        // the first of the two requests returns.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts the feed at page 1 and also reloads the hot-topic
                // tiles.
                page = 1;
                getData();
                initView();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more requests the current value of page, which getData already raised after
                // the last success.
                getData();
            }
        });
        // startRefresh fires onRefresh, which gives the fragment its first load.
        mRefreshLayout.startRefresh();
    }

    /**
     * 获取数据
     */
    public void getData() {
           // Each call requests 15 rows of the page held in page.
           FoundHttp.get().getFindDynamic(page, 15, new Bean01Callback<FindDynamicBean>() {
              @Override
            public void onSuccess(FindDynamicBean response) {
                  // The reply can arrive after unbind has nulled the bound views. Without this
                  // check the next lines would touch null fields.
                  if (getView() == null) return;
                  List<FindDynamicBean.DataBean.ListBean> list = response.data.list;
                  // Page 1 replaces the list, even when it is null or empty, and always moves page
                  // to 2 before ending the refresh animation.
                  if(page==1){
                      mAdapter.setNewData(list);
                      page++;
                      mRefreshLayout.finishRefreshing();
                      return;
                  }
                  // On a later page, an empty or null list shows the no-more-data toast and keeps
                  // page unchanged, so the next load-more asks for the same page again. For
                  // example, if page 3 is empty, page stays 3.
                  if (list == null || list.size() == 0) {
                      showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                  } else {
                      mAdapter.appendData(list);
                      page++;
                  }
                  // Ends the load-more animation on both branches.
                  mRefreshLayout.finishLoadmore();

            }

           @Override
              public void onFailure(String msg, Throwable e) {
                  showOneToast(msg);
                  // The toast is shown before the view check. page is not changed, so a retry asks
                  // for the same page.
                  if (getView() == null) return;
                  mRefreshLayout.finishRefreshing();
                  mRefreshLayout.finishLoadmore();
           }
         });
    }


    public void initView() {
        FoundHttp.get().getFoundlist(1, new Bean01Callback<ChoicenessBean>() {
            @Override
            public void onSuccess(ChoicenessBean response) {
                // The answer can come after the view has gone (the screen was left).
                if (getView() == null) return;
                // Only the first two hot topics are used: index 0 fills the left tile and index 1
                // the right tile. A missing topic, or an empty URL or name, leaves that tile's
                // image or text as it was.
                List<ChoicenessBean.DataBean.HotTopicBean> hotTopic = response.data.hotTopic;

                if (hotTopic.size() != 0) {
                    if (!TextUtils.isEmpty(hotTopic.get(0).firstImgUrl)) {
                        Glide.with(getActivity())
                                .load(hotTopic.get(0).firstImgUrl)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(mIvHotLeft);
                    }
                }
                if (hotTopic.size() > 1) {
                    if (!TextUtils.isEmpty(hotTopic.get(1).firstImgUrl)) {
                        Glide.with(getActivity())
                                .load(hotTopic.get(1).firstImgUrl)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(mIvHotRight);
                    }
                }

                if (hotTopic.size() != 0) {
                    if (!TextUtils.isEmpty(hotTopic.get(0).topicName)) {
                        // R.string.huat is a format string that receives the topic name.
                        mTvHotLeft.setText(String.format(getResources().getString(R.string.huat), hotTopic.get(0).topicName));

                    }
                }
                if (hotTopic.size() > 1) {
                    if (!TextUtils.isEmpty(hotTopic.get(1).topicName)) {
                        mTvHotRight.setText(String.format(getResources().getString(R.string.huat), hotTopic.get(1).topicName));
                    }
                }
                // Ends both animations, which the feed request may not have ended yet.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });

    }


    /**
     * Tapping tv_hot opens the full topic list.
     */
    @OnClick({R.id.tv_hot})
    public void onViewClicked() {
        startActivity(AllTopicsActivity.class);
    }
}
