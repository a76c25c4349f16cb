/*
 * Shows a paged list of people, where the "type" extra chooses the title and the kind of list the
 * server returns. Each pull-to-refresh loads page 1, and load-more fetches the next page of
 * PAGE_SIZE rows. page is shared between the two paths, the same way as on the group page. The
 * follow button on a row sends a follow or unfollow request and, on success, reloads the whole
 * list.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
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

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 成员列表: the members of a topic (type 1), of a group (type 2) or the users who liked a post
 * (type 3). The id of the topic, group or post comes as the String extra "topicId"; each member
 * can be followed or unfollowed from the list.
 */
public class MemberListActivity extends BaseActivity {

    /**
     * Sent with every request as the number of rows wanted per page.
     */
    private static final int PAGE_SIZE = 20;

    private TitleBar mTbMemberList;
    private TwinklingRefreshLayout mRefreshLayout;

    public MemberListAdapter mAdapter;
    /**
     * Next page to request; set back to 1 on refresh and moved on only after a non-empty page.
     */
    public int page;
    private String mId;
    private int mType;

    @Override
    public int getLayoutID() {
        return R.layout.activity_member_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read first: the list set-up below starts the first load.
        mId = getIntent().getStringExtra("topicId");
        // A missing extra gives 1, so the title becomes the topic-members one.
        mType = getIntent().getIntExtra("type", 1);
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        mTbMemberList = (TitleBar) findViewById(R.id.tb_member_list);
        mTbMemberList.leftExit(this);
        // Any type other than 2 or 3 gets the topic-members title.
        if (mType == 2) {
            mTbMemberList.setTitle("圈子成员");
        } else if (mType == 3) {
            mTbMemberList.setTitle("点赞的人");
        } else {
            mTbMemberList.setTitle("话题成员");
        }
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_member_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MemberListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(recyclerView, (EmptyView) findViewById(R.id.emptyView));
        // The adapter reports only the row position; the member row is then looked up in mAdapter.
        mAdapter.setCallBack(new MemberListAdapter.CallBack() {
            @Override
            public void callBack(int position) {
                attention(mAdapter.getItem(position));
            }
        });
        initRefresh();
    }

    /**
     * Follows a member not yet followed (type 1) or unfollows a followed one (type 2), then reloads
     * the list so the button shows the new state.
     */
    private void attention(MemberBean.DataBean.ListBean item) {
        // For example, attentionStatus 1 (followed) gives type 2 (unfollow); 0 or any other value
        // gives type 1 (follow).
        int type = item.attentionStatus == 1 ? 2 : 1;
        showWaitingDialog(type == 1 ? "关注中..." : "取消中...", true);
        // The member's user id is the one followed or unfollowed.
        FoundHttp.get().addAttention(item.userId, type, new Bean01Callback<AddAttentionBean>() {
            @Override
            public void onSuccess(AddAttentionBean bean) {
                dismissWaitingDialog();
                // startRefresh resets page to 1 and reloads the list, so the changed row shows its
                // new button state.
                mRefreshLayout.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset first so getData's response replaces the list rather than appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the first load; no request is sent before this.
        mRefreshLayout.startRefresh();
    }

    public void getData() {
        // Type, id, page and page size all go to the same query, so the server decides which list
        // these rows come from.
        FoundHttp.get().queryTopicMemberList(mType, mId, page, PAGE_SIZE, new Bean01Callback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean bean) {
                // A missing data object counts the same as an empty list.
                List<MemberBean.DataBean.ListBean> list = bean.data == null ? null : bean.data.list;
                boolean hasData = list != null && list.size() != 0;
                if (page == 1) {
                    // Page 1 replaces the list even when empty, so the empty view shows.
                    mAdapter.setNewData(list);
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (hasData) {
                        mAdapter.appendData(list);
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefreshLayout.finishLoadmore();
                }
                // For example, page 1 with 20 rows moves page to 2. An empty page 2 leaves it at
                // 2, so the next load-more asks for page 2 again.
                if (hasData) page++;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // page is left as it was, so the next pull requests the same page. Both indicators
                // stop, whichever one was running.
                showOneToast(msg);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }
}
