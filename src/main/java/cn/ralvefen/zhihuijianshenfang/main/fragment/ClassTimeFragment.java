/*
 * Shows one day's coach time slots in a three-column grid and lets the user pick one when clicking
 * is allowed. The day is today plus mType minus one, so type 1 means today and type 2 means
 * tomorrow. Pull-to-refresh runs on setup and whenever the page becomes visible, and it calls
 * getData. getData loads that day for the coach id saved in preferences and puts the first day
 * entry's slots into the adapter. getTimeData and getDataJson read the adapter's selected
 * position, where -1 means no pick, to build the chosen time string or a JSON copy of the day with
 * the pick set to bookType 1.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.ClassTimeListNoAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassNoTimeBean;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ClassTimeFragment extends BaseFragment {
    private int mType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.twinkling_refresh)
    TwinklingRefreshLayout mTwinklingRefresh;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    private int page;
    public ClassTimeListNoAdapter mClassTimeListAdapter;
    /**
     * Last successful response; getDataJson edits and serializes it, so it needs a load with at
     * least one day entry first.
     */
    public ClassNoTimeBean mTimeBean;//教练预约时间的数据
    public boolean mCanClicked;

    /**
     * The day index and the click flag travel in the arguments and are read back in onViewCreated.
     */
    public static ClassTimeFragment getInstance(int type,boolean canClicked) {
        ClassTimeFragment fragment = new ClassTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("canClicked",canClicked);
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
        mType = getArguments().getInt("type");
        mCanClicked = getArguments().getBoolean("canClicked",false);
        Log.i("mCanClicked", "onViewCreated: ");
        initRecycleView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists, while the bound refresh layout is still
        // null; once the view exists, each return to this page reloads the slots and clears the
        // previous pick.
        if(isVisibleToUser&&mTwinklingRefresh!=null){
            mTwinklingRefresh.startRefresh();
            mClassTimeListAdapter.setSelectedPosition(-1);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initRecycleView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        RecyclerViewUtil.addSpaceByRes(mRecyclerView, gridLayoutManager, R.dimen.normal_40dp, R.dimen.normal_40dp);
        mClassTimeListAdapter = new ClassTimeListNoAdapter(getActivity());
        mClassTimeListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup group, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // With clicking off, the grid is display only.
                if (!mCanClicked) {
                    return;
                }
                // Tapping the picked slot clears the pick to -1; tapping another slot moves the
                // pick there whatever its bookType, so getTimeData checks bookType itself.
                if (mClassTimeListAdapter.getSelectedPosition() == position) {
                    mClassTimeListAdapter.setSelectedPosition(-1);
                } else {
                    mClassTimeListAdapter.setSelectedPosition(position);
                }
            }
        });
        mRecyclerView.setAdapter(mClassTimeListAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    // 返回今天往后 day 天的日期，格式 yyyy-MM-dd，出错时返回空串
    public static String getmoutianMD(int day) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = "";
        GregorianCalendar gcLast = new GregorianCalendar();
        gcLast.setTime(date);
        try {
            gcLast.add(Calendar.DATE, day);
            dateString = dateFormat.format(gcLast.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;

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
        // Triggers onRefresh above, so the first getData runs as soon as the grid is set up.
        mTwinklingRefresh.startRefresh();
    }

    public void getData() {
        // -1 is sent when no coach id is saved.
        int coachId = PrefUtil.getDefault().getInt("coachId", -1);
        MainHttp.get().queryCoachAppointment(coachId, getmoutianMD(mType - 1), new Bean01Callback<ClassNoTimeBean>() {
            @Override
            public void onSuccess(ClassNoTimeBean timeBean) {
                mTimeBean = timeBean;
                // Only the first day entry is used. An empty data list shows no slots.
                if (timeBean.data.isEmpty()) {
                    mClassTimeListAdapter.setNewData(new ArrayList<ClassNoTimeBean.DataBean.TimeDataBean>());
                    mTwinklingRefresh.finishRefreshing();
                    return;
                }
                ClassNoTimeBean.DataBean mDataBean = timeBean.data.get(0);
                List<ClassNoTimeBean.DataBean.TimeDataBean> timeData = mDataBean.timeData;
                Log.i("lxk", "onSuccess: "+timeData.size());
                mClassTimeListAdapter.setNewData(timeData);
                mTwinklingRefresh.finishRefreshing();//刷新完成
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // On failure the previous slots stay and only the refresh indicator stops.
                mTwinklingRefresh.finishRefreshing();
            }
        });
    }

    /**
     * A picked slot with bookType 0 and timeName T gives this page's yyyy-MM-dd date, a space and
     * T; no pick, or any other bookType, gives an empty string.
     */
    public String getTimeData() {
        if (mClassTimeListAdapter.getSelectedPosition() == -1) {
            return "";
        }
        if (mClassTimeListAdapter.getItem(mClassTimeListAdapter.getSelectedPosition()).bookType == 0) {//可选的
            return getmoutianMD(mType - 1) + " " + mClassTimeListAdapter.getItem(mClassTimeListAdapter.getSelectedPosition()).timeName;
        } else {
            return "";
        }
    }

    /**
     * Returns an empty string when nothing is picked. Otherwise it sets the pick to bookType 1,
     * puts the adapter's list into data[0] with dayName set to this page's date, and serializes
     * the whole data list.
     */
    public String getDataJson() {
        if(mClassTimeListAdapter.getSelectedPosition()==-1){
            return "";
        }
        List<ClassNoTimeBean.DataBean.TimeDataBean> list=new ArrayList<>();

        List<ClassNoTimeBean.DataBean.TimeDataBean> myself=mClassTimeListAdapter.getData();
        // The new list holds the adapter's own slot objects, so setting bookType 1 also changes
        // the adapter's item; the other slots keep their loaded bookType.
        for(int i=0;i<myself.size();i++){
            ClassNoTimeBean.DataBean.TimeDataBean bean=myself.get(i);
            if(mClassTimeListAdapter.getSelectedPosition()==i){
                bean.bookType=1;
            }
            list.add(bean);
        }

        // Only data[0] is rewritten; any further day entries are serialized as loaded.
        ClassNoTimeBean.DataBean mDataBean = mTimeBean.data.get(0);
        mDataBean.setTimeData(list);
        mDataBean.dayName=getmoutianMD(mType - 1);
        return new Gson().toJson(mTimeBean.data);
    }

}
