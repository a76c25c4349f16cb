/*
 * Runs the shopping cart screen. It loads the cart from the server into ShopCarAdapter through
 * pull-to-refresh, and keeps the select-all icon and the total text in step with the adapter's
 * selection callbacks. A single bottom button acts according to the isCompile edit flag: outside
 * edit mode it opens order confirmation with the selected items, and in edit mode it deletes them
 * on the server and reloads. onCreate sets up the title bar, the zero total and then the list,
 * whose refresh start triggers the first load.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.ShopCarAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShoppingCartBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCarActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.select_iamge)
    ImageView mSelectIamge;
    @BindView(R.id.quanxuan_tv)
    TextView mQuanxuanTv;
    @BindView(R.id.jiesuan_tv)
    TextView mJiesuanTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.heji_tv)
    TextView mHejiTv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.quanxuan_ll)
    LinearLayout mQuanxuanLl;

    /**
     * Toggled only by the title bar's right button; onClick reads it to choose between delete()
     * and createOrder().
     */
    public boolean isCompile;//是否处于编辑状态

    public ShopCarAdapter mAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initView();
        initRecyclerView();
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode restores the checkout label, its background and the total.
                // Entering it turns the button into a red delete button and hides the total.
                if (isCompile) {//编辑状态
                    mTitleBar.rightText.setText("编辑");
                    mJiesuanTv.setBackgroundResource(R.drawable.select_botton);
                    mJiesuanTv.setText("立刻结算");
                    mHejiTv.setVisibility(View.VISIBLE);
                    isCompile = false;

                } else {//非编辑状态
                    mTitleBar.rightText.setText("完成");
                    mJiesuanTv.setBackgroundResource(R.drawable.select_botton_hongse);
                    mJiesuanTv.setText("删除");
                    mHejiTv.setVisibility(View.GONE);

                    isCompile = true;
                }
            }
        });

    }

    private void initView() {
        //合计
        mHejiTv.setText(ResUtil.fromHtml(R.string.heji, 0f));
    }

    private void initRecyclerView() {
        mAdapter = new ShopCarAdapter(this);
        mAdapter.setOnClickChildListener(new ShopCarAdapter.OnClickChildListener() {
            @Override
            public void onClickSelected(boolean isSelectedAll, double allCost) {
                mSelectIamge.setSelected(isSelectedAll);
                mHejiTv.setText(ResUtil.fromHtml(R.string.heji, allCost));
            }

            @Override
            public void onClickCount(double allCost) {
                mHejiTv.setText(ResUtil.fromHtml(R.string.heji, allCost));
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        progressLayout.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(progressLayout);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        // Only pull-down refresh is used; the cart loads in one request with no paging.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starting the refresh makes the listener call getData(), which is how the first load
        // happens.
        mRefresh.startRefresh();
    }

    /**
     * 获取数据
     */
    public void getData() {
        showWaitingDialog(R.string.jiazaizhong, false);
        MainHttp.get().getShoppingCart(new Bean01Callback<ShoppingCartBean>() {
            @Override
            public void onSuccess(ShoppingCartBean response) {
                dismissWaitingDialog();
                // The new data replaces the list, so the select-all icon and the total are reset
                // to unselected and zero along with it.
                mAdapter.setNewData(response.data);
                mSelectIamge.setSelected(false);
                mHejiTv.setText(ResUtil.fromHtml(R.string.heji, 0f));
                // Called in both branches so the refresh header stops even when the request fails.
                mRefresh.finishRefreshing();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
                mRefresh.finishRefreshing();
            }
        });
    }

    @OnClick({R.id.quanxuan_ll, R.id.jiesuan_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quanxuan_ll:
                // Flips select-all: the icon state is inverted, the adapter applies that same
                // state to every row, and the total is recomputed from the adapter.
                if (mSelectIamge.isSelected()) {
                    mSelectIamge.setSelected(false);
                    mAdapter.selectedAll(false);
                    mHejiTv.setText(ResUtil.fromHtml(R.string.heji, mAdapter.getAllCost()));
                } else {
                    mSelectIamge.setSelected(true);
                    mAdapter.selectedAll(true);
                    mHejiTv.setText(ResUtil.fromHtml(R.string.heji, mAdapter.getAllCost()));
                }
                break;
            case R.id.jiesuan_tv:
                if (isCompile) {//编辑状态
                    delete();
                } else {//非编辑状态
                    createOrder();
                }
                break;
        }
    }

    private void delete() {
        List<ShoppingCartBean.DataBean> list = mAdapter.getSelectedList();
        if (list == null || list.size() == 0) {
            showOneToast("请选择要删除的商品");
            return;
        }

        // Joins the selected pkIds with commas and no trailing comma; ids 3, 7 and 9 become
        // "3,7,9".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == (list.size() - 1)) {
                stringBuilder.append(list.get(i).pkId);

            } else {
                stringBuilder.append(list.get(i).pkId + ",");
            }
        }
        showWaitingDialog(R.string.qingshaohou, false);
        MainHttp.get().deleteShoppingCart(stringBuilder.toString(), new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                dismissWaitingDialog();
                showOneToast("删除成功");
                // Reloads through the refresh listener, so the list and the total reflect the
                // server after deletion.
                mRefresh.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    private void createOrder() {
        List<ShoppingCartBean.DataBean> list = mAdapter.getSelectedList();
        if (list == null || list.size() == 0) {
            showOneToast("请选择要购买的商品");
            return;
        }

        // Passes the selected items to the order confirmation screen and then finishes the cart
        // activity.
        startActivity(SshopConfirmOrderActivity.newIntent(this, (ArrayList<ShoppingCartBean.DataBean>) mAdapter.getSelectedList(), 1));
        finish();
    }
}
