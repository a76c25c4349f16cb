/*
 * Shows the store recommended for the user's position, with its coaches and a paged list of team
 * classes. Control runs from the location fix to initHeadView, then getData and initData, each
 * step started from the callback of the one before, so mStoreId is only meaningful after the store
 * response. Pull-to-refresh restarts the chain from location, while load-more only advances page
 * and re-requests. Share data loads on its own path into mBean.
 */
package cn.ralvefen.zhihuijianshenfang.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.main.activity.AllCoachActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachDetailActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.PurchaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyCardBagActivity;
import cn.ralvefen.zhihuijianshenfang.shop.ShopHttp;
import cn.ralvefen.zhihuijianshenfang.shop.activity.ShopTeamClassActivity;
import cn.ralvefen.zhihuijianshenfang.shop.adapter.ShopActivityAdapter;
import cn.ralvefen.zhihuijianshenfang.shop.adapter.ShopCoachAdapter;
import cn.ralvefen.zhihuijianshenfang.shop.bean.RecommendedStoresBean;
import cn.ralvefen.zhihuijianshenfang.shop.bean.ShopCoachBean;
import cn.ralvefen.zhihuijianshenfang.shop.bean.StoreTeamClassListBean;
import cn.ralvefen.zhihuijianshenfang.sports.SportsHttp;
import cn.ralvefen.zhihuijianshenfang.sports.bean.shareTypeBean;
import cn.ralvefen.zhihuijianshenfang.utils.GlideImageLoad;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralvefen.dlcamapmodule.DLCLocation;
import com.ralvefen.dlcamapmodule.DLCLocationClient;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Also the geocoding listener; a successful forward geocode overwrites the user's coordinates and
 * starts a refresh.
 */
public class ShopFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_square)
    TextView mTvShopSquare;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_all_coach)
    TextView mTvAllCoach;
    @BindView(R.id.recycler_view_coach)
    RecyclerView mRecyclerViewCoach;
    @BindView(R.id.recycler_view_activity)
    RecyclerView mRecyclerViewActivity;
    Unbinder unbinder;
    @BindView(R.id.btn_buy_card)
    Button mBtnBuyCard;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;


    public shareTypeBean mBean;
    /**
     * Page of the team-class list last requested; 1 means replace, any higher page appends.
     */
    public int page = 1;
    public List<ShopCoachBean.DataBean> mCoachBeans;
    public ShopCoachAdapter mAdapter;
    public ShopActivityAdapter mShopActivityAdapter;

    private GeocodeSearch geocoderSearch;
    /**
     * Coordinates as decimal strings, written by a location fix or a geocode result and sent to
     * the store request as longitude then latitude.
     */
    public String userLat,userLng;
    public DLCLocationClient client;
    public RecommendedStoresBean.DataBean mStoreData;
    /**
     * Id of the shown store; it stays 0 until the first store response, and the coach, class-list
     * and all-coach requests use it.
     */
    public int mStoreId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The location callback fills the lists, so initRecycler must have run when the fix
        // arrives (it comes later, on the main thread).
        initTitler();
        initLocation();
        initRecycler();
        initShare();
    }

    /**
     * Requests share data with argument 1 and keeps the result in mBean; a failure only shows the
     * returned code as a toast.
     */
    public void initShare () {
        SportsHttp.get().share(1, new Bean01Callback<shareTypeBean>() {
            @Override
            public void onSuccess(shareTypeBean shareTypeBean) {
                mBean = shareTypeBean;
            }

            @Override
            public void onFailure(String code, Throwable throwable) {
                showOneToast(code);
            }
        });
    }
    private void initTitler () {
        mTitleBar.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
    }

    /**
     * Sets up both lists before any data arrives, so later callbacks only swap data into existing
     * adapters; it ends by configuring the refresh layout.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewCoach.setLayoutManager(layoutManager);
        RecyclerViewUtil.addSpaceByRes(mRecyclerViewCoach, layoutManager ,R.dimen.normal_20dp);
        mAdapter = new ShopCoachAdapter(getActivity());
        mRecyclerViewCoach.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup group, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Passes the coach id, together with mStoreId as it is at click time, to the
                // detail screen.
                startActivity(CoachDetailActivity.getIntent(getActivity(),mAdapter.getItem(position).coachId, mStoreId));
            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewActivity.setLayoutManager(layoutManager1);
        RecyclerViewUtil.addSpaceByRes(mRecyclerViewActivity, layoutManager1 ,R.dimen.normal_20dp);
        mRecyclerViewActivity.setNestedScrollingEnabled(false);
        mShopActivityAdapter = new ShopActivityAdapter(getActivity());
        mRecyclerViewActivity.setAdapter(mShopActivityAdapter);
        mShopActivityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup group, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ShopTeamClassActivity.class);
                // Only the team class id travels, under the key "id".
                intent.putExtra("id", mShopActivityAdapter.getItem(position).teamClassId);
                startActivity(intent);
            }
        });
        // Links the activity list to mEmptyView, the empty state for the class list only; the
        // coach list has none.
        EmptyRecyclerView.bind(mRecyclerViewActivity, mEmptyView);

        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        progressLayout.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(progressLayout);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        // Load-more is on, so pulling past the end calls onLoadMore and fetches the next class
        // page.
        mRefreshLayout.setEnableLoadmore(true);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {


            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull refresh restarts location; the fix reloads the store, which then loads
                // page 1 and ends the refresh.
                initShare();
                initLocation();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more does not refetch location or store; it reuses mStoreId and advances
                // page.
                getData(false);
            }
        });
    }

    /**
     * Sets page and requests data; both branches call initData, and the page value alone later
     * decides replace or append. Example: after pages 1 and 2, load-more makes page 3, while
     * refresh resets it to 1.
     */
    public void getData(boolean refresh) {
        page = refresh ? 1 : page + 1;
        if (refresh) {
            initData();
        } else {
            initData();
        }
    }


    /**
     * Sends two independent requests for mStoreId: the coach list and one page of 10 team classes.
     * The coach list is replaced on every call, load-more included, and does not touch the refresh
     * layout; only the class request ends refreshing or load-more.
     */
    public void initData() {
        ShopHttp.get().recommendCoach(mStoreId, new Bean01Callback<ShopCoachBean>() {
            @Override
            public void onSuccess(ShopCoachBean shopCoachBean) {
                mCoachBeans = shopCoachBean.data;
                mAdapter.setNewData(mCoachBeans);
            }

            @Override
            public void onFailure(String code, Throwable throwable) {
                showOneToast(code);

            }
        });
        ShopHttp.get().storeTeamClassList(mStoreId, page, 10, new Bean01Callback<StoreTeamClassListBean>() {
            @Override
            public void onSuccess(StoreTeamClassListBean baseBean) {
                if (page == 1) {
                    mShopActivityAdapter.setNewData(baseBean.page.list);
                    mRefreshLayout.finishRefreshing();
                } else {
                    mShopActivityAdapter.appendData(baseBean.page.list);
                    mRefreshLayout.finishLoadmore();
                    // An empty or missing page only adds a no-more-data toast; page has already
                    // advanced, so the next load-more requests the page after it.
                    if (baseBean.page.list == null || baseBean.page.list.size() == 0) {
                        showOneToast(R.string.meiyougengduoshuju);
                    }
                }
            }

            @Override
            public void onFailure(String code, Throwable throwable) {
                // Ends both indicators, since the failing call may have come from either a refresh
                // or a load-more.
                showOneToast(code);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Starts a fresh location client on each run, first stopping any earlier one so two clients do
     * not report at once. Its listener saves the fix and hands off to initHeadView.
     */
    public void initLocation () {
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);

        if (client != null) {
            client.stopLocation();
        }
        client = new DLCLocationClient(getActivity());
        client.setLocationListener(new DLCLocationClient.DLCLocationListener() {
            @Override
            public void onLocationChanged(DLCLocation location) {
                Log.i("lxk", "onLocationChanged: ");
                // The fix is saved through UserHelper and also kept in userLat and userLng, which
                // initHeadView sends.
                UserHelper.get().saveLat(String.valueOf(location.getLatitude()));
                userLat = String.valueOf(location.getLatitude());
                UserHelper.get().saveLng(String.valueOf(location.getLongitude()));
                userLng = String.valueOf(location.getLongitude());
                // The city is cut at its first 市 character and the part before it kept; a name
                // without that character is kept whole.
                UserHelper.get().saveCurrentCity(location.getCity().split("市")[0]);
                // One fix is enough, so updates stop after the first; then the store lookup
                // starts.
                client.stopLocation();
                initHeadView();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A location error ends a pull refresh without any toast, leaving the last shown
                // store in place.
                mRefreshLayout.finishRefreshing();
            }
        });
        client.startLocation();
    }

    /**
     * Fetches the recommended store for the current coordinates and fills the header from it. By
     * setting mStoreId and calling getData(true) it starts the coach and class requests; on
     * failure it shows the code and ends the refresh.
     */
    public void initHeadView() {
        ShopHttp.get().recommendedStores(userLng, userLat, new Bean01Callback<RecommendedStoresBean>() {
            @Override
            public void onSuccess(RecommendedStoresBean shopBean) {
                mStoreData = shopBean.data;
                initBannaer(mStoreData.storeImgUrl);
                // Area gets an m² suffix and distance a km suffix, each appended to the server
                // string as it arrives.
                mTvShopSquare.setText("门店面积"+mStoreData.storeArea +"m²");
                mTvShopName.setText(mStoreData.storeName);
                ResUtil.setHtml(mTvPeopleNum, R.string.shishirenshu, mStoreData.currentNum);
                mTvDistance.setText(mStoreData.distance + "km");
                mTvLocation.setText(mStoreData.storeAddrDetail);
                // mStoreId is set before getData so the coach and class requests target this
                // store.
                mStoreId = mStoreData.storeId;
                getData(true);
            }

            @Override
            public void onFailure(String code, Throwable throwable) {
                showOneToast(code);
                mRefreshLayout.finishRefreshing();
            }
        });
    }

    /**
     * Splits the comma-separated URLs, e.g. "a.jpg,b.jpg" gives two banner pages, then starts the
     * banner with Glide loading each; a URL without commas gives one page.
     */
    public void initBannaer(String imageUrls) {
        List<String> list = new ArrayList<>();
        String [] imgs = imageUrls.split(",");
        for (String img : imgs) {
            list.add(img);
        }
        mBanner.setImageLoader(new GlideImageLoad());
        mBanner.setImages(list);
        mBanner.start();
    }

    /**
     * Stops location updates before the views go, so a late fix does not run the header and list
     * code against destroyed views.
     */
    @Override
    public void onDestroyView() {
        if (client != null) {
            client.stopLocation();
        }
        super.onDestroyView();
    }

    /**
     * Both clicks read state at click time: the all-coach screen gets mStoreId, which is 0 before
     * any store has loaded.
     */
    @OnClick({R.id.tv_all_coach, R.id.btn_buy_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_coach:
                Intent intent = new Intent(getActivity(), AllCoachActivity.class);
                intent.putExtra("id", mStoreId);
                startActivity(intent);
                break;
            case R.id.btn_buy_card:
                // An empty or null wrist id opens the purchase screen; any other value opens the
                // card bag.
                if (TextUtils.isEmpty(UserHelper.get().getWristId())) {
                    startActivity(PurchaseActivity.class);
                } else {
                    startActivity(MyCardBagActivity.class);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    public void showShareDialog(){

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only rCode 1000 is handled: the first geocode result's point replaces both coordinates
        // and a refresh is started on the layout. Other codes leave everything as it was.
        if (rCode == 1000) {
            userLng = String.valueOf(result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
            userLat = String.valueOf(result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
            mRefreshLayout.startRefresh();

        }
    }
}
