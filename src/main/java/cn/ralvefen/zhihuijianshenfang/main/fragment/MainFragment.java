/*
 * Runs the home screen. It fetches a device location, or uses a city the user picks, and lists
 * nearby stores from those coordinates page by page under a pull-to-refresh layout. Each pull
 * refresh also reloads the banner carousel, the shortcut grid, an optional advert image and a
 * two-line news ticker. The current longitude and latitude are kept both in fields and in
 * UserHelper. getData cannot load stores until a location fix or a geocoded city has filled them
 * in. Each new fix or geocode calls startRefresh, which reloads everything from page 1.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.okgo.exception.ApiException;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.activity.ActionTrainingActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AdvisoryActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AllShopActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ApplyCoachActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ApplyCoachTrueActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.GuideActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.PurchaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.QrActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SelectCityActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ShopDetailActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopTypeMessageActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.WebDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.main.adapter.MainFunctionAdapter;
import cn.ralvefen.zhihuijianshenfang.main.adapter.MainShopAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.BannerBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CheckCoachStatusBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.City;
import cn.ralvefen.zhihuijianshenfang.main.bean.CustomAdvBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.EventbusBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.SLiveBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.StoreBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.RxTextViewVerticalMore;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyCardBagActivity;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCardBean;
import cn.ralvefen.zhihuijianshenfang.utils.BannerViewHolder;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvefen.dlcamapmodule.DLCLocation;
import com.ralvefen.dlcamapmodule.DLCLocationClient;
import com.ralvefen.dlcpermissionlibrary.PermissionCallback;
import com.ralvefen.dlcpermissionlibrary.PermissionUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Request code for the city picker. onActivityResult matches it to find the chosen city.
     */
    private static final int REQUEST_CITY = 10001;
    Unbinder unbinder;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.lift_tv)
    TextView mLiftTv;
    @BindView(R.id.more_fl)
    FrameLayout mMoreFl;
    @BindView(R.id.banner)
    MZBannerView mBanner;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MainFunctionAdapter adapter;
    private ArrayList<String> mFunctionList;
    public PermissionUtil mPermissionUtil;
    public DLCLocationClient client;
    @BindView(R.id.shop_recycler_view)
    RecyclerView mShopRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    /**
     * Coordinates as strings. They stay null until a location fix or a geocoded city sets them.
     * While either is empty, getData skips the store request.
     */
    public String mCurrentLng;
    public String mCurrentLat;
    /**
     * Next store page to request. onRefresh resets it to 1, and it only goes up after a page comes
     * back non-empty.
     */
    public int page;
    public MainShopAdapter mMainShopAdapter;
    private GeocodeSearch geocoderSearch;
    @BindView(R.id.advertising_img)
    ImageView mAdvertisingImg;
    @BindView(R.id.cv_advertising_img)
    CardView mCvAdvertisingImg;
    @BindView(R.id.s_live_top_tv)
    TextView mSLiveTopTv;
    @BindView(R.id.s_live_bottom_tv)
    TextView mSLiveBottomTv;
    @BindView(R.id.s_live_ll)
    LinearLayout mSLiveLl;
    @BindView(R.id.upview1)
    RxTextViewVerticalMore mUpview1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPermissionUtil();
        checkLocationPermission();
        initRecyclerView();
        mRefresh.startRefresh();
    }

    private void initPermissionUtil() {
        mPermissionUtil = PermissionUtil.getInstance(getActivity().getApplicationContext());
    }

    private void checkLocationPermission() {
        // If the permission is already granted, location starts at once. Otherwise it starts only
        // from the grant callback. A denial opens a dialog that points the user to the permission
        // settings.
        if (mPermissionUtil.checkPermissionGrant(Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocation();
        } else {
            mPermissionUtil.requestPermisson(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, new PermissionCallback.TwoMethodCallback() {
                @Override
                public void onSuccessCallback(String[] grantedPermissions) {
                    // An empty or null granted array is treated like no grant, and location is not
                    // started.
                    if (grantedPermissions == null || grantedPermissions.length == 0) {
                        return;
                    }
                    initLocation();
                }

                @Override
                public void onDeniedCallback(String[] deniedPermissions) {
                    if (deniedPermissions == null || deniedPermissions.length == 0) return;
                    mPermissionUtil.showToPermissionActivityDialog(getActivity(), getString(R.string.xuyaokaiqiquanxian));
                }
            });
        }
    }

    /**
     * Any earlier client is stopped before a new one is made. This way, retrying from the city
     * label never leaves two clients reporting. The geocoder that onActivityResult uses to resolve
     * a picked city is also created here.
     */
    public void initLocation() {
        if (client != null) {
            client.stopLocation();
        }
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        client = new DLCLocationClient(getActivity());
        client.setLocationListener(new DLCLocationClient.DLCLocationListener() {
            @Override
            public void onLocationChanged(DLCLocation location) {
                UserHelper.get().saveLat(String.valueOf(location.getLatitude()));
                mCurrentLat = String.valueOf(location.getLatitude());
                UserHelper.get().saveLng(String.valueOf(location.getLongitude()));
                mCurrentLng = String.valueOf(location.getLongitude());
                //只保存市区
                String city = location.getCity().split("市")[0];
                UserHelper.get().saveCurrentCity(city);
                UserHelper.get().saveCurrentProvince(location.getProvince());
                mLiftTv.setText(city);
                // Location stops after the first fix, so one fix gives exactly one refresh and one
                // event.
                client.stopLocation();
                mRefresh.startRefresh();

                // The shortened city name is broadcast on the default EventBus for any
                // subscribers.
                EventbusBean bean = new EventbusBean();
                bean.cityName = city;
                EventBus.getDefault().post(bean);

            }

            @Override
            public void onError(int errorCode, String errorDes) {
                // This label text also works as state: tapping the label while it shows this text
                // starts a new location attempt.
                mLiftTv.setText("定位失败");
            }
        });
        client.startLocation();
    }

    public void initData() {
        // The grid entries come from a string array resource. Their order must match the position
        // switch in initRecyclerView, where positions 0 to 4 each open a different feature.
        String[] array = getResources().getStringArray(R.array.shouye);
        mFunctionList = new ArrayList<>();
        for (String s : array) {
            mFunctionList.add(s);
        }
        adapter.setNewData(mFunctionList);


        MainHttp.get().getCustomAdv(new Bean01Callback<CustomAdvBean>() {
            @Override
            public void onSuccess(CustomAdvBean customAdvBean) {
                // With no data or an empty image URL, both the card and the image are hidden. A
                // later refresh that does return an image makes them visible again.
                boolean b = customAdvBean.data == null || TextUtils.isEmpty(customAdvBean.data.advMainImg);
                if (b) {
                    mCvAdvertisingImg.setVisibility(View.GONE);
                    mAdvertisingImg.setVisibility(View.GONE);
                    return;
                } else {
                    mCvAdvertisingImg.setVisibility(View.VISIBLE);
                    mAdvertisingImg.setVisibility(View.VISIBLE);
                    // Loads with a banner placeholder and caches on disk. A click opens the web
                    // detail page for the advert's advId.
                    Glide.with(getActivity()).load(customAdvBean.data.advMainImg).apply(new RequestOptions().placeholder(R.mipmap.img_placeholder_banner).diskCacheStrategy(DiskCacheStrategy.ALL)).into(mAdvertisingImg);
                    mAdvertisingImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(WebDetailsActivity.getNewIntent(getActivity(), customAdvBean.data.advId, 1, ""));
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {

            }
        });
        // Requests page 1 with up to 10 entries. The ticker views are rebuilt from scratch on
        // every refresh.
        MainHttp.get().getTwoSlive(1, 10, new Bean01Callback<SLiveBean>() {
            @Override
            public void onSuccess(SLiveBean sLiveBean) {
                ArrayList<View> views = new ArrayList<>();
                setUPMarqueeView(views, sLiveBean.page.list);
                mUpview1.setViews(views);
            }

            @Override
            public void onFailure(String msg, Throwable t) {

            }
        });


    }

    /**
     * Packs the entries into views of two lines each. For example, 5 entries give i = 0, 2, 4, so
     * 3 views. The third view shows entry 4 on top and hides its bottom line. An empty list adds
     * no views.
     */
    public void setUPMarqueeView(List<View> views, List<SLiveBean.PageBean.ListBean> list) {
        // each marquee item shows two entries
        for (int i = 0; i < list.size(); i = i + 2) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
            // The item view and both of its text views get the same click handler that opens the
            // advisory screen. Whichever part is tapped, the result is the same.
            inflate.setDuplicateParentStateEnabled(true);
            // This local shadows the bound field of the same name. The field is never touched
            // here; every view gets its own pair of text views.
            TextView mSLiveTopTv;
            mSLiveTopTv = inflate.findViewById(R.id.s_live_top_tv);
            TextView mSLiveBottomTv = inflate.findViewById(R.id.s_live_bottom_tv);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(AdvisoryActivity.class);
                }
            });
            mSLiveTopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(AdvisoryActivity.class);
                }
            });
            mSLiveBottomTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(AdvisoryActivity.class);
                }
            });
            mSLiveTopTv.setText(list.get(i).title);
            if (list.size() > i + 1) {
                mSLiveBottomTv.setText(list.get(i + 1).title);
            } else {
                mSLiveBottomTv.setVisibility(View.GONE);
            }
            views.add(inflate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel only scrolls while the fragment is resumed. It is paused again in onPause.
        mBanner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.pause();
    }

    public void initBanner() {
        //设置轮播页面的指示器
        mBanner.setIndicatorRes(R.drawable.indicator_banner_unselect, R.drawable.indicator_banner_select);


        // A null or empty banner list returns early and leaves the current pages in place. The
        // image list is built in the same order as bannerBean.data, so a click position indexes
        // straight into data.
        MainHttp.get().getShopBanner(1, new Bean01Callback<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                if (bannerBean.data == null || bannerBean.data.size() == 0) {
                    return;
                }
                List<String> list = new ArrayList<>();
                for (BannerBean.DataBean dataBean : bannerBean.data) {
                    list.add(dataBean.advMainImg);
                }
                mBanner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {

                        BannerViewHolder viewHolder = new BannerViewHolder(getActivity());
                        viewHolder.setOnViewClickListener(new BannerViewHolder.OnViewClickListener() {
                            @Override
                            public void onClick(int position) {
                                // An empty goodsId means the banner links to a web detail page by
                                // advId. Otherwise it opens the goods detail page for that
                                // goodsId.
                                if (TextUtils.isEmpty(bannerBean.data.get(position).goodsId)) {
                                    //C端详情页
                                    startActivity(WebDetailsActivity.getNewIntent(getActivity(), bannerBean.data.get(position).advId, 1, ""));
                                } else {
                                    //商品详情页
                                    startActivity(SshopTypeMessageActivity.newIntent(getActivity(), bannerBean.data.get(position).goodsId));
                                }
                            }
                        });
                        return viewHolder;
                    }
                });
                mBanner.start();
            }

            @Override
            public void onFailure(String msg, Throwable t) {

            }
        });
    }

    private void initRecyclerView() {
        adapter = new MainFunctionAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int itemPosition) {
                // Positions 0 to 4 match the five-column grid. Position 0 first asks the server
                // whether the user holds a card. Position 4 first checks coach status. Positions 1
                // to 3 open their screens directly.
                switch (itemPosition) {
                    case 0:
                        //判断是否存在卡包
                        MineHttp.get().queryMyCard(new Bean01Callback<MyCardBean>() {
                            @Override
                            public void onSuccess(MyCardBean bean) {

                                //验证用户是否持有卡券
                                if (bean.data == null || TextUtils.isEmpty(bean.data.validityDate)) {
                                    //去购买
                                    startActivity(PurchaseActivity.class);

                                } else {
                                    //进入我的卡包页面
                                    startActivity(MyCardBagActivity.class);
                                }

                            }

                            @Override
                            public void onFailure(String msg, Throwable t) {
                                // Failure shows the server message and dismisses any waiting
                                // dialog.
                                showToast(msg);
                                dismissWaitingDialog();
                            }
                        });

                        break;
                    case 1:
                        startActivity(SshopActivity.class);
                        break;
                    case 2:
                        startActivity(GuideActivity.class);
                        break;
                    case 3:
                        startActivity(ActionTrainingActivity.class);
                        break;
                    case 4:
                        checkCoachStatus();

                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Nested scrolling is turned off on both lists.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);


        mMainShopAdapter = new MainShopAdapter(getActivity());
        mMainShopAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int itemPosition) {
                // The tapped row's storeId selects which store detail page opens.
                startActivity(ShopDetailActivity.getIntent(getContext(), mMainShopAdapter.getItem(itemPosition).storeId));

            }
        });

        mShopRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mShopRecyclerView.setAdapter(mMainShopAdapter);
        mShopRecyclerView.setNestedScrollingEnabled(false);
        // Binds the store list to the empty view, so the empty view stands in for the list when it
        // has no items.
        EmptyRecyclerView.bind(mShopRecyclerView, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        // Float refresh is on and overscroll is off.
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            // A pull resets paging and reloads stores, banner, grid, advert and ticker. Load-more
            // only fetches the next store page.
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
                initBanner();
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    public void getData() {
        // Without coordinates, both indicators are ended at once. Otherwise they would keep
        // spinning with no request in flight.
        if (TextUtils.isEmpty(mCurrentLng) || TextUtils.isEmpty(mCurrentLat)) {
            mRefresh.finishRefreshing();
            mRefresh.finishLoadmore();
            return;
        }
        String currentCity = UserHelper.get().getCurrentCity();
        // Sends the saved province and city together with the coordinates, requesting the current
        // page with a page size of 10.
        MainHttp.get().getStoreList(mCurrentLng, mCurrentLat, page, 10, UserHelper.get().getCurrentProvince(), currentCity, new Bean01Callback<StoreBean>() {
            @Override
            public void onSuccess(StoreBean bean) {
                // Page 1 replaces the list, and page only goes up if items came back. For example,
                // 10 items move page to 2. If page 1 comes back empty, page stays 1, so the next
                // load-more asks for page 1 again and replaces the list.
                if (page == 1) {
                    mMainShopAdapter.setNewData(bean.page.list);
                    if (bean.page.list == null || bean.page.list.size() == 0) {
                    } else {
                        page++;
                    }
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // On later pages, an empty result shows a no-more-data toast and keeps page
                    // unchanged. A non-empty result is appended and page goes up by one. For
                    // example, after page 2 returns 10 items, the next request is page 3.
                    if (bean.page.list == null || bean.page.list.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mMainShopAdapter.appendData(bean.page.list);
                        page++;
                    }

                    mRefresh.finishLoadmore();
                }
            }


            @Override
            public void onFailure(String msg, Throwable t) {
                // On page 1 both indicators are ended, since a load-more may also ask for page 1.
                // On later pages only load-more is ended, so it does not cancel a pull refresh.
                if (page == 1) {
                    mRefresh.finishRefreshing();
                }
                mRefresh.finishLoadmore();
            }
        });
    }

    @OnClick({R.id.right_img, R.id.lift_tv, R.id.more_fl, R.id.s_live_ll})
    public void onClick(View view) {
        // The scan icon goes through the camera check. The city label either retries location or
        // opens the picker. The more button and the ticker row open their screens.
        switch (view.getId()) {
            case R.id.right_img:
                checkCameraPermission();

                break;
            case R.id.lift_tv:
                // While the label shows the locating text, another tap only asks again for
                // location. After a failure, the label is first reset to that text. The city
                // picker opens only once a city name is shown.
                if (mLiftTv.getText().equals("定位中...")) {
                    checkLocationPermission();
                    return;
                } else if (mLiftTv.getText().equals("定位失败")) {
                    mLiftTv.setText("定位中...");
                    checkLocationPermission();
                    return;
                }

                startActivityForResult(SelectCityActivity.class, REQUEST_CITY);
                break;
            case R.id.more_fl:
                startActivity(AllShopActivity.class);
                break;
            case R.id.s_live_ll:
                startActivity(AdvisoryActivity.class);
                break;
        }
    }

    private void checkCameraPermission() {

        // API 22 and lower grant permissions at install time, so the scanner opens directly.
        if (Build.VERSION.SDK_INT <= 22) {
            startActivity(QrActivity.class);
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Requests the camera with request code 1 and returns without opening the scanner. The
            // scanner opens here only when the permission is already held.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
            return;
        } else {
            startActivity(QrActivity.class);
        }
    }

    //检查是否已经开启教练功能
    public void checkCoachStatus() {
        MainHttp.get().checkCoachStatus(new Bean01Callback<CheckCoachStatusBean>() {
            @Override
            public void onSuccess(CheckCoachStatusBean bean) {
                // Status 1 opens the coach screen with bean.data. Any other status passes the
                // whole bean to the coach apply screen.
                if (bean.status == 1) {
                    startActivity(CoachActivity.newIntent(getActivity(), bean.data));
                } else {
                    startActivity(ApplyCoachTrueActivity.newIntent(getActivity(), bean));
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                // Only an ApiException with code 100001 opens the coach application screen. All
                // other failures are ignored without a message.
                if (t instanceof ApiException && ((ApiException) t).getCode() == 100001) {
                    startActivity(ApplyCoachActivity.class);
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CITY:
                if (data != null) {
                    City city = (City) data.getSerializableExtra("result_bean");
                    // The full city name is saved, but the label shows the name cut at the first
                    // 市. The geocoder gets province plus city as the address and the city as the
                    // search scope. Its result comes back in onGeocodeSearched.
                    UserHelper.get().saveCurrentProvince(city.provinceName);
                    UserHelper.get().saveCurrentCity(city.getName());
                    mLiftTv.setText(city.getName().split("市")[0]);
                    GeocodeQuery query = new GeocodeQuery(city.provinceName + city.getName(), city.getName());
                    geocoderSearch.getFromLocationNameAsyn(query);

                }
                break;
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only a success code is acted on. The first address's point replaces the current
        // coordinates in the fields and in UserHelper. startRefresh then reloads stores for the
        // picked city from page 1.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            mCurrentLng = String.valueOf(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
            mCurrentLat = String.valueOf(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
            UserHelper.get().saveLng(mCurrentLng);
            UserHelper.get().saveLat(mCurrentLat);
            mRefresh.startRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the bound views to the view built by the base class. The unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location before unbinding. A fix arriving later would otherwise write to the label
        // and the refresh layout.
        if (client != null) {
            client.stopLocation();
        }
        unbinder.unbind();
    }
}
