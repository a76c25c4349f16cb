/*
 * Lists courses fetched by getNotAddCoachClaaList for one id and submits the adapter's list back
 * to addCoachClass. The id must arrive through newIntent, and onCreate reads it first because both
 * the list request and the submit use it. Loading runs only through pull-down refresh, started
 * once automatically, and each reply replaces the whole list. The title bar's right button wraps
 * the adapter's items in CreateClassBean and serialises them with Gson into a JSON array. It posts
 * them under a wait dialog and closes the screen on success.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.AddCoachCourseAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CreateClassBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.NotAddCoachListBean;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

/**
 * 教练添加课程
 */
public class AddCoachCourseActivity extends BaseActivity {
    /**
     * Extra key shared by newIntent and resolveIntent.
     */
    private static final String EXTRA_ID = "extra_id";
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    /**
     * Id received through newIntent; both the list query and addCoachClass send it.
     */
    public int mId;
    public AddCoachCourseAdapter mAdapter;

    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, AddCoachCourseActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_coach_course;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resolveIntent();

        initTitleBar();

        initRecyclerView();
    }

    private void resolveIntent() {
        Intent intent = getIntent();

        // -1 is the fallback when the extra is absent, so a launch without newIntent throws here;
        // an id of -1 passed on purpose is rejected the same way.
        mId = intent.getIntExtra(EXTRA_ID, -1);

        if (mId == -1) {
            throw new RuntimeException("请使用newIntent跳转AddCoachCourseActivity");
        }
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);

        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever getAllList returns is what gets submitted.
                ArrayList<NotAddCoachListBean.DataBean> selectItems = mAdapter.getAllList();

                ArrayList<CreateClassBean> items = new ArrayList<>();

                // Null or empty means there is nothing to send, so no request is made.
                if (selectItems == null || selectItems.size() == 0) {
                    showOneToast("请选择");
                    return;
                }

                for (NotAddCoachListBean.DataBean selectItem : selectItems) {
                    // Each adapter item is wrapped one-to-one in CreateClassBean, so n items give
                    // a JSON array of n objects.
                    items.add(new CreateClassBean(selectItem));
                }

                String jsonStr = new Gson().toJson(items);

                showWaitingDialog(R.string.qingshaohou, false);

                // finish runs only on success; on failure the screen stays open so the user can
                // try again.
                MainHttp.get().addCoachClass(mId, jsonStr, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        dismissWaitingDialog();
                        showOneToast("添加成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        dismissWaitingDialog();
                        showOneToast(msg);
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new AddCoachCourseAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(this.getActivity());
        header.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        // Load-more is off because the query takes no page number and returns its result in one
        // reply.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the first onRefresh so the data loads when the screen opens.
        mRefresh.startRefresh();
    }

    public void getData() {
        MainHttp.get().getNotAddCoachClaaList(mId, new Bean01Callback<NotAddCoachListBean>() {
            @Override
            public void onSuccess(NotAddCoachListBean bean) {
                // Replaces the list with the reply's data rather than adding to it.
                mAdapter.setNewData(bean.data);
                mRefresh.finishRefreshing();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                mRefresh.finishRefreshing();
                showOneToast(msg);
            }
        });
    }
}
