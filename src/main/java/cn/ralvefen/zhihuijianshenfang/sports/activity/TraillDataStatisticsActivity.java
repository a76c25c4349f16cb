package cn.ralvefen.zhihuijianshenfang.sports.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.sports.SportsHttp;
import cn.ralvefen.zhihuijianshenfang.sports.adapter.TraillDataStatisticsAdapter;
import cn.ralvefen.zhihuijianshenfang.sports.bean.SportRecordBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 运动记录: all of the user's workouts in the order the server gives them, 20 a page, under the
 * overall totals. No time filter is sent (time "").
 */
public class TraillDataStatisticsActivity extends BaseActivity {

    private TwinklingRefreshLayout mRefresh;
    public TraillDataStatisticsAdapter mAdapter;
    /**
     * Next page to request: a refresh sets 1, and each non-empty page moves it on.
     */
    public int page;

    @Override
    public int getLayoutID() {
        return R.layout.activity_traill_data_statistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.refresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TraillDataStatisticsAdapter();
        recyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(recyclerView, (EmptyView) findViewById(R.id.emptyView));
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(this);
        header.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(header);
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
        mRefresh.startRefresh();
    }

    private void getData() {
        SportsHttp.get().userSportRecord(page, "", new Bean01Callback<SportRecordBean>() {
            @Override
            public void onSuccess(SportRecordBean bean) {
                if (bean.sportTotal != null) {
                    showTotal(bean.sportTotal);
                }
                List<SportRecordBean.PageBean.ListBean> list = bean.page == null ? null : bean.page.list;
                if (page == 1) {
                    mAdapter.setNewData(list);
                    page++;
                    mRefresh.finishRefreshing();
                } else {
                    if (list == null || list.size() == 0) {
                        showOneToast(R.string.meiyougengduoshuju);
                    } else {
                        mAdapter.appendData(list);
                        page++;
                    }
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }

    private void showTotal(SportRecordBean.SportTotalBean total) {
        ((TextView) findViewById(R.id.tv_sport_count)).setText(String.valueOf(total.sportCount));
        ((TextView) findViewById(R.id.tv_total_distance)).setText(String.valueOf(total.totalDistance));
        ((TextView) findViewById(R.id.tv_total_time)).setText(mAdapter.timeCalculate(total.totalSportTime));
        ((TextView) findViewById(R.id.tv_total_calorie)).setText(String.valueOf(total.totalCalorie));
    }
}
