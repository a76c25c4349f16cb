/*
 * Lists nearby stores page by page and, in choose mode, returns the tapped store to the caller.
 * The caller must start it through newIntent, which stores the mode; onCreate reads that mode,
 * then sets up the title bar and the list. The adapter's callback records the tapped row in
 * mPosition, and the title bar's right button reads it back. getData shares the page counter with
 * the refresh listener, which resets it to 1 on pull-down and leaves it as is on load-more.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.AddServiceSiteAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.StoreBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class AddServiceSiteActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "extra_type";

    public static final String TYPE_ADD = "type_add";

    public static final String TYPE_CHOOSE = "type_choose";
    public static final String RESULT_DATA = "result_data";

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Next page to request. It is 0 until the first refresh sets it to 1, and it advances only
     * after a non-empty response.
     */
    public int page;
    public String mType;
    public AddServiceSiteAdapter mAdapter;
    /**
     * Row last reported by the adapter callback; it stays 0 when no row was tapped.
     */
    public int mPosition;

    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, AddServiceSiteActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resolveIntent runs first so mType is set before the title-bar listener can read it.
        resolveIntent();
        initTitleBar();
        initRecyclerView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_site;
    }

    private void resolveIntent() {
        mType = getIntent().getStringExtra(EXTRA_TYPE);
        // Without a type from newIntent, the activity throws here rather than running with a null
        // mode.
        if (TextUtils.isEmpty(mType))
            throw new RuntimeException("请使用newIntent跳转AddServiceSiteActivity");
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //网点选择
                if (mType.equals(TYPE_CHOOSE)) {
                    Intent intent = new Intent();
                    // Uses mPosition as last set by the adapter callback, so with no tap the item
                    // at position 0 is sent back.
                    StoreBean.PageBean.ListBean item = mAdapter.getItem(mPosition);
                    intent.putExtra(RESULT_DATA, item);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (mType.equals(TYPE_ADD)) {//添加服务网点

                }
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new AddServiceSiteAdapter();
        mAdapter.setCallBack(new AddServiceSiteAdapter.CallBack() {
            @Override
            public void callBack(int position) {
                mPosition = position;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the first load through the refresh listener, which sets page to 1 before calling
        // getData.
        mRefresh.startRefresh();
    }

    public void getData() {
        String city = UserHelper.get().getCurrentCity();
        // Requests ten stores per page around the user's saved longitude and latitude, together
        // with the user's current province and city.
        MainHttp.get().getStoreList(UserHelper.get().getLng(), UserHelper.get().getLat(), page, 10, UserHelper.get().getCurrentProvince(), city, new Bean01Callback<StoreBean>() {
            @Override
            public void onSuccess(StoreBean storeBean) {
                // Page 1 replaces the list, and page is advanced only if rows came back. For
                // example, an empty first page leaves page at 1, so the next load-more asks for
                // page 1 again and lands in this branch.
                if (page == 1) {
                    mAdapter.setNewData(storeBean.page.list);
                    if (storeBean.page.list != null && storeBean.page.list.size() != 0)
                        page++;
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // Later pages append. For example, after page 2 returns 10 rows page becomes
                    // 3, while an empty page keeps page unchanged and shows the no-more-data
                    // toast.
                    if (storeBean.page.list != null && storeBean.page.list.size() != 0) {
                        mAdapter.appendData(storeBean.page.list);
                        page++;
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefresh.finishLoadmore();
                }
            }

            // Failures finish the refresh or load-more spinner and show the error code.
            @Override
            public void onFailure(String errorCode, Throwable e) {
                // page is left unchanged, so the next load-more asks for the same page again.
                showOneToast(errorCode);
                if (page == 1) {
                    mRefresh.finishRefreshing();
                }
                mRefresh.finishLoadmore();
            }
        });
    }
}
