/*
 * Shows a coach's time slots for a given date in a three-column grid and lets the user pick one
 * free slot. The coach id and the date string come from the arguments and go straight into the
 * request made by getData. getData runs when the refresh starts on setup and fills the adapter
 * with the first day entry's slots. Taps select only slots with bookType 0. getSelectedDataTime
 * and getSelectedDataJsonArray read the adapter's selected position to build the chosen time
 * string or the response JSON with the pick set to bookType 1.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.main.adapter.ClassTimeListAdapter2;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.CoachAppointmentBean;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ClassTimeFragment2 extends BaseFragment {
    /**
     * One-based day index; only getSelectedDataTime uses it, through getmoutianMD(mType - 1), so
     * the returned date follows mType and not dataTime.
     */
    private int mType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.twinkling_refresh)
    TwinklingRefreshLayout mTwinklingRefresh;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    private int page;
    public boolean mCanClicked;

    private int coachId;
    private String dataTime;


    public ClassTimeListAdapter2 mClassTimeListAdapter;
    /**
     * Last successful response; getSelectedDataJsonArray edits and serializes it.
     */
    public CoachAppointmentBean mCoachAppointmentBean;//教练预约时间的数据

    /**
     * canClicked is not stored here, so onViewCreated falls back to its default of true for
     * fragments built this way.
     */
    public static ClassTimeFragment2 getInstance(int type, int coachId, String datatime) {
        ClassTimeFragment2 fragment = new ClassTimeFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("coachId", coachId);
        bundle.putString("dataTime", datatime);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_time;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        coachId = getArguments().getInt("coachId");
        dataTime = getArguments().getString("dataTime");
        mType = getArguments().getInt("type");
        mCanClicked = getArguments().getBoolean("canClicked", true);
        initRecycleView();
    }

    private void initRecycleView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        RecyclerViewUtil.addSpaceByRes(mRecyclerView, gridLayoutManager, R.dimen.normal_40dp, R.dimen.normal_40dp);
        mClassTimeListAdapter = new ClassTimeListAdapter2(mCanClicked);
        mClassTimeListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup group, BaseRecyclerAdapter.CommonHolder holder, int position) {
                CoachAppointmentBean.DataBean.TimeDataBean timeDataBean = mClassTimeListAdapter.getItem(position);
                // Only bookType 0 slots can be picked. Tapping another free slot moves the pick,
                // and tapping the picked one keeps it, so a pick can't be cleared by touch.
                if (timeDataBean.bookType == 0) {
                    if(mCanClicked){
                        mClassTimeListAdapter.setSelectedPosition(position);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mClassTimeListAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView1 = new ProgressLayout(getActivity());
        headerView1.setColorSchemeResources(R.color.color_EF611E);
        mTwinklingRefresh.setHeaderView(headerView1);
        mTwinklingRefresh.setFloatRefresh(true);
        mTwinklingRefresh.setEnableOverScroll(false);
        mTwinklingRefresh.setEnableLoadmore(false);//不能滑动加载更多
        mTwinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the first load through onRefresh, which calls getData.
        mTwinklingRefresh.startRefresh();
    }

    public void getData() {
        MineHttp.get().queryCoachAppointment(dataTime, coachId, new Bean01Callback<CoachAppointmentBean>() {
            @Override
            public void onSuccess(CoachAppointmentBean timeBean) {
                mCoachAppointmentBean = timeBean;
                // An empty data list leaves the grid as it is.
                if (!timeBean.data.isEmpty()) {
                    CoachAppointmentBean.DataBean mDataBean = timeBean.data.get(0);
                    mClassTimeListAdapter.setNewData(mDataBean.timeData);
                }
                mTwinklingRefresh.finishRefreshing();//刷新完成
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // A failed request leaves the current slots and only ends the refresh.
                mTwinklingRefresh.finishRefreshing();
            }
        });
    }

    // 返回今天往后 day 天的日期，格式 yyyy-MM-dd，出错时返回空串
    public static String getmoutianMD(int day) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = "";
        GregorianCalendar gcLast = new GregorianCalendar();
        gcLast.setTime(date);
        try {
            // Calendar.add rolls over months and years; for example, adding 1 on the last day of a
            // month gives the first day of the next month.
            gcLast.add(Calendar.DATE, day);
            dateString = dateFormat.format(gcLast.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;

    }

    /**
     * Call only with a slot picked, because the selected position indexes both the adapter and
     * data[0].timeData and -1 fails that lookup. The picked slot gets bookType 1 and is written
     * back at the same index before the whole data list is serialized.
     */
    public String getSelectedDataJsonArray() {
        CoachAppointmentBean.DataBean.TimeDataBean timeDataBean = mClassTimeListAdapter.getItem(mClassTimeListAdapter.getSelectedPosition());
        timeDataBean.bookType = 1;
        mCoachAppointmentBean.data.get(0).timeData.set(mClassTimeListAdapter.getSelectedPosition(), timeDataBean);
        return new Gson().toJson(mCoachAppointmentBean.data);
    }

    /**
     * Gives the date for mType and the slot's timeName separated by a space, or an empty string
     * when nothing is picked or the picked slot's bookType is not 0.
     */
    public String getSelectedDataTime() {
        if (mClassTimeListAdapter.getSelectedPosition() == -1) {
            return "";
        }
        if (mClassTimeListAdapter.getItem(mClassTimeListAdapter.getSelectedPosition()).bookType == 0) {//可选的
            return getmoutianMD(mType - 1) + " " + mClassTimeListAdapter.getItem(mClassTimeListAdapter.getSelectedPosition()).timeName;
        } else {
            return "";
        }
    }
}
