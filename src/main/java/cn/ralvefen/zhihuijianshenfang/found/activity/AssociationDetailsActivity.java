/*
 * Shows one store group's page: its header, member avatars and a paged list of its posts. Each
 * pull-to-refresh, including the one started during set-up, sends two separate requests: the group
 * detail and the first page of posts. Load-more fetches only the following post pages. The page
 * field is shared by both paths: refresh sets it to 1, and getData moves it on only after a
 * non-empty page. Following an author or joining or leaving the group triggers a full refresh,
 * while a like changes its row in place. mDetail, filled by the detail load, gates the join /
 * leave button.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import cn.ralvefen.zhihuijianshenfang.found.adapter.AttentionAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.AddAttentionBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.AssDeBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.FindDynamicBean;
import cn.ralvefen.zhihuijianshenfang.found.widget.ReportDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 圈子详情: a store group's picture, name, address, member avatars and counts, a join / leave
 * button on the title bar, and the group's posts. The group comes as the String extra
 * "storeGroupId".
 */
public class AssociationDetailsActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private ImageView mIvImg;
    private TextView mTvName;
    private TextView mTvAddress;
    private TextView mTvPeopleNum;
    private TextView mTvDynamicNum;
    private TwinklingRefreshLayout mRefreshLayout;

    public AttentionAdapter mAdapter;
    public GroupMemberAdapter mMemberAdapter;
    public String mStoreGroupId;
    /**
     * Next page of posts; set back to 1 on refresh and moved on only after a non-empty page.
     */
    public int page;
    /**
     * The detail of the last load; null until the first one arrives, so join / leave waits for it.
     */
    private AssDeBean.DataBean.GroupDetailBean mDetail;

    @Override
    public int getLayoutID() {
        return R.layout.activity_association_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the set-up calls below, because initRecyclerView ends by starting the first
        // load, which sends this id.
        mStoreGroupId = getIntent().getStringExtra("storeGroupId");
        // Runs first so the header views and the member adapter exist before the load started in
        // initRecyclerView can deliver a detail to showDetail.
        initView();
        initRecyclerView();
    }

    private void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.tb_association_details);
        mTitleBar.leftExit(this);
        // The title bar's right text is the join / leave button; attendGroup ignores the click
        // until a detail has loaded.
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attendGroup();
            }
        });
        mIvImg = (ImageView) findViewById(R.id.iv_img);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvDynamicNum = (TextView) findViewById(R.id.tv_dynamic_num);
        mTvPeopleNum = (TextView) findViewById(R.id.tv_people_num);
        mTvPeopleNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 makes MemberListActivity list group members; it reads the group id from
                // the "topicId" extra.
                Intent intent = new Intent(AssociationDetailsActivity.this, MemberListActivity.class);
                intent.putExtra("topicId", mStoreGroupId);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        RecyclerView members = (RecyclerView) findViewById(R.id.rv_member);
        // A horizontal row of avatars inside the scrolling page. Nested scrolling is off so the
        // row does not take the page's vertical scroll.
        members.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        members.setNestedScrollingEnabled(false);
        mMemberAdapter = new GroupMemberAdapter(this);
        members.setAdapter(mMemberAdapter);
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_dynamic_state);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AttentionAdapter(this);
        recyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(recyclerView, (EmptyView) findViewById(R.id.emptyView));

        // Each row action arrives with the row's adapter position and is routed to the methods
        // below through mAdapter.getItem.
        mAdapter.setCallback(new AttentionAdapter.callback() {
            @Override
            public void onClickReport(int position) {
                showReportDialog(mAdapter.getItem(position).dynamicId);
            }

            @Override
            public void imgClick(int position) {
                openDynamic(position);
            }

            @Override
            public void attention(int position) {
                attentionUser(mAdapter.getItem(position));
            }

            @Override
            public void like(int position) {
                likeDynamic(mAdapter.getItem(position));
            }

            @Override
            public void shopMore() {
                // Opens the list of store groups; no position is passed.
                startActivity(StoresCommunityActivity.class);
            }

            @Override
            public void shopAttention(int position) {
                // The posts listed here belong to this group; another group opens its own page.
                String groupId = mAdapter.getItem(position).socialGroupId;
                // A null id, or this page's own group id, leaves the click without effect.
                if (groupId != null && !groupId.equals(mStoreGroupId)) {
                    Intent intent = new Intent(AssociationDetailsActivity.this, AssociationDetailsActivity.class);
                    intent.putExtra("storeGroupId", groupId);
                    startActivity(intent);
                }
            }

            @Override
            public void dynamicDetails(int position) {
                openDynamic(position);
            }
        });
        // A tap anywhere on a row also opens the post, the same as the image and details clicks.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                openDynamic(position);
            }
        });
        initRefresh();
    }

    private void openDynamic(int position) {
        // The detail screen gets both the post id and the id of its publisher.
        Intent intent = new Intent(this, MemberDynamicDetailsActivity.class);
        intent.putExtra("dynamicId", mAdapter.getItem(position).dynamicId);
        intent.putExtra("publishId", mAdapter.getItem(position).publishId);
        startActivity(intent);
    }

    /**
     * The report screen opens only after the user confirms in the dialog. dynamicId is final so
     * the dialog's callback can use it.
     */
    public void showReportDialog(final int dynamicId) {
        ReportDialog reportDialog = new ReportDialog(this);
        reportDialog.setCallback(new ReportDialog.callback() {
            @Override
            public void onClickReport() {
                Intent intent = new Intent(AssociationDetailsActivity.this, ReportActivity.class);
                intent.putExtra("dynamicId", dynamicId);
                startActivity(intent);
            }
        });
        reportDialog.show();
    }

    /**
     * Follows (1) or unfollows (2) a post's author, then reloads.
     */
    private void attentionUser(FindDynamicBean.DataBean.ListBean item) {
        // attentionStatus 1 means already followed, so 1 gives type 2 (unfollow). Any other value
        // gives type 1 (follow).
        int type = item.attentionStatus == 1 ? 2 : 1;
        showWaitingDialog(type == 1 ? "关注中..." : "取消中...", true);
        FoundHttp.get().addAttention(item.publishId, type, new Bean01Callback<AddAttentionBean>() {
            @Override
            public void onSuccess(AddAttentionBean bean) {
                dismissWaitingDialog();
                // startRefresh runs onRefresh: page goes back to 1 and both the detail and the
                // posts reload, so every row by that author shows the new state.
                mRefreshLayout.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Likes (1) or takes back the like (2), then changes the row in place.
     */
    private void likeDynamic(final FindDynamicBean.DataBean.ListBean item) {
        // dzStatus 1 means already liked, so 1 gives type 2 (take back). Any other value gives
        // type 1 (like).
        final int type = item.dzStatus == 1 ? 2 : 1;
        showWaitingDialog(type == 1 ? "点赞中..." : "取消中...", true);
        FoundHttp.get().like(item.dynamicId, type, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissWaitingDialog();
                // The count is text from the server. For example, "5" becomes "6" after a like,
                // while "0" stays "0" after taking a like back, because of the Math.max floor.
                int count = parseCount(item.dzCount);
                item.dzStatus = type == 1 ? 1 : 0;
                item.dzCount = String.valueOf(type == 1 ? count + 1 : Math.max(0, count - 1));
                // item is the adapter's own row object, so changing it and redrawing shows the new
                // like state without another request.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    private static int parseCount(String count) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so
        // all of these count as 0.
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Joins the group (1) or leaves it (2), then reloads the page.
     */
    private void attendGroup() {
        // Nothing happens until a detail has loaded, or when the last detail came without a
        // groupDetail.
        if (mDetail == null) {
            return;
        }
        // Same flip as for following: attentionStatus 1 (joined) gives 2 (leave), any other value
        // gives 1 (join).
        int type = mDetail.attentionStatus == 1 ? 2 : 1;
        showWaitingDialog(type == 1 ? "加入中..." : "退出中...", true);
        FoundHttp.get().attendGroup(mStoreGroupId, type, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissWaitingDialog();
                // The refresh reloads the detail, so the button text and the member count follow
                // the new state.
                mRefreshLayout.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Sets up the pull-to-refresh. Its onRefresh is the one place that resets page, and its final
     * startRefresh starts the first load.
     */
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
                // page must be 1 before getData, so the response replaces the list instead of
                // being appended.
                page = 1;
                getData();
                // The detail request runs alongside the posts and never stops the refresh spinner;
                // only getData's callbacks do that.
                getDetail();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        mRefreshLayout.startRefresh();
    }

    public void getDetail() {
        FoundHttp.get().queryGroupDetail(mStoreGroupId, new Bean01Callback<AssDeBean>() {
            @Override
            public void onSuccess(AssDeBean bean) {
                showDetail(bean.data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
    }

    private void showDetail(AssDeBean.DataBean data) {
        // mDetail is replaced on every load. A null groupDetail leaves the header views unchanged
        // but still blocks join / leave.
        mDetail = data.groupDetail;
        if (mDetail != null) {
            Glide.with(this)
                    .load(mDetail.groupImg)
                    .apply(new RequestOptions().placeholder(R.mipmap.image_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mIvImg);
            mTvName.setText(mDetail.groupName);
            mTvAddress.setText(mDetail.groupAddr);
            // dyNum is turned into text with + "" to fill the string resource's format argument.
            mTvDynamicNum.setText(String.format(getResources().getString(R.string.dongtaikuohao), mDetail.dyNum + ""));
            // "退出" is shown while joined (attentionStatus 1), "加入" otherwise.
            mTitleBar.rightText.setText(mDetail.attentionStatus == 1 ? "退出" : "加入");
        }
        // The count and the avatars are set even when groupDetail is null. A null memberTotal
        // shows as "0".
        mTvPeopleNum.setText(String.format(getResources().getString(R.string.chengyuankuohao),
                data.memberTotal == null ? "0" : data.memberTotal));
        mMemberAdapter.setNewData(data.groupMembers);
    }

    public void getData() {
        // The first argument is empty and the group id is the second, so only this group's posts
        // are requested, one page at a time.
        FoundHttp.get().queryDyList("", mStoreGroupId, page, new Bean01Callback<FindDynamicBean>() {
            @Override
            public void onSuccess(FindDynamicBean bean) {
                // A missing data object counts the same as an empty list.
                List<FindDynamicBean.DataBean.ListBean> list = bean.data == null ? null : bean.data.list;
                boolean hasData = list != null && list.size() != 0;
                // Page 1 replaces the list even when it is null or empty, and it closes both the
                // refresh and the load-more indicators. Later pages append rows, or show a "no
                // more data" toast.
                if (page == 1) {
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
                // For example, refresh sets page 1; a page of 10 posts moves it to 2. An empty
                // load-more leaves it at 2, so the next load-more asks for page 2 again.
                if (hasData) page++;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // page is left as it was, so a retry requests the same page. Both indicators stop,
                // whichever one was running.
                showOneToast(msg);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * The row of member avatars under the group header.
     */
    public static class GroupMemberAdapter extends BaseRecyclerAdapter<AssDeBean.DataBean.GroupMembersBean> {

        private Context mContext;

        /**
         * The context is kept for Glide, which loads each avatar.
         */
        public GroupMemberAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_member_avatar;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            // Shows the placeholder until the member's head image loads, and keeps the image in
            // Glide's disk cache.
            Glide.with(mContext)
                    .load(getItem(position).headImgUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.img_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.getImage(R.id.iv_img));
        }
    }
}
