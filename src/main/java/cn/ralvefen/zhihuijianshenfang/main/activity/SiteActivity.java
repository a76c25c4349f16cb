/*
 * Shows the list of sites for one id passed in the launching Intent, with pull-to-refresh and no
 * load-more. onCreate reads the id and fails fast if the Intent lacks it, then sets up the list
 * and the refresh layout. onResume starts a refresh each time the screen comes to the front, so
 * the list reloads after returning from AddSiteActivity. The right-hand text opens AddSiteActivity
 * with the same id.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.SiteAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachStoreBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * 场地界面
 */
public class SiteActivity extends BaseActivity {


    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.lift_img)
    ImageView mLiftImg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    public SiteAdapter mAdapter;

    private int page;
    /**
     * Key under which newIntent stores the id.
     */
    private static final String EXTRA_ID = "extra_id";
    /**
     * Public key under which the id is handed to AddSiteActivity.
     */
    public static final String SITEACTIVITY_ID = "siteactivity_id";
    /**
     * Id from the Intent. A value of -1 marks it as missing and makes resolveIntent throw.
     */
    private int mId;

    /**
     * Stores the id under EXTRA_ID, which resolveIntent requires.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, SiteActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate also reloads the list each time the activity
        // returns to the front.
        mRefresh.startRefresh();
    }

    private void resolveIntent() {
        // An id of -1 sent explicitly is treated the same as a missing extra.
        mId = getIntent().getIntExtra(EXTRA_ID, -1);
        if (mId == -1) {
            throw new RuntimeException("请使用newIntent跳转SiteActivity");
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SiteAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        // initRefresh runs after the adapter is set, so the refresh callbacks have an adapter to
        // fill.
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        // Load-more is disabled because getData sends no page number.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    public void getData() {
        MainHttp.get().getCoachStore(mId, new Bean01Callback<CoachStoreBean>() {
            @Override
            public void onSuccess(CoachStoreBean bean) {
                // Finishes the refresh before replacing the adapter's data with the response.
                mRefresh.finishRefreshing();
                mAdapter.setNewData(bean.data);
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                mRefresh.finishRefreshing();
            }
        });
    }

    @OnClick({R.id.lift_img, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_img:
                finish();
                break;
            case R.id.right_tv:
                Intent intent = new Intent(this, AddSiteActivity.class);
                // Passes the id under the public SITEACTIVITY_ID key.
                intent.putExtra(SITEACTIVITY_ID, mId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_site;
    }
}
