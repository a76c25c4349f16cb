/*
 * Lists the students who booked a given coach, loaded whole in one request each time the list is
 * pulled down. newIntent stores the coach id, and onCreate reads it back and builds the list and
 * the row-button handlers. initRefresh then starts the first refresh, whose listener calls
 * getData. getData puts the server's list into the adapter and stops the refresh header whether
 * the request succeeds or fails. Each row button reports only a position, and its handler reads
 * that row's student from the adapter before dialing or opening a chat.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.SubscribeClassAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachMyClass;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ConversationActivity;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * 预约学员: the students who booked a coach's private classes, with class, place, time and
 * status; each can be phoned or messaged. The list is not paged.
 */
public class SubscribeClassActivity extends BaseActivity {

    /**
     * Key written by newIntent and read in onCreate; both must use this same constant.
     */
    private static final String EXTRA_ID = "extra_id";

    private TwinklingRefreshLayout mRefreshLayout;
    public SubscribeClassAdapter mAdapter;
    /**
     * Coach whose bookings are loaded; it is -1 when the intent lacks the extra, and that -1 is
     * sent to the server as is.
     */
    public int mCoachId;

    public static Intent newIntent(Context context, int coachId) {
        Intent intent = new Intent(context, SubscribeClassActivity.class);
        intent.putExtra(EXTRA_ID, coachId);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_subscribe_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCoachId = getIntent().getIntExtra(EXTRA_ID, -1);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        RecyclerViewUtil.addSpaceByRes(recyclerView, manager, R.dimen.normal_20dp);
        mAdapter = new SubscribeClassAdapter(this);
        recyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(recyclerView, (EmptyView) findViewById(R.id.emptyView));
        // Positions refer to the adapter's current rows, so each handler reads the item at click
        // time rather than keeping a copy.
        mAdapter.setCallBack(new SubscribeClassAdapter.CallBack() {
            @Override
            public void callPhone(int position) {
                String phone = mAdapter.getItem(position).phone;
                // TextUtils.isEmpty catches both null and "", so no dial intent is built with a
                // bare "tel:".
                if (TextUtils.isEmpty(phone)) {
                    showOneToast("该学员没有留下电话");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }

            @Override
            public void IM(int position) {
                CoachMyClass.DataBean item = mAdapter.getItem(position);
                // A student without a chat id gets a toast, and no chat screen opens.
                if (TextUtils.isEmpty(item.rongCloudId)) {
                    showOneToast("该学员暂不能聊天");
                    return;
                }
                // The chat screen reads its title from the data's "title" parameter.
                Uri uri = Uri.parse("rong://" + getPackageName()).buildUpon()
                        .appendPath("conversation").appendPath("private")
                        .appendQueryParameter("targetId", item.rongCloudId)
                        .appendQueryParameter("title", item.nickname == null ? "" : item.nickname)
                        .build();
                Intent intent = new Intent(SubscribeClassActivity.this, ConversationActivity.class);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        // Runs last because startRefresh inside it triggers getData, whose callback writes into
        // mAdapter.
        initRefresh();
    }

    private void initRefresh() {
        mRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        // Load-more is off because each getData call asks for the whole list and replaces it.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the first load as soon as the screen opens by firing the listener above.
        mRefreshLayout.startRefresh();
    }

    public void getData() {
        MainHttp.get().getCoachMyClass(mCoachId, new Bean01Callback<CoachMyClass>() {
            @Override
            public void onSuccess(CoachMyClass bean) {
                // bean.data goes to setNewData as received and replaces whatever rows were shown.
                mAdapter.setNewData(bean.data);
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure the old rows stay and only the message is shown; finishing the
                // refresh here keeps the header from spinning on.
                showOneToast(msg);
                mRefreshLayout.finishRefreshing();
            }
        });
    }
}
