/*
 * Shows one coach's profile: header images, name, grade, score, star rating, total classes, a
 * one-line intro that expands on tap, a review count, a grid of teaching places and a paged grid
 * of private classes. Everything loads from a pull-to-refresh that initRefresh starts during
 * onCreate, so the views and adapters set up in initRecyclerView must exist first. A refresh
 * resets page to 1 and fires four independent requests; load-more only pages the class list. Only
 * the class request finishes the spinner on success, while the profile request also finishes it on
 * failure.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.ClassListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.adapter.PlaceListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.Pingjiabean;
import cn.ralvefen.zhihuijianshenfang.main.bean.PlaceBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.RatingBar;
import cn.ralvefen.zhihuijianshenfang.main.widget.ReviewClassTimeDialog;
import cn.ralvefen.zhihuijianshenfang.utils.TextViewSpanUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 类似与教练详情界面
 */
public class CoachDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.class_recyclerView)
    RecyclerView mClassRecyclerView;
    @BindView(R.id.place_recyclerView)
    RecyclerView mPlaceRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_appraise_num)
    TextView mTvAppraiseNum;
    @BindView(R.id.tv_coach_level)
    TextView mTvCoachLevel;
    @BindView(R.id.tv_star)
    TextView mTvStar;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ll_appraise)
    LinearLayout mLlAppraise;
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_banner_indicator)
    TextView mTvBannerIndicator;

    /**
     * Whether the intro currently shows in full; flipped by taps on tv_description and passed to
     * every toggleEllipsize call.
     */
    boolean isExpandDescripe = false;
    private String mDes;
    private TextViewSpanUtil mSpanUtil;
    public int mCoachId;
    private int mStoreId;
    public Context mContext;
    /**
     * Next class page to request; starts at 1, is reset to 1 by each refresh and raised after each
     * non-empty page.
     */
    public int page = 1;
    public ClassListAdapter mClassListAdapter;
    public PlaceListAdapter mPlaceListAdapter;

    /**
     * coachId arrives as text and is parsed here, so "12" is stored as 12 and a non-numeric string
     * throws NumberFormatException before the activity starts.
     */
    public static Intent getIntent(Context context, String coachId, int storeId) {
        Intent intent = new Intent(context, CoachDetailActivity.class);
        intent.putExtra("coachId", Integer.parseInt(coachId));
        intent.putExtra("storeId", storeId);
        return intent;
    }

    /**
     * A missing coachId reads as 0 and a missing storeId as -1; the coach id is also written to
     * the default preferences under "coachId".
     */
    private void resoveIntent() {
        Intent intent = getIntent();
        mCoachId = intent.getIntExtra("coachId", 0);
        mStoreId = intent.getIntExtra("storeId", -1);
        PrefUtil.getDefault().saveInt("coachId", mCoachId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        resoveIntent();
        initTitleBar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        //教学地点
        mPlaceListAdapter = new PlaceListAdapter();
        // Places lay out in two columns; both lists have their own nested scrolling turned off and
        // cannot take focus.
        mPlaceRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mPlaceRecyclerView.setNestedScrollingEnabled(false);
        mPlaceRecyclerView.setFocusable(false);
        mPlaceRecyclerView.setAdapter(mPlaceListAdapter);

        // 个人私教课程
        mClassListAdapter = new ClassListAdapter(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mClassRecyclerView.setLayoutManager(gridLayoutManager);
        mClassRecyclerView.setNestedScrollingEnabled(false);
        mClassRecyclerView.setFocusable(false);
        RecyclerViewUtil.addSpaceByRes(mClassRecyclerView, gridLayoutManager, R.dimen.normal_30dp, R.dimen.normal_30dp);

        mClassRecyclerView.setAdapter(mClassListAdapter);

        mClassListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ClassBean.DataBean.ListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                ClassBean.DataBean.ListBean classBranchBean = mClassListAdapter.getItem(position);
                // Opens the class detail for this coach and the tapped class's classId.
                startActivity(ClassDetailActivity.getIntent(mContext, mCoachId, classBranchBean.classId));
            }
        });

        // Only the class list is bound to mEmptyView; the place list is not.
        EmptyRecyclerView.bind(mClassRecyclerView, mEmptyView);
        //下拉刷新
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        // Load-more reaches only getData, so places, profile and review count are reloaded only by
        // a pull.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
                setCoachInfor();
                place();
                getpingjia();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starting the refresh here triggers onRefresh for the first load, so it must follow
        // setOnRefreshListener; unlike the course list screen, this runs once in onCreate, not on
        // every resume.
        mRefreshLayout.startRefresh();

    }

    //评论数量详情请求
    public void getpingjia() {
        MainHttp.get().countCoachEva(mCoachId, new Bean01Callback<Pingjiabean>() {
            @Override
            public void onSuccess(Pingjiabean pingjiabean) {
                // The count is shown in parentheses, e.g. 8 becomes "(8)"; a failure leaves the
                // layout's text.
                mTvAppraiseNum.setText("(" + pingjiabean.data.EvaNum + ")");
            }

            @Override
            public void onFailure(String msg, Throwable e) {
            }
        });
    }

    //教学请求数据
    public void place() {
        MainHttp.get().servePlaceList(mCoachId, new Bean01Callback<PlaceBean>() {
            @Override
            public void onSuccess(PlaceBean placeBean) {
                // Each success replaces the whole place list; failures are ignored and keep what
                // was shown.
                mPlaceListAdapter.setNewData(placeBean.data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
            }
        });
    }

    //个人私教课程
    public void getData() {
        MainHttp.get().queryCoachPrivateClass(page, mCoachId, new Bean01Callback<ClassBean>() {
            @Override
            public void onSuccess(ClassBean classBean) {
                List<ClassBean.DataBean.ListBean> dataBeanList = classBean.data.list;
                // Example: a refresh sends page 1, 10 classes arrive and page becomes 2; load-more
                // then sends page 2, and an empty reply shows the no-more-data toast with page
                // left at 2. If page 1 is empty, page stays 1 and the next load-more reloads page
                // 1.
                if (page == 1) {
                    mClassListAdapter.setNewData(dataBeanList);
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                    if (null != dataBeanList && dataBeanList.size() != 0) {
                        page++;
                    }
                } else {
                    // The reply is appended before it is checked, so an empty or null list is
                    // passed to appendData as well.
                    mClassListAdapter.appendData(dataBeanList);
                    mRefreshLayout.finishLoadmore();
                    if (null != dataBeanList && dataBeanList.size() != 0) {
                        page++;
                    } else {
                        showOneToast(R.string.meiyougengduoshuju);
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Both spinners stop on any failure and page is left as is, so the same page is
                // asked for again next time.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    //个人简介折叠显示
    public void initTextViewSpan(String introduce) {
        mDes = introduce;

        mSpanUtil = new TextViewSpanUtil();
        // Each profile load sets one line and builds a new span helper, which the tv_description
        // tap handler then reuses with the stored text.
        mTvDescription.setMaxLines(1);

        mSpanUtil.toggleEllipsize(mContext, mTvDescription, 1, mDes, R.color.color_EF611E, isExpandDescripe);
    }

    //请求教练信息 更新UI
    public void setCoachInfor() {
        MainHttp.get().coachDeatil(mCoachId, mStoreId, new Bean01Callback<CoachDetailBean>() {
            @Override
            public void onSuccess(CoachDetailBean bean) {
                // Both images use the full disk cache and only the avatar has a placeholder, set
                // through the request manager's default options; the star bar gets the floored
                // level, so 4.7 shows as 4.0, and the total text fills the leijishangke format
                // string with classCount.
                CoachDetailBean.DataBean data = bean.data;
                //顶部背景图
                Glide.with(mContext).load(data.backGroundImg).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mBanner);
                //教练头像
                Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.image_default)).load(data.headImgUrl).into(mIvAvatar);
                //教练名
                mTvName.setText(data.coachName);
                //教练接单级别数量
                mTvCoachLevel.setText(data.grade + "");
                //平均总评分
                mTvStar.setText(data.score + "");
                //字符串转换
                mRatingBar.setStar(Float.valueOf(Math.floor(data.level) + ""));
                //教练总课时
                mTvTotal.setText(String.format(ResUtil.getString(R.string.leijishangke), data.classCount));

                //教练个人简介SpanUtil
                initTextViewSpan(data.introduce);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Success leaves the spinner to getData, but a failure here stops both spinners.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }
        });
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }


    @OnClick({R.id.ll_time, R.id.tv_description, R.id.ll_appraise})
    public void onClick(View view) {
        switch (view.getId()) {
            //可预约时间
            case R.id.ll_time:
                // The dialog is shown with an empty tag and is given no coach or store id from
                // here.
                showReViewTimeDialog();
                break;
            case R.id.tv_description:
                if (mSpanUtil == null) {
                    break;
                }
                // Collapsed shows one line and expanded has no line limit; the flag is flipped
                // before the helper redraws the text.
                if (isExpandDescripe) {
                    isExpandDescripe = false;
                    mTvDescription.setMaxLines(1);

                } else {
                    isExpandDescripe = true;
                    mTvDescription.setMaxLines(Integer.MAX_VALUE);
                }
                // mSpanUtil is set only after the coach details have loaded, so a tap before that
                // is ignored.
                mSpanUtil.toggleEllipsize(mContext, mTvDescription, 1, mDes, R.color.color_EF611E, isExpandDescripe);

                break;
            //评价列表
            case R.id.ll_appraise:
                Intent intent = new Intent(this, AppraiseListActivity.class);
                // AppraiseListActivity receives the coach id under the key "id".
                intent.putExtra("id", mCoachId);
                startActivity(intent);
                break;

        }
    }

    private void showReViewTimeDialog() {
        ReviewClassTimeDialog timeDialog = new ReviewClassTimeDialog();
        timeDialog.show(getSupportFragmentManager(), "");
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_coach_detail;
    }
}
