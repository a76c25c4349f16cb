/*
 * Lists the classes a coach offers and lets each row's lowest class count be stepped down or up,
 * with every change sent to the server before the row is redrawn. The screen needs an id passed
 * through newIntent; onCreate reads it and wires the list, and each onResume starts a
 * pull-to-refresh, so returning from the add screen reloads page 1. Refresh resets page to 1 and
 * load-more reuses the current page, with getData replacing or appending rows and advancing page
 * only when a page brings items.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.CoachCourseAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.AddCoachClassBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * 类似于教练课程界面
 */
public class CoachCourseActivity extends BaseActivity {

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

    /**
     * Intent key written by newIntent and read back by resolveIntent.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Next page to request; it is 0 until the first refresh sets it to 1, then getData raises it
     * after each non-empty page.
     */
    public int page;

    private int mId;
    public CoachCourseAdapter mAdapter;


    /**
     * Builds the only launch intent this screen accepts; the id must not be -1.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, CoachCourseActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resolveIntent();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mRefresh.startRefresh();
    }

    private void resolveIntent() {
        // -1 marks a missing extra, so an id of -1 cannot be used and any launch without the extra
        // fails here at once.
        mId = getIntent().getIntExtra(EXTRA_ID, -1);
        if (mId == -1) {
            throw new RuntimeException("请使用newIntent跳转" + CoachCourseActivity.class.getSimpleName());
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CoachCourseAdapter(this);
        // Once the adapter is set, change animations are turned off so notifyItemChanged after a
        // count edit redraws the row in place instead of crossfading it; the cast expects the
        // default item animator.
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();

        mAdapter.setCallBack(new CoachCourseAdapter.CallBack() {
            @Override
            public void reduce(final int position) {
                final AddCoachClassBean.DataBean.ListBean item = mAdapter.getItem(position);
                // The count never goes below 1: at 1 a tap does nothing and sends no request. At
                // 3, the value 2 is sent and the row shows 2 only after the server accepts it.
                if (item.lowestClass > 1) {
                    final int currentLowestClass = item.lowestClass - 1;
                    showWaitingDialog(R.string.qingshaohou, false);
                    MainHttp.get().modifyCoachClass(item.coachClassShipId, currentLowestClass, new Bean01Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            dismissWaitingDialog();
                            // The item is updated only inside onSuccess, so on failure the row
                            // keeps its old count.
                            item.lowestClass = currentLowestClass;
                            mAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {
                            dismissWaitingDialog();
                            showOneToast(msg);
                        }
                    });
                }
            }

            @Override
            public void add(final int position) {
                final AddCoachClassBean.DataBean.ListBean item = mAdapter.getItem(position);
                // Unlike reduce there is no bound check here; the row keeps its old value until
                // the server accepts the new one, and a failure just shows the message.
                final int currentLowestClass = item.lowestClass + 1;
                showWaitingDialog(R.string.qingshaohou, false);
                MainHttp.get().modifyCoachClass(item.coachClassShipId, currentLowestClass, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        dismissWaitingDialog();
                        item.lowestClass = currentLowestClass;
                        mAdapter.notifyItemChanged(position);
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

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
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
    }

    public void getData() {
        // Requests 10 rows per page for this coach. Example: refresh sends page 1, 10 rows arrive
        // and page becomes 2; a load-more then sends page 2, and an empty reply shows the
        // no-more-data toast and leaves page at 2.
        MainHttp.get().getAddCoachClassList(10, page, mId, new Bean01Callback<AddCoachClassBean>() {
            @Override
            public void onSuccess(AddCoachClassBean bean) {
                // When page 1 comes back empty, page stays 1, so the next load-more asks for page
                // 1 again and replaces the list rather than appending.
                if (page == 1) {
                    mAdapter.setNewData(bean.data.list);
                    if (null != bean.data.list && bean.data.list.size() != 0){
                        page++;
                    }
                    // Both spinners are stopped because a load-more sent while page is still 1
                    // lands in this branch too.
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    if (null != bean.data.list && bean.data.list.size() != 0) {
                        mAdapter.appendData(bean.data.list);
                        page++;
                    } else {
                        showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
                    }
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Page 1 stops both spinners, as a load-more may also ask for it, and later pages
                // stop load-more; page stays unchanged, so the same
                // page can be retried.
                if (page == 1) {
                    mRefresh.finishRefreshing();
                }
                mRefresh.finishLoadmore();
                showOneToast(msg);
            }
        });

    }

    @OnClick({R.id.lift_img, R.id.right_tv})
    public void onClick(View view) {
        // lift_img closes the screen; right_tv opens the add screen for the same id, and onResume
        // refreshes the list on return.
        switch (view.getId()) {
            case R.id.lift_img:
                finish();
                break;
            case R.id.right_tv:
                startActivity(AddCoachCourseActivity.newIntent(this, mId));
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coach_course;
    }
}
