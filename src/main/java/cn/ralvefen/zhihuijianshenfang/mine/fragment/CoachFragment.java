/*
 * Shows the user's private classes, 20 per page, with pull-to-refresh and load-more, and row
 * actions to dial the coach, open a private chat, or book a session. The first load starts once
 * the view is set up, and every onResume starts the refresh again, so coming back to the screen
 * reloads from page 1. Each request keeps the page it asked for, and page only advances when that
 * page brings rows.
 */
package cn.ralvefen.zhihuijianshenfang.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ConversationActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MakeAppointmentActivity;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.CoachAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.CoachBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyPrivateClassBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

/**
 * 我的课程
 */

public class CoachFragment extends BaseFragment {
    @BindView(R.id.rv_my_equipment)
    RecyclerView mRvMyEquipment;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    public ArrayList<CoachBean> mBeans;
    public CoachAdapter mAdapter;
    /**
     * Next page to request; it is 0 until the first refresh sets it to 1.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coash;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        // Each resume, the first one included, starts a refresh and so reloads from page 1.
        super.onResume();
        //获取当前课程数据
        mRefresh.startRefresh();
    }

    public void getData() {
        mBeans = new ArrayList<>();
        queryPrivateClasses();
    }

    private void queryPrivateClasses() {
        // The page is captured so the branch below follows the page that was requested, even if a
        // refresh changes page before the response arrives.
        final int requestPage = page;
        MineHttp.get().queryMyPrivateClass(requestPage, 20, new Bean01Callback<MyPrivateClassBean>() {
            @Override
            public void onSuccess(MyPrivateClassBean bean) {
                if (requestPage == 1) {
                    mAdapter.setNewData(bean.data.list);
                    // Setting page from requestPage rather than incrementing it leaves page at 2
                    // after every first-page load.
                    page = requestPage + 1;
                    mRefresh.finishRefreshing();
                } else {
                    // An empty or null later page shows a no-more-data toast and leaves page as it
                    // was, so the next load-more asks again. For example, pages 2 and 3 with rows,
                    // then an empty page 4, leave page at 4.
                    if (bean.data.list == null || bean.data.list.size() == 0) {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    } else {
                        mAdapter.appendData(bean.data.list);
                        page++;
                    }
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                // Both finish calls end whichever gesture started the request; page stays as it
                // was.
                showToast(msg);
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }

    private void initRecyclerView() {
        mRvMyEquipment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new CoachAdapter(getActivity());
        mAdapter.setOnclickListener(new CoachAdapter.onClickListener() {
            @Override
            public void clickPhone(int position) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mAdapter.getItem(position).phone)));

            }

            @Override
            public void clickIm(int position) {
                String rongCloudId = mAdapter.getItem(position).rongCloudId;
                // Rows without a rongCloudId get a toast and no chat screen.
                if (TextUtils.isEmpty(rongCloudId)) {
                    showOneToast("该教练暂不能聊天");
                    return;
                }
                // The chat screen reads its title from the data's "title" parameter.
                Uri uri = Uri.parse("rong://" + getActivity().getPackageName()).buildUpon()
                        .appendPath("conversation").appendPath("private")
                        .appendQueryParameter("targetId", rongCloudId)
                        .appendQueryParameter("title", mAdapter.getItem(position).coachName)
                        .build();
                startActivity(new Intent(getActivity(), ConversationActivity.class).setData(uri));
            }

            @Override
            public void clickButton(int position) {
                MyPrivateClassBean.DataBean.ListBean item = mAdapter.getItem(position);
                // Passes the row's class id and name, coach id and spsId on to the booking screen.
                startActivity(MakeAppointmentActivity.getNewIntent(getActivity(), item.classId, item.className, item.coachId, item.spsId));
            }
        });
        mRvMyEquipment.setAdapter(mAdapter);

        EmptyRecyclerView.bind(mRvMyEquipment, mEmptyView);
        // Refresh setup comes last because its startRefresh loads data into the adapter set above.
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh restarts from the first page; load-more keeps page as the last response
                // left it.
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
}
