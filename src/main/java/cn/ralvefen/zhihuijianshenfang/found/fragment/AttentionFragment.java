/*
 * Shows a refreshable list of dynamics from getMyAttention, paged ten at a time with
 * pull-to-refresh and load-more. The page field holds the next page to request: a refresh resets
 * it to 1 and each non-empty reply advances it. Row actions from AttentionAdapter either open
 * other screens or call FoundHttp. Liking updates the row in place, while cancelling attention or
 * returning from a detail screen reloads all loaded rows at once through refreshData.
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
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.activity.AssociationDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.MemberDynamicDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.ReportActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.StoresCommunityActivity;
import cn.ralvefen.zhihuijianshenfang.found.adapter.AttentionAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.AddAttentionBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.FindDynamicBean;
import cn.ralvefen.zhihuijianshenfang.found.widget.ReportDialog;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class AttentionFragment extends BaseFragment {

    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_dynamic_state)
    RecyclerView mRvDynamicState;
    public AttentionAdapter mAdapter;
    /**
     * Next page number for getData; it is 0 until the first refresh sets it to 1.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a refresh each time the fragment becomes visible; mRefreshLayout is null when the
     * hint arrives before the view is bound, so the refresh is skipped then and initRefresh starts
     * one later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (mRefreshLayout != null)
                mRefreshLayout.startRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Wires the list to AttentionAdapter and the empty view and routes the adapter callbacks.
     * Refresh setup comes last, so startRefresh only runs once mAdapter exists for getData to
     * fill.
     */
    private void initRecyclerView() {
        mRvDynamicState.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new AttentionAdapter(getActivity());
        mRvDynamicState.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRvDynamicState, mEmptyView);
        mAdapter.setCallback(new AttentionAdapter.callback() {


            @Override
            public void onClickReport(int position) {
                showReportDialog(mAdapter.getItem(position).dynamicId);
            }

            // Sends addAttention with the row's publishId and action 2, under a cancelling dialog.
            // On success the whole loaded list is reloaded so the row reflects the server, and
            // refreshData closes the dialog.
            @Override
            public void attention(final int position) {
                showWaitingDialog("取消中...", true);
                FoundHttp.get()
                        .addAttention(mAdapter.getItem(position).publishId, 2, new Bean01Callback<AddAttentionBean>() {
                            @Override
                            public void onSuccess(AddAttentionBean object) {
                                refreshData(mAdapter.getData().size());
                            }

                            @Override
                            public void onFailure(String msg, Throwable e) {
                                showOneToast(msg);
                                dismissWaitingDialog();
                            }
                        });
            }

            // Picks the action from dzStatus: 0 sends 1 and 1 sends 2; any other value leaves -1
            // and shows no waiting dialog, though the request is still sent.
            @Override
            public void like(int position) {
                final FindDynamicBean.DataBean.ListBean item = mAdapter.getItem(position);
                int status = -1;
                if (item.dzStatus == 0) {
                    showWaitingDialog("点赞中...", true);
                    status = 1;
                } else if (item.dzStatus == 1) {
                    showWaitingDialog("取消中...", true);
                    status = 2;
                }
                FoundHttp.get().like(item.dynamicId, status, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean object) {
                        dismissWaitingDialog();
                        // Flips dzStatus and adjusts the String count in place, e.g. dzStatus 0
                        // with dzCount "7" becomes 1 and "8".
                        if (item.dzStatus == 0) {
                            item.dzStatus = 1;
                            item.dzCount = (Integer.valueOf(item.dzCount) + 1) + "";
                        } else if (item.dzStatus == 1) {
                            item.dzStatus = 0;
                            item.dzCount = (Integer.valueOf(item.dzCount) - 1) + "";
                        }
                        // Redraws only this row, at the position captured when the click happened.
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
            public void imgClick(int position) {

            }


            @Override
            public void shopMore() {
                startActivity(StoresCommunityActivity.class);

            }

            // Opens the group screen under the extra key storeGroupId, passing the row's
            // socialGroupId, which is a String in FindDynamicBean.
            @Override
            public void shopAttention(int position) {
                Intent intent = new Intent(getActivity(), AssociationDetailsActivity.class);
                intent.putExtra("storeGroupId", mAdapter.getItem(position).socialGroupId);
                startActivity(intent);

            }

            // Starts the detail screen without a result, so returning from it does not reload the
            // list, unlike a row click.
            @Override
            public void dynamicDetails(int position) {
                Intent intent = new Intent(getActivity(), MemberDynamicDetailsActivity.class);
                intent.putExtra("dynamicId", mAdapter.getItem(position).dynamicId);
                intent.putExtra("publishId", mAdapter.getItem(position).publishId);
                startActivity(intent);
            }
        });
        // A row click uses request code 1002, so onActivityResult reloads the list whenever that
        // screen returns.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent(getActivity(), MemberDynamicDetailsActivity.class);
                intent.putExtra("dynamicId", mAdapter.getItem(position).dynamicId);
                intent.putExtra("publishId", mAdapter.getItem(position).publishId);
                startActivityForResult(intent, 1002);
            }
        });
        initRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so request 1001 reloads only on success, while 1002 reloads on
        // any result; both reuse the current row count.
        if (requestCode == 1001 && resultCode == -1) {
            refreshData(mAdapter.getData().size());
        }
        if (requestCode == 1002) {
            refreshData(mAdapter.getData().size());
        }
    }

    /**
     * Builds a new dialog on each call and opens ReportActivity with the dynamicId only when the
     * dialog reports a click.
     */
    public void showReportDialog(final int dynamicId) {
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

    /**
     * Float refresh with overscroll off; the final startRefresh fires onRefresh, which sets page
     * to 1 and loads the first page.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            // Load-more leaves page as it is, so it asks for the page after the last non-empty
            // one.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        mRefreshLayout.startRefresh();
    }

    /**
     * Reloads all loaded rows in one request: page 1 with pageSize equal to the current count,
     * e.g. three full pages give size 30. page is untouched, so with those 30 rows the next
     * load-more still asks for page 4 of ten.
     */
    public void refreshData(int size) {
        FoundHttp.get().getMyAttention(1, size, new Bean01Callback<FindDynamicBean>() {
            @Override
            public void onSuccess(FindDynamicBean object) {
                // Replaces the rows outright; the dismiss closes the dialog the attention callback
                // showed.
                mAdapter.setNewData(object.data.list);
                dismissWaitingDialog();

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Requests page with a fixed size of 10; the reply replaces the list on page 1 and is appended
     * otherwise.
     */
    public void getData() {
        FoundHttp.get().getMyAttention(page, 10, new Bean01Callback<FindDynamicBean>() {
            @Override
            public void onSuccess(FindDynamicBean object) {

                List<FindDynamicBean.DataBean.ListBean> list = object.data.list;

                // The list is replaced even when empty, and page advances only when rows came
                // back, so an empty first page leaves page at 1 and the next load-more repeats it.
                // Both indicators are finished because either gesture can lead here.
                if (page == 1) {
                    mAdapter.setNewData(list);
                    if (list != null && list.size() != 0) {
                        page++;
                    }
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    // Later pages append and advance only when non-empty; an empty reply keeps
                    // page and shows the no-more-data toast.
                    if (list != null && list.size() != 0) {
                        mAdapter.appendData(list);
                        page++;
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefreshLayout.finishLoadmore();

                }
            }


            // Finishes both indicators, since the failed call may have come from a refresh or a
            // load-more.
            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }
        });
    }

}
