/*
 * Shows workout statistics for one sport type. onCreate reads "type", defaulting to 1, and uses it
 * for the title, the label of the first total and the list adapter. It then builds the day, week
 * and month tabs and loads the first period. Every tab pick calls getData again with that period's
 * count type. A reply fills the totals and the list, while a reply without mapInfo only empties
 * the list.
 */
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
import cn.ralvefen.zhihuijianshenfang.sports.adapter.DataStatisticsTopAdapter;
import cn.ralvefen.zhihuijianshenfang.sports.adapter.DataStatisticsTypeAdapter;
import cn.ralvefen.zhihuijianshenfang.sports.bean.DataStatisticsBean;

import java.util.Arrays;

/**
 * 数据统计 of one sport type (extra "type": 1 run, 2 walk, 3 ride, 4 gym): totals and the
 * entries for a day, a week or a month, picked in the tab strip on top. The tab index + 1 is sent
 * as the count type.
 */
public class DataStatisticsActivity extends BaseActivity {

    /**
     * The order of these labels fixes the count type sent: index 0 (日) sends 1, 1 (周) sends 2, and
     * 2 (月) sends 3.
     */
    public static final String[] PERIODS = new String[]{"日", "周", "月"};

    /**
     * Read once in onCreate. It is used for every request and decides whether the first total
     * shows steps or distance.
     */
    public int mType;
    private TextView mSumNumberTv;
    private TextView mSumNumberLabelTv;
    private TextView mCountTv;
    private TextView mSumTimeTv;
    private TextView mSumEnergyTv;
    public DataStatisticsTypeAdapter mAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_data_statistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra("type", 1);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        titleBar.setTitle(typeName(mType) + "统计");
        mSumNumberTv = (TextView) findViewById(R.id.tv_sum_number);
        mSumNumberLabelTv = (TextView) findViewById(R.id.tv_sum_number_label);
        mCountTv = (TextView) findViewById(R.id.tv_count);
        mSumTimeTv = (TextView) findViewById(R.id.tv_sum_time);
        mSumEnergyTv = (TextView) findViewById(R.id.tv_sum_energy);
        // Walking counts steps; the other types count distance.
        mSumNumberLabelTv.setText(mType == 2 ? "总步数" : "总里程(公里)");
        initTop();
        initList();
        // The first load asks for count type 1, the day, before any tab has been picked.
        getData(1);
    }

    private void initTop() {
        RecyclerView topRv = (RecyclerView) findViewById(R.id.rv_top);
        topRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DataStatisticsTopAdapter topAdapter = new DataStatisticsTopAdapter(this);
        topAdapter.setCallBakc(new DataStatisticsTopAdapter.CallBakc() {
            @Override
            public void selecter(int position) {
                // The tab position is turned into a count type: tapping 周 at position 1 sends 2.
                getData(position + 1);
            }
        });
        topRv.setAdapter(topAdapter);
        topAdapter.setNewData(Arrays.asList(PERIODS));
    }

    private void initList() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the same sport type that the totals use.
        mAdapter = new DataStatisticsTypeAdapter(mType);
        recyclerView.setAdapter(mAdapter);
        // Ties the empty view to the list, so a null or empty result has a placeholder to show.
        EmptyRecyclerView.bind(recyclerView, (EmptyView) findViewById(R.id.emptyView));
    }

    private void getData(int countType) {
        showWaitingDialog(R.string.jiazaizhong, true);
        SportsHttp.get().sportDataCount(mType, countType, new Bean01Callback<DataStatisticsBean>() {
            @Override
            public void onSuccess(DataStatisticsBean bean) {
                dismissWaitingDialog();
                // With no mapInfo, only the list is cleared; the totals keep whatever the previous
                // period showed.
                if (bean.data == null || bean.data.mapInfo == null) {
                    mAdapter.setNewData(null);
                    return;
                }
                DataStatisticsBean.DataBean.MapInfoBean info = bean.data.mapInfo;
                if (mType == 2) {
                    // Steps are cast to long, dropping any fraction, so 8523.0 shows as "8523".
                    // Distance keeps two decimals, so 3.456 shows as "3.46".
                    mSumNumberTv.setText(String.valueOf((long) info.sumSportStep));
                } else {
                    mSumNumberTv.setText(String.format("%.2f", info.sumDistance));
                }
                // Count, time and energy are shown exactly as the server sends them.
                mCountTv.setText(info.cishu);
                mSumTimeTv.setText(info.sumST);
                mSumEnergyTv.setText(info.sumEnergy);
                mAdapter.setNewData(info.list);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Sport type names as the workout screen uses them.
     */
    private static String typeName(int type) {
        // Type 4 and any unknown type fall to the default, so they are all titled as gym.
        switch (type) {
            case 1:
                return "户外跑";
            case 2:
                return "行走";
            case 3:
                return "骑行";
            default:
                return "健身";
        }
    }
}
