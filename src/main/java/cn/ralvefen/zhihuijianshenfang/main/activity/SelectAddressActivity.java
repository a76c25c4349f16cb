/*
 * Lists the user's delivery addresses and lets the user add, edit, delete or set a default one, or
 * pick one to hand back to the caller. Each successful change reloads the list by setting page to
 * 1 and calling getData, or by starting a refresh. Successful changes are a delete, a new default,
 * or an OK result from the add/edit screen. The "from" extra decides what tapping an item's top
 * area does. With 0 the item becomes the default; with any other value the item is returned under
 * RESULT_BEAN.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.adapter.SelectAddressAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.SelectAddressBean;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AddressListBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

/**
 * 选择收货地址
 */
public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.ad_address_tv)
    TextView mAdAddressTv;


    public SelectAddressAdapter mAdapter;

    /**
     * With page 1 the next reply replaces the list. Pull-down refresh, delete and default changes
     * reset it to 1, and a successful first-page load moves it to 2.
     */
    public int page;
    public ArrayList<SelectAddressBean> mList;
    /**
     * This is the result Intent key for the picked address item when the screen was not opened
     * with from 0.
     */
    public static final String RESULT_BEAN = "result_bean";
    public int mFrom;// 判断哪里进来的

    /**
     * On page 1 the reply replaces the adapter's items and stops both the refresh and load-more
     * indicators.
     */
    public void getData() {
        mList = new ArrayList<>();
        MineHttp.get().addressList(new Bean01Callback<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean bean) {
                if (page == 1) {
                    mAdapter.setNewData(bean.data);
                    page++;
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    if (mList == null || mList.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {

                        mAdapter.appendData(bean.data);
                        page++;
                    }
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Failure shows the server's message and stops whichever indicator is running.
                showToast(message);
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_address;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, which acts like any non-zero value: tapping an item's top area
        // returns that item.
        mFrom = getIntent().getIntExtra("from", -1);//0：点击条目设为默认地址，其他：返回所选地址
        initTitleBar();
        initRecyclerView();


    }

    private void initTitleBar() {


        mTitleBar.leftExit(this);

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SelectAddressAdapter();
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        initRefresh();
        mAdapter.setCallBack(new SelectAddressAdapter.CallBack() {
            @Override
            public void callBack(int position) {
                // Unlike topItem, this sets the default whatever mFrom is. An item already marked
                // default (isDefault 1) sends no request.
                AddressListBean.DataBean item = mAdapter.getItem(position);
                if (item.isDefault != 1) {//1表示默认地址

                    updateIsdefault(String.valueOf(item.userAddressId));
                }
            }

            @Override
            public void compile(int position) {
                AddressListBean.DataBean item = mAdapter.getItem(position);
                // Request code 1000 is shared with the add button, so onActivityResult reloads
                // after either an edit or an add.
                startActivityForResult(AddAddressActivity.getNewIntent(getActivity(), String.valueOf(item.userAddressId), item.userName, item.phone, item.province, item.city, item.zone, item.addr), 1000);
            }

            @Override
            public void delete(int position) {
                // The list reloads only after the server confirms the delete.
                addressDelete(String.valueOf(mAdapter.getItem(position).userAddressId));
            }

            @Override
            public void topItem(int position) {
                if (mFrom == 0) {
                    AddressListBean.DataBean item = mAdapter.getItem(position);
                    if (item.isDefault != 1) {
                        updateIsdefault(String.valueOf(item.userAddressId));
                    }
                } else {
                    // The tapped item goes back to the caller with RESULT_OK and the screen closes
                    // without changing the list.
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_BEAN, mAdapter.getItem(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    public void addressDelete(String id) {
        // The waiting dialog covers the request and is dismissed in both callbacks.
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().addressDelete(id, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                // Resetting page to 1 makes getData replace the list, so the deleted address
                // disappears.
                page = 1;
                getData();
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showToast(message);
                dismissWaitingDialog();
            }
        });
    }

    public void updateIsdefault(String id) {
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().updateIsdefault(id, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                // After a new default the list reloads from page 1, so the changed default flags
                // show.
                page = 1;
                getData();
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showToast(message);
                dismissWaitingDialog();
            }
        });
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        // Load-more stays enabled here, so pulling up calls getData without resetting page.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                getData();
            }
        });
        // This triggers onRefresh, which sets page to 1 and loads the first list.
        mRefresh.startRefresh();

    }


    @OnClick(R.id.ad_address_tv)
    public void onClick() {
        // The add screen opens with request code 1000, the same one used for edits.
        startActivityForResult(AddAddressActivity.class, 1000);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the list as is. A successful add or edit
        // restarts the refresh, which resets page through onRefresh.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            mRefresh.startRefresh();
        }
    }
}
