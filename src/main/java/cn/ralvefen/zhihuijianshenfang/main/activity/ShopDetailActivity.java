/*
 * Shows one gym store's detail page: a header with banner images, area, name, current headcount,
 * distance and address, a horizontal list of recommended coaches and a paged vertical list of team
 * classes. The store id comes from the launching Intent and is read first in onCreate, because the
 * header, coach and class-list requests all send it. Both lists load through the pull-to-refresh
 * layout, whose initial startRefresh runs onRefresh; load-more fetches only further class pages,
 * tracked in the shared page counter. Item taps open coach or class screens, and the header
 * buttons go back, open the full coach list or a card screen.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.CoachListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.adapter.ShopActivityListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopActivityBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopDetailBean;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyCardBagActivity;
import cn.ralvefen.zhihuijianshenfang.shop.ShopHttp;
import cn.ralvefen.zhihuijianshenfang.shop.activity.ShopTeamClassActivity;
import cn.ralvefen.zhihuijianshenfang.shop.bean.ShopCoachBean;
import cn.ralvefen.zhihuijianshenfang.sports.SportsHttp;
import cn.ralvefen.zhihuijianshenfang.sports.bean.shareTypeBean;
import cn.ralvefen.zhihuijianshenfang.utils.GlideImageLoad;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.activity_recyclerView)
    RecyclerView mActivityRecyclerView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.coach_recyclerView)
    RecyclerView mCoachRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_all_coach)
    TextView mTvAllCoach;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_buy_card)
    TextView mTvBuyCard;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_people)
    TextView mTvPeople;
    /**
     * Next class-list page to request. onRefresh resets it to 1, and getData advances it only
     * after a page returns items, so a page that came back empty is requested again on the next
     * load-more.
     */
    public int page = 1;
    /**
     * Store id from the Intent extra "id", 0 when absent. It is sent with the header, coach and
     * class-list requests and passed to AllCoachActivity and CoachDetailActivity.
     */
    public int mId;
    public ShopActivityListAdapter mShopActivityListAdapter;
    public CoachListAdapter mCoachListAdapter;
    /**
     * Reference to this activity, used as the Context inside anonymous listeners, where this would
     * mean the listener.
     */
    public ShopDetailActivity mContext;
    /**
     * Store detail from the last successful header request; null until it arrives.
     */
    public ShopDetailBean.DataBean mData;
    /**
     * Result of the share request made in onCreate; null until that request succeeds.
     */
    public shareTypeBean mBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_shop_detail;
    }

    /**
     * Stores the id under "id", the same key resoveIntent reads back.
     */
    public static Intent getIntent(Context context, int id) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    private void resoveIntent() {
        mId = getIntent().getIntExtra("id", 0);
    }

    /**
     * resoveIntent must run before setHeaderView and initRcycler, since both start requests that
     * use mId; initRcycler ends by starting the first refresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        resoveIntent();
        setHeaderView();
        initRcycler();


        // Requests share data with argument 1; a failure only shows the message as a toast.
        SportsHttp.get().share(1, new Bean01Callback<shareTypeBean>() {
            @Override
            public void onSuccess(shareTypeBean bean) {
                mBean = bean;
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showOneToast(msg);
            }

        });
    }




    private void setHeaderView() {
        // Sends the user's stored longitude and latitude along with the store id; the response
        // fills the banner and the header texts.
        MainHttp.get().getStoreDeatil(UserHelper.get().getLng(), UserHelper.get().getLat(), mId, new Bean01Callback<ShopDetailBean>() {
            @Override
            public void onSuccess(ShopDetailBean bean) {
                mData = bean.data;
                initBannaer(mData.storeImgUrl);
                // Example: storeArea 120 shows as 门店面积120m², and distance 1.5 shows as 1.5km.
                mTvArea.setText("门店面积" + mData.storeArea + "m²");
                mTvName.setText(mData.storeName);
                mTvPeople.setText(mData.currentNum + "人");
                mTvDistance.setText(mData.distance + "km");
                mTvAddress.setText(mData.storeAddrDetail);
            }

            @Override
            public void onFailure(String msg, Throwable t) {

            }
        });
    }

    // 初始化轮播图
    public void initBannaer(String imgUrls) {
        ArrayList<String> list = new ArrayList<>();
        // The image URLs arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two banner
        // pages.
        String[] urls = imgUrls.split(",");
        for (String url : urls) {
            list.add(url);
        }
        // The loader and the images must be set before start(), which begins the carousel.
        mBanner.setImageLoader(new GlideImageLoad());
        mBanner.setImages(list);
        mBanner.start();
    }

    private void initRcycler() {
        // Coaches scroll horizontally, with spacing from R.dimen.normal_20dp added between items.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        mCoachRecyclerView.setLayoutManager(manager);
        mCoachListAdapter = new CoachListAdapter(getApplicationContext());
        RecyclerViewUtil.addSpaceByRes(mCoachRecyclerView, manager, R.dimen.normal_20dp);
        mCoachRecyclerView.setAdapter(mCoachListAdapter);
        mCoachListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Opens the coach detail with the tapped coach's id and this store's id.
                startActivity(CoachDetailActivity.getIntent(mContext, mCoachListAdapter.getItem(position).coachId, mId));
            }
        });


        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mActivityRecyclerView.setLayoutManager(manager1);
        // Nested scrolling is disabled only for the vertical class list; the horizontal coach list
        // keeps the default.
        mActivityRecyclerView.setNestedScrollingEnabled(false);
        mShopActivityListAdapter = new ShopActivityListAdapter(this);
        RecyclerViewUtil.addSpaceByRes(mActivityRecyclerView, manager1, R.dimen.normal_20dp);
        mActivityRecyclerView.setAdapter(mShopActivityListAdapter);
        mShopActivityListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ShopTeamClassActivity.class);
                // Passes the tapped class's teamClassId under "id", not the store id.
                intent.putExtra("id", mShopActivityListAdapter.getItem(position).teamClassId);
                startActivity(intent);
            }
        });

        EmptyRecyclerView.bind(mActivityRecyclerView, mEmptyView);
        // Called last, after both adapters exist, because initRefresh starts a refresh whose
        // callbacks fill them.
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        // Load-more is enabled here because the class list is fetched 20 items per page.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and also reloads the coaches; load-more fetches
                // only the next class page.
                page = 1;
                getData();
                getCoach();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });

        // Runs onRefresh once at start-up, which performs the first class and coach loads.
        mRefreshLayout.startRefresh();
    }

    public void getCoach() {
        ShopHttp.get().recommendCoach(mId, new Bean01Callback<ShopCoachBean>() {
            @Override
            public void onSuccess(ShopCoachBean bean) {
                // Replaces the whole coach list with the response. The refresh indicator is
                // finished by getData's callback, which runs alongside this one.
                mCoachListAdapter.setNewData(bean.data);
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    public void getData() {
        // Requests 20 classes per page for this store at the current page number.
        MainHttp.get().storeTeamClassList(20, page, mId, new Bean01Callback<ShopActivityBean>() {
            @Override
            public void onSuccess(ShopActivityBean bean) {
                List<ShopActivityBean.PageBean.ListBean> list = bean.page.list;
                // Trace: a refresh returning 20 items replaces the list and moves page to 2. A
                // load-more returning 5 items appends them and moves page to 3. A later empty page
                // shows the no-more-data toast and leaves page at 3.
                if (page == 1) {
                    mShopActivityListAdapter.setNewData(list);
                    mRefreshLayout.finishRefreshing();
                    // Both finish calls are needed here because a load-more after an empty first
                    // page requests page 1 again and lands in this branch.
                    mRefreshLayout.finishLoadmore();
                    if (list != null && list.size() != 0) {
                        page++;
                    }
                } else {
                    mShopActivityListAdapter.appendData(list);
                    mRefreshLayout.finishLoadmore();
                    if (list == null || list.size() == 0) {
                        showOneToast(R.string.meiyougengduoshuju);
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                // Ends whichever indicator is active. page is left unchanged, so the same page is
                // asked for on the next attempt.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Back finishes the activity, share calls showShareDialog, all-coach opens AllCoachActivity
     * with the store id under "id", and buy-card picks its target by the stored wrist id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_all_coach, R.id.tv_buy_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_all_coach:
                Intent intent = new Intent(this, AllCoachActivity.class);
                intent.putExtra("id", mId);
                startActivity(intent);
                break;
            case R.id.tv_buy_card:
                // A null or empty stored wrist id sends the user to PurchaseActivity; any other
                // value goes to MyCardBagActivity.
                if (TextUtils.isEmpty(UserHelper.get().getWristId())) {
                    startActivity(PurchaseActivity.class);
                } else {
                    startActivity(MyCardBagActivity.class);
                }
                break;
        }
    }

    private void showShareDialog() {
    }

}
