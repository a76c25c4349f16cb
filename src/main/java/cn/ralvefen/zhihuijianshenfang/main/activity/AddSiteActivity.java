/*
 * Shows nearby stores in pages and sends the stores from the adapter's list as a comma-separated
 * id string. Without a coach id in the intent, the string is returned to the caller as the result.
 * With one, it is posted to the server for that coach, and on success AddCoachStoreResultActivity
 * opens and this screen closes. Paging works as in the service-site list: the refresh listener
 * resets page to 1, load-more keeps it, and getData advances it after each non-empty page.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.AddSiteAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.StoreBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

/**
 * 选择服务网点
 */
public class AddSiteActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Coach id from the intent extra "siteactivity_id"; -1 means none was passed and selects the
     * return-result path.
     */
    public int mCoachId;
    public AddSiteAdapter mAdapter;
    public int page;

    //返回选择的网点的id
    public static final String RESULT_DATA = "result_data";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initTitleBar();
        initRecyclerView();
    }

    private void resolveIntent() {
        mCoachId = getIntent().getIntExtra("siteactivity_id", -1);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_site;
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids come from whatever list getAllList returns, and null and empty are
                // treated alike.
                ArrayList<StoreBean.PageBean.ListBean> list = mAdapter.getAllList();
                if (list == null || list.size() == 0) {
                    showOneToast("至少选择一个");
                    return;
                } else {
                    // Joins the storeIds with commas and no trailing comma. For example, ids 3, 7
                    // and 9 give "3,7,9", and a single id 5 gives "5".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        if (i == list.size() - 1) {
                            builder.append(list.get(i).storeId);
                        } else {
                            builder.append(list.get(i).storeId).append(",");
                        }
                    }
                    // -1 is the default when the extra is missing, so a caller that passes no
                    // coach id gets the ids back through setResult.
                    if (mCoachId == -1) {
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_DATA, builder.toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The waiting dialog is dismissed in both callbacks below.
                        showWaitingDialog(R.string.qingshaohou, false);
                        MainHttp.get().addCoachStore(mCoachId, builder.toString(),
                                new Bean01Callback<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        dismissWaitingDialog();
                                        // Opens the result screen and finishes, so going back from
                                        // it does not return here.
                                        startActivity(AddCoachStoreResultActivity.class);
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(String errorCode, Throwable e) {
                                        dismissWaitingDialog();
                                        showOneToast(errorCode);
                                    }
                                });
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AddSiteAdapter();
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
        // Starts the first load through the refresh listener, which sets page to 1.
        mRefresh.startRefresh();
    }

    public void getData() {
        // Province and city are passed as empty strings here rather than the user's current ones.
        MainHttp.get().getStoreList(UserHelper.get().getLng(), UserHelper.get().getLat(), page, 10, "", "", new Bean01Callback<StoreBean>() {
            @Override
            public void onSuccess(StoreBean storeBean) {
                // The first page replaces the rows and advances page only when rows came back. For
                // example, 10 rows on page 1 set page to 2 for the next load-more.
                if (page == 1) {
                    mAdapter.setNewData(storeBean.page.list);
                    if (storeBean.page.list != null && storeBean.page.list.size() != 0)
                        page++;
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // Later pages append and advance page. An empty page keeps page unchanged and
                    // shows the no-more-data toast.
                    if (storeBean.page.list != null && storeBean.page.list.size() != 0) {
                        mAdapter.appendData(storeBean.page.list);
                        page++;
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefresh.finishLoadmore();
                }
            }

            // On failure the error code is shown and the refresh or load-more spinner is finished.
            @Override
            public void onFailure(String errorCode, Throwable e) {
                // page is not advanced here, so a later load-more requests the same page.
                showOneToast(errorCode);
                if (page == 1) {
                    mRefresh.finishRefreshing();
                }
                mRefresh.finishLoadmore();
            }
        });
    }
}
