/*
 * Shows a coach's bookable time slots for one weekday and lets the user edit and upload them.
 * onCreate reads the coach id, fills a seven-slot date table for the coming week, loads the
 * weekday labels and sets up a three-column grid whose pull-to-refresh fetches slots for the
 * chosen day. mPosition is the shared state: it indexes both the date table and the label list,
 * and it drives every fetch and upload. The right title button toggles edit mode, in which taps
 * flip slots. Leaving edit mode posts the grid as JSON and then refreshes.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.CoachTimeTypeAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachTimeBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CreateCoachTimeBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.TimePopuWindow;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 教练可预约时间
 */
public class CoachTimeActivity extends BaseActivity {

    /**
     * Key shared by newIntent and resolveIntent, so the extra written by one is found by the
     * other.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * The product 86,400,000 still fits in an int; it becomes long arithmetic only when it is
     * multiplied with the long values in initDate.
     */
    private static final long DAY_TIME_IN_MILLIS = 1000 * 60 * 60 * 24;//一天的毫秒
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
    @BindView(R.id.title_fl)
    FrameLayout mTitleFl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * Index 0 is Sunday through index 6 Saturday, matching DAY_OF_WEEK minus one; each slot holds
     * the next date falling on that weekday, counting today.
     */
    private String[] mDateStr = new String[7];//日期
    public ArrayList<String> mTimeList;//时间
    /**
     * Index of the selected weekday into both mDateStr and mTimeList; initDate starts it at today.
     */
    public int mPosition;
    private String[] mStringArray;
    private int mId;//教练ID
    public CoachTimeTypeAdapter mAdapter;
    /**
     * While true, grid taps toggle slots; switching it off uploads the edited grid.
     */
    public boolean isModify;//是否编辑状态

    /**
     * Callers must start the activity through this method, since resolveIntent throws when the id
     * extra is missing.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, CoachTimeActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData reads mPosition set by initDate, and initRecyclerView ends by
        // starting a refresh whose getData needs mId and mDateStr already filled.
        resolveIntent();
        initDate();
        initData();
        initRecyclerView();
    }

    private void resolveIntent() {
        mId = getIntent().getIntExtra(EXTRA_ID, -1);
        // -1 is the getIntExtra default, so it means no id was passed.
        if (mId == -1) {
            throw new RuntimeException("请使用newIntent跳转CoachTimeActivity");
        }
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();//当前日期毫秒
        // Calendar counts Sunday as 1 through Saturday as 7.
        int anInt = calendar.get(calendar.DAY_OF_WEEK);
        mPosition = anInt - 1;
        // Example for a Wednesday (anInt 4): i=1 gives today+4 days (next Sunday), i=3 gives
        // today+6 (next Tuesday), i=4 gives today, and i=6 gives today+2 (Friday).
        for (int i = 1; i < 8; i++) {
            if (i < anInt) {
                mDateStr[i - 1] = sdf.format(timeInMillis + DAY_TIME_IN_MILLIS * (7 - anInt + i));
            }
            if (i == anInt) {
                mDateStr[i - 1] = sdf.format(timeInMillis);
            }
            if (i > anInt) {
                mDateStr[i - 1] = sdf.format(timeInMillis + DAY_TIME_IN_MILLIS * (i - anInt));
            }
        }
    }

    private void initData() {
        mTimeList = new ArrayList<>();
        mStringArray = getResources().getStringArray(R.array.CoachTime);
        for (String s : mStringArray) {
            mTimeList.add(s);
        }
        // The CoachTime array needs at least seven entries, ordered like mDateStr, or this lookup
        // and the popup selection go out of range.
        mTitleTv.setText(mTimeList.get(mPosition));
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new CoachTimeTypeAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Outside edit mode taps are ignored; otherwise the item flips, recomputes its
                // booking type from the new flag, and only that cell is redrawn.
                if (isModify) {
                    CoachTimeBean.DataBean.TimeDataBean item = mAdapter.getItem(position);
                    item.selected = !item.selected;
                    item.updateBookType();
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        initRefresh();
    }

    private void initRefresh() {

        // 设置下拉刷新样式
        ProgressLayout refreshHead = new ProgressLayout(getActivity());
        refreshHead.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(refreshHead);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);//禁用越界回弹
        // Every pull and every startRefresh call ends up in getData, so startRefresh serves as the
        // reload call elsewhere in the class.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });

        // 开始下拉刷新
        mRefresh.startRefresh();
    }

    /**
     * 获取可以预约的时间
     */
    public void getData() {
        // Requests slots for the coach and the yyyy-MM-dd date of the selected weekday.
        MainHttp.get().getCoachTime(mId, mDateStr[mPosition], new Bean01Callback<CoachTimeBean>() {
            @Override
            public void onSuccess(CoachTimeBean result) {
                // Both callbacks stop the refresh header, so a failed request does not leave it
                // spinning.
                mRefresh.finishRefreshing();
                // Only the first day entry of the response is shown, since the request covers one
                // date.
                mAdapter.setNewData(result.data.get(0).timeData);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                mRefresh.finishRefreshing();
                showOneToast(msg);
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coach_time;
    }


    @OnClick({R.id.lift_img, R.id.right_tv, R.id.title_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_img:
                finish();
                break;
            case R.id.right_tv:
                // A tap on "完成" leaves edit mode and saves; a tap on "编辑" only enters edit mode
                // without contacting the server.
                if (isModify) {
                    isModify = false;
                    mRightTv.setText("编辑");
                    upDateBookType();
                } else {
                    isModify = true;
                    mRightTv.setText("完成");
                }
                break;
            case R.id.title_tv:
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 修改可预约时间
     */
    private void upDateBookType() {
        Gson gson = new Gson();
        // The adapter's createNewTime builds the slot payload from the current grid state for the
        // selected date.
        CreateCoachTimeBean createCoachTimeBean = new CreateCoachTimeBean(mDateStr[mPosition], mAdapter.createNewTime());
        List<CreateCoachTimeBean> mList = new ArrayList<>();
        mList.add(createCoachTimeBean);
        // The server receives a JSON array holding this single day.
        String count = gson.toJson(mList);
        showWaitingDialog(R.string.qingshaohou, false);
        MainHttp.get().modifyCoachTime(mId, mDateStr[mPosition], count, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                dismissWaitingDialog();
                // Reloads after saving so the grid shows what the server stored.
                mRefresh.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * 时间弹出框
     */
    private void showDialog() {
        // The popup is anchored to the title frame, and the current weekday is preselected.
        TimePopuWindow popuWindow = new TimePopuWindow(this, mTitleFl);
        popuWindow.setNewData(mTimeList);
        popuWindow.setSelector(mPosition);

        popuWindow.setCallBack(new TimePopuWindow.CallBack() {
            @Override
            public void callBack(int position) {
                // Picking a day moves the shared index, retitles the screen and fetches that day's
                // slots.
                mPosition = position;
                mTitleTv.setText(mTimeList.get(mPosition));
                mRefresh.startRefresh();
            }
        });
    }
}
