/*
 * Shows the user's workout records with pull-to-refresh and paged loading, above a body-data
 * section. The refresh layout drives getData through the shared page counter. A refresh resets the
 * counter to 1 and replaces the list, while load-more appends the next page. Every record reply
 * also refreshes the overall totals. initBody sets up three body lists and a weight line chart,
 * then fires the scan, girth and posture requests plus an unbounded weight trend. Each of these
 * requests fills only its own views. Picking a period in SelectorTimeDialog reloads the chart
 * alone.
 */
package cn.ralvefen.zhihuijianshenfang.sports.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.sports.SportsHttp;
import cn.ralvefen.zhihuijianshenfang.sports.adapter.DimensionalityAdapter;
import cn.ralvefen.zhihuijianshenfang.sports.adapter.PostureAssessmentAdapter;
import cn.ralvefen.zhihuijianshenfang.sports.adapter.PostureAssessmentTopAdapter;
import cn.ralvefen.zhihuijianshenfang.sports.adapter.TraillDataStatisticsAdapter;
import cn.ralvefen.zhihuijianshenfang.sports.bean.BodyBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.DimensionalityBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.PostureAssessmentBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.PostureAssessmentbtBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.SportRecordBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.TendencyBean;
import cn.ralvefen.zhihuijianshenfang.sports.widget.LineChartManager;
import cn.ralvefen.zhihuijianshenfang.sports.widget.ScaleView;
import cn.ralvefen.zhihuijianshenfang.sports.widget.ScaleView2;
import cn.ralvefen.zhihuijianshenfang.sports.widget.ScaleView3;
import cn.ralvefen.zhihuijianshenfang.sports.widget.SelectorTimeDialog;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 运动记录: all of the user's workouts in the order the server gives them, 20 a page, under the
 * overall totals and the body data (last scan's figures, girths, posture, and the weight trend of
 * a period picked in SelectorTimeDialog). No time filter is sent for the workouts (time "").
 */
public class TraillDataStatisticsActivity extends BaseActivity {

    /**
     * Drives both directions: its refresh and load-more callbacks call getData, and getData ends
     * the matching animation.
     */
    private TwinklingRefreshLayout mRefresh;
    /**
     * Holds the workout rows. Its timeCalculate also formats the total sport time in showTotal.
     */
    public TraillDataStatisticsAdapter mAdapter;
    /**
     * Next page to request: a refresh sets 1, and each non-empty page moves it on.
     */
    public int page;
    /**
     * Girth rows from getBodyDimension.
     */
    public DimensionalityAdapter mDimensionAdapter;
    /**
     * Posture findings, the results list of getBodyStatus.
     */
    public PostureAssessmentTopAdapter mPostureTopAdapter;
    /**
     * Left/right posture pairs that getBodyStatus builds in code.
     */
    public PostureAssessmentAdapter mPostureAdapter;
    /**
     * Wraps line_chart. initBody creates it before the first getTrend call, whose reply draws into
     * it.
     */
    private LineChartManager mChartManager;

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
        // Refresh comes first, so the first record request starts with the screen. initBody then
        // adds the body requests, which run independently.
        initRefresh();
        initBody();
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
                // Only a refresh resets the counter; load-more keeps it where the last non-empty
                // page left it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starting the refresh runs onRefresh, which sets page to 1 for the first request. Until
        // then page holds its default of 0.
        mRefresh.startRefresh();
    }

    private void getData() {
        // The time argument is "", so no time filter is applied and all records are paged.
        SportsHttp.get().userSportRecord(page, "", new Bean01Callback<SportRecordBean>() {
            @Override
            public void onSuccess(SportRecordBean bean) {
                // Totals come with every page and are redrawn each time, not only on refresh.
                if (bean.sportTotal != null) {
                    showTotal(bean.sportTotal);
                }
                List<SportRecordBean.PageBean.ListBean> list = bean.page == null ? null : bean.page.list;
                // The first page replaces the list, where null empties it, and always moves page
                // to 2, even when nothing came back. Both animations are stopped because either
                // action may have asked for page 1.
                if (page == 1) {
                    mAdapter.setNewData(list);
                    page++;
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // A later empty page only shows a toast and leaves page unchanged. For
                    // example, if page 3 comes back empty, the next load-more asks for page 3
                    // again, while a full page 3 appends its rows and moves page to 4.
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
                // A failure leaves page as it was, so the next refresh or load-more repeats the
                // same request.
                showOneToast(msg);
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }

    /**
     * The three list adapters and the chart are set up before the requests below, because their
     * replies write into them.
     */
    private void initBody() {
        mDimensionAdapter = new DimensionalityAdapter();
        initList(R.id.rv_dimension, mDimensionAdapter);
        mPostureTopAdapter = new PostureAssessmentTopAdapter();
        initList(R.id.rv_posture_top, mPostureTopAdapter);
        mPostureAdapter = new PostureAssessmentAdapter();
        initList(R.id.rv_posture, mPostureAdapter);
        mChartManager = new LineChartManager((LineChart) findViewById(R.id.line_chart), this);
        mChartManager.initLineChar();
        findViewById(R.id.tv_trend_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectorTimeDialog dialog = new SelectorTimeDialog(TraillDataStatisticsActivity.this);
                dialog.setCallBack(new SelectorTimeDialog.CallBack() {
                    @Override
                    public void callBack(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                        // Months and days are zero-padded to two digits, so month 3 and day 5
                        // become "-03-05" in the strings sent.
                        getTrend(String.format("%d-%02d-%02d", startYear, startMonth, startDay),
                                String.format("%d-%02d-%02d", endYear, endMonth, endDay));
                    }
                });
                dialog.show();
            }
        });
        getBodyInfo();
        // The first chart covers all scans, with no date bounds.
        getTrend("", "");
    }

    /**
     * Each body list lays out vertically and has nested scrolling turned off, like the other lists
     * on the page.
     */
    private void initList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The last scan: figures on the gauges against their standard ranges, girths, and posture
     * (its findings, then left/right pairs). A user without a scan gets data null.
     */
    private void getBodyInfo() {
        // The scan, girth and posture requests are sent back to back and answer in any order. Each
        // callback touches only its own views.
        SportsHttp.get().getbodyInfo(new Bean01Callback<BodyBean>() {
            @Override
            public void onSuccess(BodyBean bean) {
                if (bean.data == null) {
                    return;
                }
                // When data is present, dataInfo and rangeInfo are read without null checks.
                // Weight and muscle get their low and high bounds on the gauge, and body fat gets
                // only its high bound.
                BodyBean.DataBean.DataInfoBean info = bean.data.dataInfo;
                BodyBean.DataBean.RangeInfoBean range = bean.data.rangeInfo;
                ((TextView) findViewById(R.id.tv_body_weight)).setText("体重 " + info.weight + "kg");
                ((ScaleView) findViewById(R.id.scale_weight)).setViewData(info.weight, range.WT.l, range.WT.h);
                ((TextView) findViewById(R.id.tv_body_fat)).setText("体脂率 " + info.percentBodyFat + "%");
                ((ScaleView2) findViewById(R.id.scale_fat)).setViewData(info.percentBodyFat, range.PBF.h);
                ((TextView) findViewById(R.id.tv_body_muscle)).setText("肌肉量 " + info.muscle + "kg");
                ((ScaleView3) findViewById(R.id.scale_muscle)).setViewData(info.muscle, range.LM.l, range.LM.h);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
        SportsHttp.get().getBodyDimension(new Bean01Callback<DimensionalityBean>() {
            @Override
            public void onSuccess(DimensionalityBean bean) {
                // No data clears the girth list.
                mDimensionAdapter.setNewData(bean.data == null ? null : bean.data.bodyDimensionInfo);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
        SportsHttp.get().getBodyStatus(new Bean01Callback<PostureAssessmentBean>() {
            @Override
            public void onSuccess(PostureAssessmentBean bean) {
                if (bean.data == null) {
                    return;
                }
                PostureAssessmentBean.DataBean d = bean.data;
                // The findings fill the top list. Below it are four fixed rows, each a title with
                // two labelled readings from the same reply, always in this order.
                mPostureTopAdapter.setNewData(d.results);
                List<PostureAssessmentbtBean> rows = new ArrayList<>();
                rows.add(new PostureAssessmentbtBean("高低肩", "左肩", d.leftShoulder, "右肩", d.rightShoulder));
                rows.add(new PostureAssessmentbtBean("长短腿", "左腿", d.leftLeg, "右腿", d.rightLeg));
                rows.add(new PostureAssessmentbtBean("头前引", "耳", d.cavumConchae, "肩峰", d.acromionReference));
                rows.add(new PostureAssessmentbtBean("身体前倾", "肩中点", d.shoulderMidpoint, "髋关节", d.hipJoint));
                mPostureAdapter.setNewData(rows);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
    }

    /**
     * Weight of each scan from startTime to endTime ("yyyy-MM-dd"; "" for no bound), by scan date.
     */
    private void getTrend(String startTime, String endTime) {
        SportsHttp.get().getTrendComparison(startTime, endTime, new Bean01Callback<TendencyBean>() {
            @Override
            public void onSuccess(TendencyBean bean) {
                // Labels and points are built in step: each Entry's x is its index in weights, so
                // point i sits under label days.get(i). For example, three scans give x values 0,
                // 1 and 2.
                List<String> days = new ArrayList<>();
                ArrayList<Entry> weights = new ArrayList<>();
                if (bean.data != null && bean.data.bodyInfoTrend != null) {
                    for (TendencyBean.DataBean.BodyInfoTrendBean point : bean.data.bodyInfoTrend) {
                        // Each scan time is shown as month-day, so scans on the same day of
                        // different years get the same label.
                        days.add(new SimpleDateFormat("MM-dd").format(point.createTime));
                        weights.add(new Entry(weights.size(), point.weight));
                    }
                }
                // The chart is redrawn even when no trend came back, and in that case it gets
                // empty lists.
                mChartManager.showLineChart(TraillDataStatisticsActivity.this, days, weights,
                        getResources().getColor(R.color.color_EF611E));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
    }

    /**
     * Count, distance and calories are shown as plain numbers. The total time goes through the
     * record adapter's timeCalculate.
     */
    private void showTotal(SportRecordBean.SportTotalBean total) {
        ((TextView) findViewById(R.id.tv_sport_count)).setText(String.valueOf(total.sportCount));
        ((TextView) findViewById(R.id.tv_total_distance)).setText(String.valueOf(total.totalDistance));
        ((TextView) findViewById(R.id.tv_total_time)).setText(mAdapter.timeCalculate(total.totalSportTime));
        ((TextView) findViewById(R.id.tv_total_calorie)).setText(String.valueOf(total.totalCalorie));
    }
}
