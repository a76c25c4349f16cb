/*
 * Shows a paged list of members fetched by queryFansAttend for the user id and list type given in
 * the intent extras "UserId" and "type". Pull-to-refresh sets page to 1 and replaces the adapter
 * data. Load-more fetches the current page and appends it, and page advances only after a
 * non-empty result. Tapping an item's callback sends addAttention with a status chosen from that
 * item's attentionStatus, and a successful change restarts the refresh so the list reloads. The
 * page counter is shared by the refresh listener and getData.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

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
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.adapter.MemberListAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.AddAttentionBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.MemberBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.MemberListBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

//关注，粉丝列表
public class FansAttendListActivity extends BaseActivity {

    @BindView(R.id.tb_member_list)
    TitleBar mTbMemberList;
    @BindView(R.id.rv_member_list)
    RecyclerView mRvMemberList;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Filled by getData and read by the follow callback, which looks items up by adapter position.
     */
    public MemberListAdapter mAdapter;
    /**
     * Value of the "UserId" extra, or -1 when the extra is absent; it is sent unchanged with every
     * query.
     */
    private int mUserId;
    /**
     * Next page to request. onRefresh sets it to 1, and getData increments it only when a page
     * returns at least one item, so an empty load-more asks for the same page again next time.
     */
    public int page;
    /**
     * Value of the "type" extra, or -1 when absent; it is passed through to queryFansAttend with
     * each page request.
     */
    private int mType;
    private ArrayList<MemberListBean> mBeans;

    @Override
    public int getLayoutID() {
        return R.layout.activity_member_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitleBar reads the extras first: the list setup calls initRefresh, which starts a
        // refresh right away, and getData sends mUserId and mType.
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        mTbMemberList.leftExit(this);
        mUserId = getIntent().getIntExtra("UserId",-1);
        mType = getIntent().getIntExtra("type",-1);
    }

    private void initRecyclerView() {

        mRvMemberList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MemberListAdapter(getActivity());
        mRvMemberList.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRvMemberList, mEmptyView);
        // initRefresh ends with startRefresh, so the first getData runs from here, after the
        // adapter is already attached.
        initRefresh();

        mAdapter.setCallBack(new MemberListAdapter.CallBack() {
            @Override
            public void callBack(int position) {
                final MemberBean.DataBean.ListBean item = mAdapter.getItem(position);
                int status = -1;
                // attentionStatus 0 maps to request status 1 with the "关注中" dialog, and 1 maps to
                // status 2 with the "取消中" dialog. For example, a member with attentionStatus 0
                // sends status 1.
                if (item.attentionStatus == 0) {
                    showWaitingDialog("关注中...",true);
                    status = 1;
                }else if (item.attentionStatus == 1){
                    showWaitingDialog("取消中...",true);
                    status = 2;
                }

                FoundHttp.get().addAttention(item.userId, status, new Bean01Callback<AddAttentionBean>() {
                    @Override
                    public void onSuccess(AddAttentionBean addAttentionBean) {
                        dismissWaitingDialog();
                        // The single row is not patched; the refresh resets page to 1 and reloads
                        // the first page, so the row shows the server's new state.
                        mRefreshLayout.startRefresh();
                    }

                    @Override
                    public void onFailure(String message, Throwable throwable) {
                        // On failure the list is left as it was and only the message is shown.
                        showOneToast(message);
                        dismissWaitingDialog();
                    }
                });
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
            }
        });
    }

    private void initRefresh() {
        final ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Each refresh starts over from the first page, whatever load-more has reached.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses page as the last successful response left it. For example,
                // after pages 1 and 2 each returned items, page is 3.
                getData();
            }
        });
        // This triggers onRefresh, which performs the first load.
        mRefreshLayout.startRefresh();
    }

    public void getData() {
        FoundHttp.get().queryFansAttend(mUserId, mType, page, new Bean01Callback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean memberBean) {
                List<MemberBean.DataBean.ListBean> beans = memberBean.data.list;
                // The first page replaces the adapter data even when the list is null or empty,
                // which clears old rows. page only moves to 2 if items came back.
                if (page == 1) {
                    mAdapter.setNewData(beans);
                    if (beans != null && beans.size() != 0) page++;
                    // Both indicators are finished, because a refresh can arrive while a load-more
                    // is still showing.
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (beans != null && beans.size() != 0) {
                        mAdapter.appendData(beans);
                        page++;
                    } else showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                // Failure stops both indicators. page is untouched, so the next attempt requests
                // the same page.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }
        });
    }
}
