/*
 * Shows 24 hourly slots in a three-column grid; each slot can be toggled on and off while a sticky
 * EventBus flag allows it. initData builds the slot list before the grid is set up, and clicks
 * index into that list by position. The flag comes from the last EventbusBean, which the sticky
 * subscription delivers as soon as the fragment registers in onViewCreated. The fragment
 * unregisters in onDestroyView. Pull-to-refresh is set up so that a refresh resets page to 1, and
 * it starts once at setup.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.main.adapter.CoachTimeTypeAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachTimeTypeBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.EventbusBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoachTimeTypeFragment extends BaseFragment {

    public int page;
    /**
     * One bean per hour, built in initData; click positions index this list directly.
     */
    public ArrayList<CoachTimeTypeBean> mList;
    public CoachTimeTypeAdapter mAdapter;
    /**
     * Set only from EventbusBean.isComplice; while it is false, taps change nothing.
     */
    public boolean mComplice;

    public static  CoachTimeTypeFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("type", message);
        CoachTimeTypeFragment fragment = new CoachTimeTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_coachtime_type;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initRecyclerView();
        // Sticky registration delivers the last posted EventbusBean at once, so mComplice reflects
        // it before the first tap.
        EventBus.getDefault().register(this);
    }



    @Override
    public void onDestroyView() {
        // Paired with the register call in onViewCreated, so a recreated view can register again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventbusBean event) {
        mComplice = event.isComplice;
    }

    private void initData() {
        mList = new ArrayList<>();
        // Hours 0 to 23 with no zero padding; for example, i = 9 gives "9:00" and i = 23 gives
        // "23:00".
        for (int i = 0; i < 24; i++) {
            CoachTimeTypeBean bean = new CoachTimeTypeBean();
            bean.time = i + ":00";
            mList.add(bean);
        }
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new CoachTimeTypeAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        mAdapter
                .setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent,
                                            BaseRecyclerAdapter.CommonHolder holder, int position) {
                        CoachTimeTypeBean coachTimeTypeBean = mList.get(position);
                        // Each tap flips the item's isSelecter, so several hours can be selected
                        // at once; notifyDataSetChanged then redraws the grid.
                        if (mComplice) {
                            if (coachTimeTypeBean.isSelecter) {
                                coachTimeTypeBean.isSelecter = false;
                            }else{
                                coachTimeTypeBean.isSelecter = true;
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout pl = new ProgressLayout(getActivity());
        pl.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(pl);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh starts again from page 1, while load-more keeps the current page.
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
    public void getData(){

    }

}
