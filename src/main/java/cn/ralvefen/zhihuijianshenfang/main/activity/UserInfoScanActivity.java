/*
 * Shows a member's profile above a paged list of that member's posts, and lets the viewer follow
 * the member and like posts. onCreate reads the member id and wires the follow button, and
 * initRecyclerView sets up the list and its callbacks before initRefresh starts a refresh. A
 * refresh resets page to 1 and fires two independent requests, getData for posts and getUserInfo
 * for the profile; load-more calls getData alone with the current page. Follow and like each send
 * the opposite of a status taken from the last loaded data. On success the follow path reloads the
 * profile, and the like path patches the liked row.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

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
import cn.ralvefen.zhihuijianshenfang.found.activity.MemberDynamicDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.StoresCommunityActivity;
import cn.ralvefen.zhihuijianshenfang.found.bean.AddAttentionBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.UserBean;
import cn.ralvefen.zhihuijianshenfang.main.adapter.UserInfoScanAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.UserInfoScanBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 会员资料: the member a scanned QR code names (int extra "userId"): avatar, name, sex, signature,
 * fans and follows with a follow button, and the member's posts, which can be liked.
 */
public class UserInfoScanActivity extends BaseActivity {

    private ImageView mIvAvatar;
    private ImageView mIvGender;
    private TextView mTvName;
    private TextView mTvSign;
    private TextView mTvFans;
    private TextView mTvAttentions;
    private TextView mTvIsattention;
    private TwinklingRefreshLayout mRefreshLayout;

    public UserInfoScanAdapter mAdapter;
    /**
     * Member shown; it is -1 when the intent lacks "userId", and it is sent with the profile,
     * follow and posts requests.
     */
    public int mUserId;
    /**
     * Next page of posts; set back to 1 on refresh and moved on only after a non-empty page.
     */
    public int page;
    /**
     * Whether the member is followed, from the last profile load.
     */
    private int mAttentionStatus;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_info_scan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserId = getIntent().getIntExtra("userId", -1);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mIvGender = (ImageView) findViewById(R.id.iv_gender);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvSign = (TextView) findViewById(R.id.tv_sign);
        mTvFans = (TextView) findViewById(R.id.tv_fans);
        mTvAttentions = (TextView) findViewById(R.id.tv_attentions);
        // The button must be found before the self-check that follows; UserHelper's id is a
        // String, so mUserId is turned into text for the comparison.
        mTvIsattention = (TextView) findViewById(R.id.tv_isattention);
        // One cannot follow oneself.
        mTvIsattention.setVisibility(String.valueOf(mUserId).equals(UserHelper.get().getId()) ? View.GONE : View.VISIBLE);
        mTvIsattention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attention();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new UserInfoScanAdapter(this);
        recyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(recyclerView, (EmptyView) findViewById(R.id.emptyView));
        // like hands likeDynamic the row object itself, which is edited in place on success.
        mAdapter.setCallback(new UserInfoScanAdapter.callback() {
            @Override
            public void shopMore() {
                startActivity(StoresCommunityActivity.class);
            }

            @Override
            public void like(int position) {
                likeDynamic(mAdapter.getItem(position));
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent(UserInfoScanActivity.this, MemberDynamicDetailsActivity.class);
                intent.putExtra("dynamicId", mAdapter.getItem(position).dynamicId);
                intent.putExtra("publishId", mAdapter.getItem(position).publishId);
                startActivity(intent);
            }
        });
        // Called last because startRefresh fires getData and getUserInfo, which need mAdapter and
        // the views found in onCreate.
        initRefresh();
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
                // Resetting page before getData makes the reply replace the list instead of being
                // appended. The profile reloads alongside, but only getData ends the refresh, so
                // the header stops when the posts arrive even if the profile request is still
                // running.
                page = 1;
                getData();
                getUserInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses page as left by the last non-empty reply; for example, after full pages 1
                // and 2 it asks for page 3.
                getData();
            }
        });
        // Fires onRefresh once on opening, which loads both the posts and the profile.
        mRefreshLayout.startRefresh();
    }

    public void getUserInfo() {
        FoundHttp.get().queryMyCentre(mUserId, new Bean01Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // A reply with no profile data leaves the views as they were, and mAttentionStatus
                // keeps its last value.
                if (bean.data == null) {
                    return;
                }
                UserBean.DataBean data = bean.data;
                Glide.with(UserInfoScanActivity.this)
                        .load(data.headImgUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.img_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(mIvAvatar);
                mTvName.setText(data.nickname);
                mTvSign.setText(data.userSign);
                // A null count shows as 0; for example, fans null gives the label followed by 0.
                mTvFans.setText("粉丝 " + (data.fans == null ? "0" : data.fans));
                mTvAttentions.setText("关注 " + (data.attentions == null ? "0" : data.attentions));
                // Only sex 2 shows the female icon; every other value, unknown ones included,
                // shows the male icon.
                if (data.sex == 2) {
                    mIvGender.setImageResource(R.mipmap.ic_female);
                } else {
                    mIvGender.setImageResource(R.mipmap.ic_male);
                }
                // 1 means followed, and the button then offers to unfollow; any other value makes
                // it offer to follow.
                mAttentionStatus = data.attentionStatus;
                mTvIsattention.setText(mAttentionStatus == 1 ? "取消关注" : "关注");
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
    }

    /**
     * Follows the member (type 1) or stops following (type 2), then reloads the profile.
     */
    private void attention() {
        // Sends the opposite of the last loaded state: status 1 gives type 2, and anything else
        // gives type 1. Before the first profile arrives the status is 0, so a tap at that point
        // follows.
        int type = mAttentionStatus == 1 ? 2 : 1;
        showWaitingDialog(type == 1 ? "关注中..." : "取消中...", true);
        // Nothing is changed locally; on success getUserInfo fetches the new state and counts from
        // the server.
        FoundHttp.get().addAttention(mUserId, type, new Bean01Callback<AddAttentionBean>() {
            @Override
            public void onSuccess(AddAttentionBean bean) {
                dismissWaitingDialog();
                getUserInfo();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Likes a post (1) or takes the like back (2), then changes the row in place.
     */
    private void likeDynamic(final UserInfoScanBean.DataBean.ListBean item) {
        // dzStatus 1 means liked, so type 2 removes the like; any other value sends type 1 to
        // like.
        final int type = item.dzStatus == 1 ? 2 : 1;
        showWaitingDialog(type == 1 ? "点赞中..." : "取消中...", true);
        FoundHttp.get().like(item.dynamicId, type, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissWaitingDialog();
                // Patches the row object the adapter holds instead of reloading the list. For
                // example, dzCount 5 with type 1 gives status 1 and count 6, while type 2 on a
                // count of 0 stays at 0 because of Math.max.
                item.dzStatus = type == 1 ? 1 : 0;
                item.dzCount = type == 1 ? item.dzCount + 1 : Math.max(0, item.dzCount - 1);
                // The whole list is redrawn because only the item is known here, not its position.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Loads page `page` of the member's posts: page 1 replaces the rows, and later pages are
     * appended.
     */
    public void getData() {
        FoundHttp.get().queryMyDynamic(mUserId, page, new Bean01Callback<UserInfoScanBean>() {
            @Override
            public void onSuccess(UserInfoScanBean bean) {
                // A reply without data, or with a null list, is handled like an empty page.
                List<UserInfoScanBean.DataBean.ListBean> list = bean.data == null ? null : bean.data.list;
                boolean hasData = list != null && list.size() != 0;
                if (page == 1) {
                    // Page 1 replaces the rows even when the reply is empty, which lets the empty
                    // view show, and it ends both the refresh and any load-more indicator.
                    mAdapter.setNewData(list);
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (hasData) {
                        mAdapter.appendData(list);
                    } else {
                        // An empty later page only shows a toast; page is not advanced, so the
                        // next load-more asks for the same page again.
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefreshLayout.finishLoadmore();
                }
                // For example, a refresh returning 10 posts moves page from 1 to 2, while an empty
                // reply leaves it where it was.
                if (hasData) page++;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure the rows and page stay as they were, so a retry repeats the same
                // page; both indicators are stopped because either kind of load may have failed.
                showOneToast(msg);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }
}
