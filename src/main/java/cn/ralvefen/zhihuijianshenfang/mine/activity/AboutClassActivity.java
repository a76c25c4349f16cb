/*
 * Lists the user's bookings in a pull-to-refresh RecyclerView backed by AboutClassAdapter, loading
 * pages through MineHttp.queryAppointClass. The page field drives both gestures: refresh resets it
 * to 1 before getData, load-more reuses its current value, and a successful non-empty page
 * advances it. Cancelling goes through a confirm dialog and then the appointCancel request. On
 * success startRefresh reloads the list from page 1. An EmptyView is bound to the RecyclerView for
 * the empty state.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.AboutClassAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AppointClassBean;
import cn.ralvefen.zhihuijianshenfang.publicview.PublicDialog;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * 我的预约: the private classes the user has booked, 20 a page. A row can call the coach or,
 * while the booking may still be cancelled, cancel it.
 */
public class AboutClassActivity extends BaseActivity {

    private TwinklingRefreshLayout mRefresh;
    /**
     * Rows are read back by position from this adapter in the row click callbacks.
     */
    public AboutClassAdapter mAdapter;
    /**
     * Next page to request: a refresh sets 1, and each non-empty page moves it on.
     */
    public int page;

    @Override
    public int getLayoutID() {
        return R.layout.activity_about_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.refresh);
        // The adapter must exist before initRefresh. startRefresh there fires onRefresh, and its
        // response writes into mAdapter.
        initRecyclerView();
        initRefresh();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AboutClassAdapter(this);
        mAdapter.setListener(new AboutClassAdapter.onClickListener() {
            @Override
            public void clickPhone(int position) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mAdapter.getItem(position).phone)));
            }

            @Override
            public void clickIm(int position) {
                // The app has no chat service to open.
            }

            @Override
            public void clickButton(int position) {
                showCancelDialog(mAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(recyclerView, (EmptyView) findViewById(R.id.emptyView));
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(this);
        header.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(header);
        // The header floats over the list while refreshing, and over-scroll bounce is turned off.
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
        // Fires onRefresh from code when the screen opens, so the first page loads with page set
        // to 1.
        mRefresh.startRefresh();
    }

    private void getData() {
        // Page size is fixed at 20. The callback checks the page field as it is when the reply
        // arrives, not a copy of the page that was requested.
        MineHttp.get().queryAppointClass(page, 20, new Bean01Callback<AppointClassBean>() {
            @Override
            public void onSuccess(AppointClassBean bean) {
                // Page 1 replaces the whole list and ends both the refresh and any load-more
                // indicator. Example: refresh sets page to 1, success moves it to 2, and the next
                // load-more asks for page 2.
                if (page == 1) {
                    mAdapter.setNewData(bean.data.list);
                    page++;
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    // An empty later page leaves page unchanged, so the next load-more asks for
                    // the same page again. For example, if page 3 comes back empty, page stays 3.
                    if (bean.data.list == null || bean.data.list.size() == 0) {
                        showOneToast(R.string.meiyougengduoshuju);
                    } else {
                        mAdapter.appendData(bean.data.list);
                        page++;
                    }
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Page does not move on failure, so a retry requests the same page.
                showOneToast(msg);
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }

    /**
     * The booking is final so the anonymous dialog's setSure can pass it to appointCancel.
     */
    private void showCancelDialog(final AppointClassBean.DataBean.ListBean item) {
        new PublicDialog(this) {
            @Override
            public String setMessage() {
                return "确定取消该预约？";
            }

            @Override
            public void setCancel() {

            }

            @Override
            public void setSure() {
                appointCancel(item);
            }
        }.show();
    }

    private void appointCancel(AppointClassBean.DataBean.ListBean item) {
        showWaitingDialog(R.string.qingshaohou, true);
        // The server identifies the booking to cancel by its arranged-class id, sent as a string.
        MineHttp.get().appointCancel(String.valueOf(item.arrangeClassId), new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                dismissWaitingDialog();
                showOneToast(bean.msg);
                // Reload from page 1 so the row shows its cancelled state.
                mRefresh.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }
}
