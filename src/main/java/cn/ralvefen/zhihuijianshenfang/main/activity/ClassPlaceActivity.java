/*
 * Lists places for a coach, fetched with MainHttp.pcStoreAdInfo, and hands the user's pick back to
 * the caller. Callers build the intent with NewIntent, which sets the coach id and a preselected
 * position. onCreate reads those extras before it builds the list, because the adapter is created
 * with the position. Setting up the refresh layout starts a refresh at once, and that runs
 * getData, whose response replaces the adapter's rows. The title bar's right action returns
 * RESULT_OK with the "bean" item and "selectedPosition", and finishes the screen.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.ClassPlaceListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassPlaceBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class ClassPlaceActivity extends BaseActivity {

    /**
     * Owns the current selection; the title bar action reads it back through getSelectedPosition.
     */
    public ClassPlaceListAdapter mClassPlaceListAdapter;
    /**
     * -1 when the caller passed no position; the same value then reaches the adapter.
     */
    private int mSelectedPosition;
    /**
     * -1 when the extra is missing, and that -1 is still sent as the request's coach id.
     */
    private int mCoachId;

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initRcycler, which passes mSelectedPosition to the adapter's
        // constructor.
        getIntentData();
        initTitleBar();
        initRcycler();

    }

    private void getIntentData() {
        // These keys must match the ones written by NewIntent.
        mCoachId = getIntent().getIntExtra("coachId", -1);
        mSelectedPosition = getIntent().getIntExtra("selectedPosition", -1);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_class_place;
    }

    /**
     * The chosen place only comes back through setResult, so a caller needs to start this screen
     * for a result to receive it.
     */
    public static Intent NewIntent(Context context, int coachId, int selectedPosition) {
        Intent intent = new Intent(context, ClassPlaceActivity.class);
        intent.putExtra("coachId", coachId);
        intent.putExtra("selectedPosition", selectedPosition);
        return intent;
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no row is selected; item then stays null and the result still carries
                // RESULT_OK, with a null "bean" and a position of -1.
                int selectedPosition = mClassPlaceListAdapter.getSelectedPosition();
                ClassPlaceBean.DataBean item = null;
                if (selectedPosition != -1) {
                    item = mClassPlaceListAdapter.getItem(selectedPosition);
                }

                Intent intent = new Intent();
                intent.putExtra("bean", item);
                intent.putExtra("selectedPosition", selectedPosition);

                // The result is set before finish so that it is delivered when the screen closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initRcycler() {
        // The layout manager gets the application context, not the activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);
        mClassPlaceListAdapter = new ClassPlaceListAdapter(mSelectedPosition);
        // Adds space between rows, sized by the 20dp dimension resource.
        RecyclerViewUtil.addSpaceByRes(mRecycler, linearLayoutManager, R.dimen.normal_20dp);
        mRecycler.setAdapter(mClassPlaceListAdapter);
        EmptyRecyclerView.bind(mRecycler, mEmptyView);
        initRefresh();
    }


    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        // The header floats over the list, and the list cannot be overscrolled past its ends.
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }

        });
        // Shows the header and fires onRefresh, which is what makes the first call to getData; no
        // other step loads the list.
        mRefreshLayout.startRefresh();
    }

    /**
     * Each call fetches the whole list and replaces the rows, so a pull-to-refresh reloads
     * everything and does not add a page.
     */
    public void getData() {
        MainHttp.get().pcStoreAdInfo(mCoachId, new Bean01Callback<ClassPlaceBean>() {
            @Override
            public void onSuccess(ClassPlaceBean bean) {
                // setNewData replaces the rows. Both spinners are stopped in the success branch
                // and in the failure branch, so the header never stays stuck showing.
                mClassPlaceListAdapter.setNewData(bean.data);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }
}
