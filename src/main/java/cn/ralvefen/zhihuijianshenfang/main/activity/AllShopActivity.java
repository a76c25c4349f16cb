/*
 * Shows a pull-to-refresh, paged list of stores near a location, filtered by province, city and
 * area. On creation it reads the saved coordinates, city and province, builds the list, and starts
 * a refresh whose handler calls getData with page 1. Load-more calls getData with the current
 * page, which the callback advances only after a non-empty page. The title bar's right button
 * opens a dialog of areas in the current city. Picking one stores the new region and geocodes it,
 * and the geocode callback swaps in the found coordinates and refreshes the list again.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.AllShopListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.AllShopBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.Area;
import cn.ralvefen.zhihuijianshenfang.main.bean.City;
import cn.ralvefen.zhihuijianshenfang.main.bean.Province;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectRegionDialog;
import cn.ralvefen.zhihuijianshenfang.utils.AddressParser;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class AllShopActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    public Context mContext;
    private List<AllShopBean> mData;

    /**
     * Areas of the current city offered by the region dialog; filled by showSelectDialog.
     */
    private ArrayList<Area> mAreas;
    public String mCity;
    public String mProvince;
    /**
     * Area filter sent with every list request; it is null until the user picks an area in the
     * dialog, while mProvince and mCity start from the saved values.
     */
    public String mAreaName;
    public GeocodeSearch mGeocodeSearch;
    /**
     * 要返回数据的分页index
     */
    public int page;
    /**
     * 要返回数据每页数据
     */
    private int pagesize = 20;
    /**
     * Coordinates sent with list requests as strings; they start from the saved location and are
     * replaced by the first geocode match after an area is picked.
     */
    private String mLng;
    private String mLat;
    public AllShopListAdapter mAdapter;


    @Override
    public int getLayoutID() {
        return R.layout.activity_all_shop;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initTitleBar fills the location and region fields before initRcycler ends with
        // startRefresh, which starts the first request that reads them.
        initTitleBar();
        initRcycler();
        initGeocodeSearch();

    }


    private void initGeocodeSearch() {
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }


    private void initTitleBar() {
        mLng = UserHelper.get().getLng();
        mLat = UserHelper.get().getLat();
        mCity = UserHelper.get().getCurrentCity();
        mProvince = UserHelper.get().getCurrentProvince();
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });
    }


    /**
     * Only the areas of the current city are offered, whether it is stored with or without "市";
     * if none match, mAreas stays as it was (null on first open).
     */
    public void showSelectDialog() {
        List<Province> provinces = AddressParser.getProvinces(this);
        // 取当前城市下的区域
        StringBuilder sb = new StringBuilder();
        sb.append(mCity);
        sb.append("市");
        String defaultCity = sb.toString();
        // Checks every city of every province; if several match, the areas of the last match are
        // kept.
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<City> cities = provinces.get(i).getCities();
            for (int j = 0; j < cities.size(); j++) {
                if (mCity.equals(cities.get(j).getName()) || defaultCity.equals(cities.get(j).getName())) {
                    mAreas = cities.get(j).getArea();
                }
            }
        }
        SelectRegionDialog dialog = new SelectRegionDialog(mContext);
        dialog.setData(mAreas);
        dialog.show();
        dialog.setOnSelectedBeanListener(new SelectRegionDialog.OnSelectedBeanListener() {
            @Override
            public void selectBean(Area bean) {
                // The picked area replaces the whole region filter at once, but the list is
                // reloaded only in onGeocodeSearched once coordinates arrive. If the geocode fails
                // or finds nothing, the next pull-to-refresh sends the new names with the old
                // coordinates.
                mProvince = bean.getProvinceName();
                mCity = bean.getCityName();
                mAreaName = bean.getName();
                GeocodeQuery query = new GeocodeQuery(bean.provinceName + bean.getCityName(), bean.getName());// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
                mGeocodeSearch.getFromLocationNameAsyn(query);
            }
        });
    }


    private void initRcycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        mAdapter = new AllShopListAdapter();
        //列表分割线
        RecyclerViewUtil.addSpaceByRes(mRecycler, layoutManager, R.dimen.normal_20dp);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                startActivity(ShopDetailActivity.getIntent(mContext, mAdapter.getItem(position).storeId));
            }
        });
        EmptyRecyclerView.bind(mRecycler, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1; load-more keeps whatever page the last
                // success left.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Triggers the first load as soon as the screen is built.
        mRefreshLayout.startRefresh();
    }

    /**
     * 获取商家列表数据
     */
    public void getData() {
        MainHttp.get().getAllShopList(mLng, mLat, page, mProvince, mCity, mAreaName, new Bean01Callback<AllShopBean>() {
            @Override
            public void onSuccess(AllShopBean bean) {
                List<AllShopBean.PageBean.ListBean> list = bean.page.list;
                // Example: a refresh returns 20 stores and page goes from 1 to 2. Load-more then
                // fetches page 2, appends 5 stores and moves to 3. The next load-more gets an
                // empty list, shows the no-more toast and stays on 3.
                if (page == 1) {    //刷新数据 , 重置列表数据和RecyclerView
                    mAdapter.setNewData(list);
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                    // An empty first page leaves page at 1, so a later load-more requests page 1
                    // again and replaces the list instead of appending.
                    if (list != null && list.size() != 0) {
                        page++;
                    }
                } else {
                    mAdapter.appendData(list);
                    mRefreshLayout.finishLoadmore();
                    if (list == null || list.size() == 0) {
                        showOneToast(R.string.meiyougengduoshuju);
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Failure leaves page unchanged, so the next refresh or load-more retries the same
                // page; both finish calls stop whichever indicator is spinning.
                showOneToast(msg);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int resultCode) {
        // Only result code 1000 is handled; any other code is ignored and the old coordinates
        // stay.
        if (resultCode == 1000) {
            // 查询成功但可能没有匹配的地址
            if (result == null || result.getGeocodeAddressList() == null
                    || result.getGeocodeAddressList().isEmpty()) {
                return;
            }
            // Only the first match is used; startRefresh then reloads from page 1 with these
            // coordinates and the region chosen in the dialog.
            mLng = String.valueOf(result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
            mLat = String.valueOf(result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
            mRefreshLayout.startRefresh();
            Log.i("lxk", result.getGeocodeAddressList().get(0).getCity() + "的 纬度lat ===== " +
                    result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude() + "经度lng ===== " +
                    result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
        }
    }

    /**
     * Reverse geocoding is not requested in this class, so this callback does nothing.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }
}
