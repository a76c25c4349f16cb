/*
 * Shows a paged list of groups for a user id taken from the launching intent, with a follow or
 * unfollow action on each row. onCreate reads the id before building the list. initRefresh then
 * starts a refresh at once, whose listener resets page to 1 and calls getData, while load-more
 * calls getData with the current page. getData replaces or appends adapter data and advances page
 * only when rows arrive. After a follow change succeeds, the whole list is reloaded from the
 * server instead of the row being changed locally.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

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
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.adapter.AssociationAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.AssociationBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 社群
 */
public class AssociationActivity extends BaseActivity {
    @BindView(R.id.tb_association)
    TitleBar mTbAssociation;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_association)
    RecyclerView mRvAssociation;
    /**
     * Read once in initData and sent unchanged with every page request. It is -1 when the intent
     * has no "UserId" extra.
     */
    private int mUserId;
    /**
     * Next page to request. It is 0 until the first refresh sets it to 1, then goes up by one
     * after each non-empty response.
     */
    public int page;
    public AssociationAdapter mAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_association;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbAssociation.leftExit(this);
        // initData must run before initRecyclerView, because initRefresh starts a refresh whose
        // getData call sends mUserId.
        initData();
        initRecyclerView();
    }

    private void initData() {
        mUserId = getIntent().getIntExtra("UserId", -1);
    }

    private void initRecyclerView() {
        mRvAssociation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new AssociationAdapter(getActivity());
        mRvAssociation.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRvAssociation, mEmptyView);
        initRefresh();
        mAdapter.setCallBack(new AssociationAdapter.CallBack() {
            @Override
            public void callBack(int position) {
                AssociationBean.DataBean.ListBean item = mAdapter.getItem(position);
                // Status 0 sends request type 1 and status 1 sends type 2. Any other status keeps
                // -1 and shows no dialog.
                int attendType = -1;
                if (item.attentionStatus == 0) {
                    attendType = 1;
                    showWaitingDialog("关注中...", true);
                } else if (item.attentionStatus == 1) {
                    showWaitingDialog("取消中...", true);
                    attendType = 2;
                }
                // storeGroupId is sent in its decimal string form.
                FoundHttp.get().attendGroup(item.storeGroupId + "", attendType, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        dismissWaitingDialog();
                        // The item's attentionStatus is not changed here. A full refresh from page
                        // 1 makes the row show whatever state the server returns.
                        mRefreshLayout.startRefresh();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                        dismissWaitingDialog();
                    }
                });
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
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // This is called from onCreate, so the list loads once when the screen is created. Later
        // reloads come from pull-down or from a successful follow change.
        mRefreshLayout.startRefresh();
    }

    public void getData() {
        FoundHttp.get().queryGroupByUid(mUserId, page, new Bean01Callback<AssociationBean>() {
            @Override
            public void onSuccess(AssociationBean associationBean) {
                List<AssociationBean.DataBean.ListBean> listBeans = associationBean.data.list;
                // Page 1 replaces the list even when it is empty, so the bound EmptyView can show.
                // An empty first page leaves page at 1.
                if (page == 1) {
                    mAdapter.setNewData(listBeans);
                    if (listBeans != null && listBeans.size() != 0) {
                        page++;
                    }
                    mRefreshLayout.finishRefreshing();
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
                // Both indicators stop because either kind of request may have failed. Page is
                // unchanged, so a retry asks for the same page.
                showOneToast(msg);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }
}
