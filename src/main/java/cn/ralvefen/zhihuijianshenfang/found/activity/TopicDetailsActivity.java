/*
 * Shows a topic's cover, name, counts and member row above a paged list of posts under it.
 * onCreate reads topicId and sets up both lists, and initRefresh ends with startRefresh, whose
 * onRefresh resets page to 1 and calls both getData for the posts and initMemberData for the topic
 * header. The page field is shared by onRefresh, onLoadMore and getData's callback, which advances
 * it only after a non-empty page. Follow and unfollow actions trigger a full refresh on success,
 * while likes are patched into the loaded item in place.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import cn.ralvefen.zhihuijianshenfang.found.adapter.MemberAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.AddAttentionBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.FindDynamicBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.RueryTopicDetailBean;
import cn.ralvefen.zhihuijianshenfang.found.widget.ReportDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 话题详情
 */
public class TopicDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tb_topics_details)
    TitleBar mTbTopicsDetails;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.tv_dynamic_condition_num)
    TextView mTvDynamicConditionNum;
    @BindView(R.id.tv_dynamic_condition)
    TextView mTvDynamicCondition;
    @BindView(R.id.rv_dynamic_state)
    RecyclerView mRvDynamicState;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    public MemberAdapter mMemberAdapter;
    public AttentionAdapter mAdapter;
    /**
     * Sent with the topic detail, post list, follow-topic and member list requests.
     */
    public int mTopicId;
    /**
     * Next page number to request. It starts at 0, but onRefresh sets it to 1 before the first
     * getData call.
     */
    public int page;

    @Override
    public int getLayoutID() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initMemberRecycler();
        initRecyclerView();
    }

    private void initTitleBar() {
        Intent intent = getIntent();
        // Falls back to -1 when the extra is absent.
        mTopicId = intent.getIntExtra("topicId", -1);
        mTbTopicsDetails.leftExit(this);

    }

    private void initMemberRecycler() {
        mRvMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mMemberAdapter = new MemberAdapter(this);
        mRvMember.setAdapter(mMemberAdapter);
        mRvMember.setNestedScrollingEnabled(false);//禁止滑动
    }

    private void initRecyclerView() {
        mRvDynamicState.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new AttentionAdapter(getActivity());
        mRvDynamicState.setAdapter(mAdapter);
        mRvDynamicState.setNestedScrollingEnabled(false);//禁止滑动
        EmptyRecyclerView.bind(mRvDynamicState, mEmptyView);

        mAdapter.setCallback(new AttentionAdapter.callback() {
            @Override
            public void imgClick(int position) {
            }

            @Override
            public void onClickReport(int position) {
                // The post's dynamic id is passed to showReportDialog, and it ends up as the
                // "dynamicId" extra of the report screen.
                showReportDialog(mAdapter.getItem(position).dynamicId);
            }

            @Override
            public void attention(int position) {
                // Status 0 sends type 1 and status 1 sends type 2, keyed by the publisher's id
                // rather than the post's. On success the whole screen is refreshed from page 1, so
                // the new status comes from the server rather than from a local flip.
                FindDynamicBean.DataBean.ListBean item = mAdapter.getItem(position);
                int type = -1;
                if (item.attentionStatus == 0) {
                    showWaitingDialog("关注中...", true);
                    type = 1;
                } else if (item.attentionStatus == 1) {
                    showWaitingDialog("取消中...", true);
                    type = 2;
                }
                FoundHttp.get().addAttention(item.publishId, type, new Bean01Callback<AddAttentionBean>() {
                    @Override
                    public void onSuccess(AddAttentionBean bean) {
                        dismissWaitingDialog();
                        mRefreshLayout.startRefresh();
                    }

                    @Override
                    public void onFailure(String code, Throwable e) {
                        showOneToast(code);
                        dismissWaitingDialog();
                    }
                });
            }

            @Override
            public void like(int position) {
                FindDynamicBean.DataBean.ListBean item = mAdapter.getItem(position);
                int type = -1;
                if (item.dzStatus == 0) {
                    showWaitingDialog("点赞中...", true);
                    type = 1;
                } else if (item.dzStatus == 1) {
                    showWaitingDialog("取消中...", true);
                    type = 2;
                }
                FoundHttp.get().like(item.dynamicId, type, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        dismissWaitingDialog();
                        // Unlike follows, a like is applied locally after success. Status 0
                        // becomes 1 and a count of "12" becomes "13"; status 1 goes back to 0 and
                        // "13" becomes "12". dzCount must hold a decimal number for
                        // Integer.valueOf.
                        if (item.dzStatus == 0) {
                            item.dzStatus = 1;
                            item.dzCount = Integer.valueOf(item.dzCount) + 1 + "";
                        } else if (item.dzStatus == 1) {
                            item.dzStatus = 0;
                            item.dzCount = Integer.valueOf(item.dzCount) - 1 + "";
                        }
                        // The whole list is redrawn, not just the one row.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String code, Throwable e) {
                        showOneToast(code);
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
                // Opens the association screen for the post's social group, passed as
                // "storeGroupId".
                intent.putExtra("storeGroupId", mAdapter.getItem(position).socialGroupId);
                startActivity(intent);
            }

            @Override
            public void dynamicDetails(int position) {
                Intent intent = new Intent(getActivity(), MemberDynamicDetailsActivity.class);
                // Same destination and extras as a tap on the row itself, set below.
                intent.putExtra("dynamicId", mAdapter.getItem(position).dynamicId);
                intent.putExtra("publishId", mAdapter.getItem(position).publishId);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FindDynamicBean.DataBean.ListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent(getActivity(), MemberDynamicDetailsActivity.class);
                intent.putExtra("dynamicId", mAdapter.getItem(position).dynamicId);
                intent.putExtra("publishId", mAdapter.getItem(position).publishId);
                startActivity(intent);
            }
        });


        // This runs last because its startRefresh triggers the first load, which needs both
        // adapters already attached.
        initRefresh();
    }

    /**
     * 举报
     */
    public void showReportDialog(int dynamicId) {
        // dynamicId is captured by the dialog callback, and the report screen opens only when the
        // dialog calls onClickReport.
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
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page to 1 makes getData replace the list rather than append to it. The
                // header is reloaded on every refresh too, including those started after a follow
                // change.
                page = 1;
                getData();
                initMemberData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load more keeps the current page, which getData's callback has already advanced
                // past the last page that returned items.
                getData();
            }
        });
        mRefreshLayout.startRefresh();
    }

    public void initMemberData() {
        FoundHttp.get().queryTopicDetail(mTopicId, new Bean01Callback<RueryTopicDetailBean>() {
            @Override
            public void onSuccess(RueryTopicDetailBean bean) {
                // topicMenbers feeds both the member row and, in initView, the member count.
                mMemberAdapter.setNewData(bean.data.topicMenbers);
                initView(bean.data);
            }

            @Override
            public void onFailure(String code, Throwable e) {
                showOneToast(code);
            }
        });
    }

    public void initView(RueryTopicDetailBean.DataBean dataBean) {
        RueryTopicDetailBean.DataBean.TopicDetailBean detail = dataBean.topicDetail;

        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image in Glide's disk
        // cache.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(detail.firstImgUrl).apply(options).into(mIvImg);

        mTvTitle.setText(detail.topicName);

        // Each count is turned into text and put into a string resource format. dyNum fills both
        // the section header and the count view below.
        mTvAttention.setText(String.format(getResources().getString(R.string.tiaoguanzhu), detail.attentionNum + ""));

        mTvDynamicCondition.setText(String.format(getResources().getString(R.string.dongtaikuohao), detail.dyNum + ""));
        mTvContent.setText(detail.topicIntroduce);
        mTvPeopleNum.setText(String.format(getResources().getString(R.string.chengyuankuohao), dataBean.topicMenbers.size() + ""));
        mTvDynamicConditionNum.setText(String.format(getResources().getString(R.string.dongtaikuohao), detail.dyNum + ""));

        //关注状态(0未关注，1已关注)
        if (detail.attentionStatus == 0) {
            mTbTopicsDetails.rightText.setText("关注");
        } else if (detail.attentionStatus == 1) {
            mTbTopicsDetails.rightText.setText("取消");
        }

        // Each refresh installs a new listener that reads the detail from that response. After a
        // successful follow or unfollow, startRefresh fetches fresh detail, and the listener it
        // installs is tied to the new status.
        mTbTopicsDetails.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //（1关注，2取消）
                int type = -1;
                if (detail.attentionStatus == 0) {
                    showWaitingDialog("关注中...", true);
                    type = 1;
                } else if (detail.attentionStatus == 1) {
                    showWaitingDialog("取消中...", true);
                    type = 2;
                }
                FoundHttp.get().attendTopic(mTopicId, type, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        dismissWaitingDialog();
                        mRefreshLayout.startRefresh();
                    }

                    @Override
                    public void onFailure(String code, Throwable e) {
                        showOneToast(code);
                        dismissWaitingDialog();
                    }
                });
            }
        });

    }

    public void getData() {
        // The topic id is sent as a string, with an empty second argument.
        FoundHttp.get().queryDyList(mTopicId + "", "", page, new Bean01Callback<FindDynamicBean>() {
            @Override
            public void onSuccess(FindDynamicBean bean) {
                List<FindDynamicBean.DataBean.ListBean> list = bean.data.list;
                // Paging example: the refresh asks for page 1 and gets items, so page becomes 2. A
                // load-more appends page 2 and page becomes 3. If page 3 comes back empty, a toast
                // is shown and page stays 3. An empty first page leaves page at 1, so the next
                // load-more replaces the list again.
                if (page == 1) {
                    mAdapter.setNewData(list);
                    if (list != null && list.size() != 0) {
                        page++;
                    }
                    // Both finish calls run because a page-1 reply can answer either a pull-down
                    // refresh or a load-more after an empty first page.
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                } else {
                    if (list != null && list.size() != 0) {
                        mAdapter.appendData(list);
                        page++;
                    } else {
                        // page is not advanced, so the next load-more asks for the same page
                        // again.
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String code, Throwable e) {
                // page is left unchanged on failure, so a retry repeats the same request.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                showOneToast(code);
            }
        });
    }

    @OnClick(R.id.tv_people_num)
    public void onViewClicked() {
        Intent intent = new Intent(this, MemberListActivity.class);
        // topicId is sent as a string here, unlike the int extra this screen reads, and type is
        // fixed at 1.
        intent.putExtra("topicId", mTopicId + "");
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
