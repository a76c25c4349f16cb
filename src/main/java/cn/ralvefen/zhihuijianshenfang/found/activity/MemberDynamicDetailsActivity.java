/*
 * Shows one member's dynamic (a post) with its author, images, topics, like and view counts,
 * liked-by members and a paged comment list, and lets the user like, follow, delete or comment.
 * onCreate reads the intent extras, sets up the banner and lists, and ends by starting a refresh,
 * which loads page 1 of comments through getData and the post itself through initData. initView
 * copies the post into mInfo, which the click handlers read later. Following and commenting
 * restart the refresh to reload everything, while liking updates the views locally. RESULT_OK is
 * set after every detail load and every successful like.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.ralvefen.zhihuijianshenfang.found.adapter.AssMAdapter;
import cn.ralvefen.zhihuijianshenfang.found.adapter.CommentAdapter;
import cn.ralvefen.zhihuijianshenfang.found.adapter.TopicAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.AddAttentionBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.CommentBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.DYbean;
import cn.ralvefen.zhihuijianshenfang.found.widget.InputMethodDialog;
import cn.ralvefen.zhihuijianshenfang.main.activity.MyImgLookActivity;
import cn.ralvefen.zhihuijianshenfang.utils.BannerViewHolder2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.List;

/**
 * Description:会员动态详情
 */
public class MemberDynamicDetailsActivity extends BaseActivity {
    @BindView(R.id.tb_member_dynamic_details)
    TitleBar mTbMemberDynamicDetails;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_islike)
    TextView mTvIslike;
    @BindView(R.id.banner)
    MZBannerView mBanner;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_eye)
    TextView mTvEye;
    @BindView(R.id.rv_dynamic_state)
    RecyclerView mRvDynamicState;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.et_et_comment)
    TextView mEtEtComment;
    @BindView(R.id.tv_dynamic_num)
    TextView mTvDynamicNum;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.tv_isattention)
    TextView mTvIsattention;
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.topic_ll)
    LinearLayout mTopicLl;
    @BindView(R.id.topic_RecyclerView)
    RecyclerView mTopicRecyclerView;

    /**
     * Read from the "dynamicId" extra, or -1 when absent; every request for details, comments,
     * likes, comments sent and deletion uses it.
     */
    public int mDynamicId; // id
    private int mPositon;


    public CommentAdapter mAdapter;

    /**
     * Next comment page to request; onRefresh resets it to 1, and it only grows after a successful
     * response.
     */
    public int page;
    /**
     * Publisher id from the "publishId" extra, or -1 when absent; used only as the target of
     * follow and unfollow requests.
     */
    private int mPublishId;
    /**
     * Stays null until the first detail response reaches initView; the click handlers act on it.
     */
    private DYbean.DataBean.DynamicInfoBean mInfo;
    public AssMAdapter mAssMemberAdapter;
    public TopicAdapter mTopiAdapter;



    /**
     * Order matters: initTitleBar must read the extras before initRecyclerView, because
     * initRecyclerView ends in initRefresh, whose refresh sends requests with mDynamicId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setBanner();
        initRecyclerView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_member_dynamic_details;
    }

    private void initTitleBar() {
        mTbMemberDynamicDetails.leftExit(this);
         // Defaults of -1 are sent to the server as they are when an extra is missing.
         mDynamicId = getIntent().getIntExtra("dynamicId", -1);
        mPublishId = getIntent().getIntExtra("publishId", -1);
        mPositon = getIntent().getIntExtra("position", -1);

    }

    /**
     * Fetches the post details; on success it fills the views through initView, then builds the
     * image banner and replaces the liked-by member list, and on failure it only shows the
     * message.
     */
    public void initData() {
        FoundHttp.get().queryDyDetail(mDynamicId, new Bean01Callback<DYbean>() {
            @Override
            public void onSuccess(final DYbean ybean) {

                final DYbean.DataBean data = ybean.data;


                initView(data);

                // The banner is shown only for a non-null, non-empty image list, and is hidden
                // otherwise, so a reload without images hides a banner shown earlier.
                if (data.dynamicInfo.publishImgUrl!=null&&data.dynamicInfo.publishImgUrl.size()!=0){

                    mBanner.setVisibility(View.VISIBLE);
                    mBanner.setPages(data.dynamicInfo.publishImgUrl, new MZHolderCreator<BannerViewHolder2>() {
                        @Override
                        public BannerViewHolder2 createViewHolder() {
                            // Each page holder opens the image viewer with the URL at the tapped
                            // position of the same publishImgUrl list.
                            BannerViewHolder2 holder = new BannerViewHolder2(getActivity());
                            holder.setOnViewClickListener(new BannerViewHolder2.OnViewClickListener() {
                                @Override
                                public void onClick(int position) {
                                    startActivity(MyImgLookActivity.newIntent(getActivity(), data.dynamicInfo.publishImgUrl.get(position)));
                                }
                            });
                            return holder;
                        }
                    });
                    mBanner.start();
                }else {
                    mBanner.setVisibility(View.GONE);
                }
                // Replaces, rather than appends to, the liked-by members on each detail load.
                mAssMemberAdapter.setNewData(ybean.data.dynamicInfo.dzUsers);


            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);
            }
        });
    }

    private void initRecyclerView() {
        // Topics scroll horizontally; tapping one opens TopicDetailsActivity with that item's
        // topicId.
        mTopicRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mTopiAdapter = new TopicAdapter();
        mTopicRecyclerView.setAdapter(mTopiAdapter);

                mTopiAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                        Intent intent = new Intent(MemberDynamicDetailsActivity.this,TopicDetailsActivity.class);
                        intent.putExtra("topicId",mTopiAdapter.getItem(position).topicId);
                        startActivity(intent);



                    }
                });
        mRvDynamicState.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommentAdapter(getActivity());
        mRvDynamicState.setAdapter(mAdapter);
        mRvDynamicState.setNestedScrollingEnabled(false);
        EmptyRecyclerView.bind(mRvDynamicState, mEmptyView);

        mAdapter.setCallBack(new CommentAdapter.CallBack() {
            @Override
            public void click(int position) {


            }
        });

//        点赞会员列表
        mRvMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Filled only from initData, not from the comment pages.
        mAssMemberAdapter = new AssMAdapter(this);
        mRvMember.setAdapter(mAssMemberAdapter);
        initRefresh();
    }

    /**
     * Pull-down resets to page 1 and reloads both comments and details; load-more asks only for
     * the next comment page.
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
                // Must be reset before getData so its response takes the first-page branch and
                // replaces the list instead of appending.
                page = 1;
                getData();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starting the refresh runs onRefresh, which performs the first load of the screen.
        mRefreshLayout.startRefresh();
    }


    /**
     * Example: a refresh sets page to 1, the reply replaces the list and page becomes 2; a
     * load-more asks for 2, and if 5 items arrive they are appended and page becomes 3; an empty
     * reply shows "no more data" and leaves page at 3, so the next load-more asks for the same
     * page.
     */
    public void getData() {
        FoundHttp.get().queryDyPlList(mDynamicId,page, new Bean01Callback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean dYbean) {
                List<CommentBean.DataBean.ListBean> data = dYbean.data.list;
                if (page == 1) {//首页
                    mAdapter.setNewData(data);
                    page++;
                    mRefreshLayout.finishRefreshing();
                    // Both indicators are stopped on the first page, so a load-more that was
                    // running during a refresh also stops.
                    mRefreshLayout.finishLoadmore();
                } else {//加载更多
                    if (data == null || data.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mAdapter.appendData(data);
                        page++;
                    }

                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);
                // On failure page stays unchanged, so the next attempt asks for the same page
                // again.
                if (page == 1) {
                    mRefreshLayout.finishRefreshing();
                }
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Stores the post in mInfo and maps its codes onto view states; any code outside the handled
     * values leaves the view as it was.
     */
    public void initView(DYbean.DataBean dataBean) {
        mInfo = dataBean.dynamicInfo ;


        Glide.with(this)
                .load(mInfo.headImgUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mIvImg);
//         姓名
        mTvName.setText(mInfo.nickname);
//         性别

        if (mInfo.sex == 2){
            // Selected state picks the gender icon: sex 2 is selected, 1 is not.
            mIvGender.setSelected(true);
        }else if (mInfo.sex == 1){
            mIvGender.setSelected(false);
        }
//          关注状态 0 未关注 1已关注 2是自己
        if (mInfo.attentionStatus == 0){
            mTvIsattention.setSelected(false);
            mTvIsattention.setText("关注");
        }else if (mInfo.attentionStatus == 1){
            mTvIsattention.setSelected(true);
            mTvIsattention.setText("取消");
        }else if (mInfo.attentionStatus == 2){
            mTvIsattention.setSelected(true);
            mTvIsattention.setText("删除");
        }
//          所属健身房
        if (!TextUtils.isEmpty(mInfo.groupName)){
            mTvShopName.setVisibility(View.VISIBLE);
            mTvShopName.setText(mInfo.groupName);
        }


//          点赞状态	0 未点赞 1已点赞
        if (mInfo.dzStatus == 0){
            mTvIslike.setSelected(false);
        }else if (mInfo.dzStatus == 1){
            mTvIslike.setSelected(true);
        }
//        话题集合
        if (mInfo.topicList!=null&&mInfo.topicList.size()!=0){
            mTopicLl.setVisibility(View.VISIBLE);
            mTopiAdapter.setNewData(mInfo.topicList);
        }else {
            mTopicLl.setVisibility(View.GONE);
        }

//          点赞总数
        mTvIslike.setText(mInfo.dzCount + "");

//          评论总数
        mTvComment.setText(mInfo.plCount + "");
//          动态浏览数
        mTvEye.setText(mInfo.readCount + "");
        // Puts the comment count into the string resource's format.
        mTvDynamicNum.setText(String.format(getResources().getString(R.string.pinglunkuohao), mInfo.plCount + ""));
        mTvTime.setText(mInfo.publishDate);

        // Marks the result as OK on every detail load.
        setResult();

    }

    private void setBanner() {
        mBanner.setIndicatorVisible(true);
        mBanner.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            //设置页面切换时
            @Override
            public void onPageSelected(int arg0) {
            }

            //移动
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

        });
    }


    /**
     * The attention button deletes the post when its status is 2 and follows or unfollows
     * otherwise; the comment field opens the input dialog.
     */
    @OnClick({R.id.tv_shop_name, R.id.tv_islike, R.id.et_et_comment, R.id.tv_isattention})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_shop_name://所属健身房
                intent = new Intent(this, AssociationDetailsActivity.class);
                intent.putExtra("storeGroupId", mInfo.socialGroupId);
                startActivity(intent);
                break;
            case R.id.tv_islike://点赞
                if (mInfo != null) {
                    lick();
                }
                break;
            case R.id.tv_isattention://关注
                if (mInfo.attentionStatus == 2) {
                    delete();
                } else {
                    attention();
                }

                break;
            case R.id.et_et_comment:
                send();
                break;
        }
    }

    /**
     * Maps attentionStatus 0 to type 1 (follow) and 1 to type 2 (unfollow); any other status sends
     * -1 with no waiting dialog.
     */
    private void attention() {
        int attentionType = -1;
        if (mInfo.attentionStatus == 0) {
            showWaitingDialog("关注中...", true);
//关注
            attentionType = 1;
        } else if (mInfo.attentionStatus == 1) {
            showWaitingDialog("取消中...", true);
//取消
            attentionType = 2;
        }

        FoundHttp.get().addAttention(mPublishId, attentionType, new Bean01Callback<AddAttentionBean>() {
            @Override
            public void onSuccess(AddAttentionBean addAttentionBean) {
                showOneToast(addAttentionBean.msg);
                dismissWaitingDialog();
                // A successful change triggers a full refresh, so the button shows the server's
                // new state and no local toggle is done.
                mRefreshLayout.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Deletes the post by mDynamicId and closes the screen only on success; on failure the screen
     * stays open.
     */
    private void delete() {
        showWaitingDialog("删除中...", true);
        FoundHttp.get().deleteDynamic(mDynamicId, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                showOneToast(baseBean.msg);
                dismissWaitingDialog();
                finish();

            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);
                dismissWaitingDialog();
            }
        });
    }


    /**
     * Empty text is rejected with a toast before any request; a successful comment restarts the
     * refresh so the new comment and counts show.
     */
    private void send() {//评论输入框弹窗
        InputMethodDialog dialog = new InputMethodDialog(this, "请输入您的评论内容！");
        dialog.setOnTextSendListener(new InputMethodDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String s) {
                if (TextUtils.isEmpty(s)) {
                    showOneToast("请输入pingl内容");
                    return;
                }
                showWaitingDialog("正在提交中...", true);
//提交评论
                FoundHttp.get().evaluateDynamic(mDynamicId, s, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean s) {
                        showOneToast(s.msg);
                        dismissWaitingDialog();
                        mRefreshLayout.startRefresh();
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {
                        showOneToast(msg);
                        dismissWaitingDialog();
                    }
                });

            }
        });
        dialog.show();

    }


    /**
     * Maps dzStatus 0 to type 1 (like) and 1 to type 2 (unlike); the result is applied locally
     * instead of reloading.
     */
    private void lick() {
        int type = -1;

        if (mInfo.dzStatus == 0) {//未点赞
            showWaitingDialog("点赞中...", true);

            type = 1;

        } else if (mInfo.dzStatus == 1) {//已点赞
            showWaitingDialog("取消中...", true);
            type = 2;
        }
        FoundHttp.get().like(mDynamicId, type, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean s) {
                dismissWaitingDialog();

//  ----------------------------点赞--------------------------------------------------
                if (!mTvIslike.isSelected()) {
                    mTvIslike.setSelected(true);
                    int count = Integer.valueOf(mTvIslike.getText().toString()) + 1;
                    mTvIslike.setText(count + "");
                } else {
                    mTvIslike.setSelected(false);
                    int count = Integer.valueOf(mTvIslike.getText().toString()) - 1;
                    mTvIslike.setText(count + "");

                }
                // Keeps mInfo in step with the view so the next tap sends the opposite type.
                mInfo.dzStatus = mTvIslike.isSelected() ? 1 : 0;
                setResult();


            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);

                dismissWaitingDialog();
            }
        });

    }

    /**
     * Opens the member list, passing the dynamic id as a string under "topicId" along with type 3.
     */
    @OnClick(R.id.iv_more)
    public void onClick() {
        Intent intent = new Intent(this, MemberListActivity.class);
        intent.putExtra("topicId", mDynamicId + "");
        intent.putExtra("type", 3);
        startActivity(intent);
    }



    /**
     * Called after each detail load and each successful like, so the launching activity receives
     * RESULT_OK.
     */
    public void setResult() {
        setResult(RESULT_OK);
    }


}
