/*
 * Shows the current user's devices as a vertical list that fills through pull-to-refresh. onCreate
 * sets up the title bar and the list, and list setup ends in initRefresh, whose startRefresh
 * triggers the first load. Each refresh sets page to 1 and calls getData, which maps every
 * returned device to an EquipmentBean and either replaces the adapter content (page 1) or appends
 * to it. The page field is shared between the refresh listener and the response callback, and it
 * also decides which indicator, refresh or load-more, gets closed.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.EquipmentAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.EquipmentBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyDeviceBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

public class MyEquipmentActivity extends BaseActivity {
    /**
     * Rebuilt as a new list on every successful response, so it holds only that response's
     * devices.
     */
    public ArrayList<EquipmentBean> mBeans;
    public EquipmentAdapter mAdapter;
    /**
     * A value of 1 makes the next response replace the list; each applied response then increments
     * it, so later responses are appended.
     */
    public int page;
    @BindView(R.id.tb_my_equipment)
    TitleBar mTbMyEquipment;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.rv_my_equipment)
    RecyclerView mRvMyEquipment;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbMyEquipment.leftExit(this);
        initRecyclerView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_equipment;
    }

    public void getData() {
        MineHttp.get().queryMyDevice(new Bean01Callback<MyDeviceBean>() {
            @Override
            public void onSuccess(MyDeviceBean myDeviceBean) {
                mBeans = new ArrayList<>();
                // Each entry of data becomes one EquipmentBean with its name and number, in the
                // same order; an empty data list yields an empty mBeans.
                for (int i = 0; i < myDeviceBean.data.size(); i++) {
                    EquipmentBean equipmentBean = new EquipmentBean();
                    equipmentBean.setName(myDeviceBean.data.get(i).deviceName);
                    equipmentBean.setNum(myDeviceBean.data.get(i).deviceNo);
                    mBeans.add(equipmentBean);
                }

                // Trace: after a pull-to-refresh page is 1, so the adapter content is replaced,
                // page becomes 2 and the refresh indicator closes; any later response takes the
                // else branch.
                if (page == 1) {
                    mAdapter.setNewData(mBeans);
                    page++;
                    mRefresh.finishRefreshing();
                } else {
                    // A later page with no entries shows the no-more-data text and leaves page
                    // unchanged.
                    if (mBeans == null || mBeans.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mAdapter.appendData(mBeans);
                        page++;
                    }
                    // The load-more indicator is closed whether data was appended or not.
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                // On failure the indicator of the running request is closed before the message
                // is shown.
                if (page == 1) {
                    mRefresh.finishRefreshing();
                } else {
                    mRefresh.finishLoadmore();
                }
                showToast(message);
            }
        });
    }

    private void initRecyclerView() {
        mRvMyEquipment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is created before initRefresh runs, because the refresh started there leads
        // into getData, which uses mAdapter.
        mAdapter = new EquipmentAdapter();
        mRvMyEquipment.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRvMyEquipment, mEmptyView);

        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        // Load-more is switched off, although the listener below still handles it.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page before the request makes its response replace the list instead of
                // appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Leaves page as it is, so the response is handled according to the value set by
                // the last applied response.
                getData();
            }
        });
        // Starts a refresh at once, so the list loads when the screen opens without the user
        // having to pull.
        mRefresh.startRefresh();
    }
}
