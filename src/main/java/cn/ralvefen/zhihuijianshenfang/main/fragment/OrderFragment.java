/*
 * Shows one status tab of the user's shop orders as a paged list and runs the row actions.
 * initRefresh, called last in onViewCreated, starts the first pull-to-refresh. onRefresh sets page
 * to 1 and getData replaces the list, while load-more calls getData with the current page and
 * appends. Cancel, confirm and delete ask through a dialog first; pay goes through the pay-way
 * dialog; appraise goes through AppraiseActivity. Each action that succeeds calls
 * mRefresh.startRefresh, so the list is reloaded from page 1 rather than edited in place. The page
 * field and the mRefresh layout are shared by every callback.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.OrderListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.widget.PayTypeDialog;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.activity.AppraiseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ShopOrderDetailActivity;
import cn.ralvefen.zhihuijianshenfang.mine.bean.ShopOrderBean;
import cn.ralvefen.zhihuijianshenfang.publicview.PublicDialog;
import cn.ralvefen.zhihuijianshenfang.wxapi.ZfbPaybean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One status tab of the shop orders: type 1 all, 2 awaiting payment, 3 awaiting shipment, 4
 * awaiting receipt. Rows can be cancelled, received, deleted, paid or appraised as their status
 * allows; a row opens the order's detail.
 */
public class OrderFragment extends BaseFragment {

    /**
     * orderType of the shop (goods) orders in the order queries.
     */
    private static final int ORDER_TYPE_GOODS = 0;
    /**
     * Rows asked for per page; the server's page size, not the adapter, decides how many actually
     * come back.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Request code for the appraise screen; onActivityResult refreshes only when both this code
     * and RESULT_OK match.
     */
    private static final int REQUEST_APPRAISE = 1000;

    /**
     * Assigned in initRefresh, and every success and failure callback uses it, so initRefresh must
     * run before any request can finish.
     */
    private TwinklingRefreshLayout mRefresh;
    public OrderListAdapter mAdapter;
    /**
     * Tab type from the arguments; orderStatus turns it into the status filter of the query.
     */
    public int mType;
    /**
     * Next page to request; set back to 1 on refresh and moved on only after a non-empty page.
     */
    public int page;

    /**
     * The type goes into the arguments, not a field, so the fragment still has it when the
     * framework recreates the fragment.
     */
    public static OrderFragment getInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a "type" argument the tab falls back to 1, which orderStatus maps to "" (every
        // status).
        mType = getArguments().getInt("type", 1);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        RecyclerViewUtil.addSpaceByRes(recyclerView, manager, R.dimen.normal_20dp);
        mAdapter = new OrderListAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(recyclerView, (EmptyView) view.findViewById(R.id.emptyView));
        mAdapter.setOnClickTypeListener(new OrderListAdapter.OnClickTypeListener() {
            @Override
            public void onClickCancel(int cancelType, ShopOrderBean.DataBean.ListBean bean) {
                onCancelButton(cancelType, bean);
            }

            @Override
            public void onClickPayAppraise(int type, ShopOrderBean.DataBean.ListBean bean) {
                // The adapter sends 2 for appraise; any other value is taken as pay.
                if (type == 2) {
                    // The result comes back through onActivityResult, and only RESULT_OK triggers
                    // a refresh.
                    startActivityForResult(AppraiseActivity.getNewIntent(getActivity(), bean.orderNo), REQUEST_APPRAISE);
                } else {
                    showPayTypeDialog(bean);
                }
            }

            @Override
            public void onClickItem(ShopOrderBean.DataBean.ListBean bean) {
                startActivity(ShopOrderDetailActivity.getIntent(getActivity(), bean.orderNo));
            }
        });
        // Must come after the adapter is set, because initRefresh starts a load whose callback
        // writes into mAdapter.
        initRefresh(view);
    }

    /**
     * The status of each tab as the order query takes it; "" asks for every status.
     */
    private String orderStatus() {
        // For example, tab 3 gives "1" and tab 1 hits the default and gives "".
        switch (mType) {
            case 2:
                return "0";
            case 3:
                return "1";
            case 4:
                return "2";
            default:
                return "";
        }
    }

    /**
     * The adapter's left button: 1 and 2 cancel (unpaid / unshipped), 3 confirms the receipt,
     * 4 deletes the order. Each asks first.
     */
    private void onCancelButton(final int cancelType, final ShopOrderBean.DataBean.ListBean bean) {
        final String message;
        if (cancelType == 3) {
            message = "确认已收到商品？";
        } else if (cancelType == 4) {
            message = "确定删除该订单？";
        } else {
            message = "确定取消该订单？";
        }
        // The message above and setSure branch on cancelType the same way, so a new button type
        // must be added to both. setCancel is empty, so only setSure sends a request.
        new PublicDialog(getActivity()) {
            @Override
            public String setMessage() {
                return message;
            }

            @Override
            public void setCancel() {
            }

            @Override
            public void setSure() {
                if (cancelType == 3) {
                    orderConfirm(bean.orderNo);
                } else if (cancelType == 4) {
                    orderDel(bean.orderNo);
                } else {
                    orderCancel(bean.orderNo);
                }
            }
        }.show();
    }

    /**
     * The order actions share one pattern. A waiting dialog is shown, it is dismissed on either
     * outcome, and on success the server's msg is toasted and the list is reloaded from page 1.
     */
    private void orderCancel(String orderNo) {
        showWaitingDialog(R.string.qingshaohou, true);
        // Only the cancel call takes the goods order type; confirm and delete send just the order
        // number.
        MineHttp.get().orderCancel(orderNo, ORDER_TYPE_GOODS, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                dismissWaitingDialog();
                showToast(bean.msg);
                // Reloading instead of editing the row drops or restatuses it as the server now
                // reports, and resets page.
                mRefresh.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    private void orderConfirm(String orderNo) {
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().orderConfirm(orderNo, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                dismissWaitingDialog();
                showToast(bean.msg);
                mRefresh.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    private void orderDel(String orderNo) {
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().orderDel(orderNo, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissWaitingDialog();
                showToast(bean.msg);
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
     * Pays an unpaid order. The dialog's rows are 0 balance and 1 Alipay.
     */
    private void showPayTypeDialog(final ShopOrderBean.DataBean.ListBean bean) {
        PayTypeDialog dialog = new PayTypeDialog(getActivity());
        dialog.setVisibility();
        dialog.setTextMoney(bean.totalPrice);
        dialog.setCallBack(new PayTypeDialog.CallBack() {
            @Override
            public void callBack(int position, int couponId) {
                if (position == 0) {
                    walletPay(bean);
                } else if (position == 1) {
                    aLiPay(bean);
                }
            }
        });
        dialog.show();
    }

    private void walletPay(ShopOrderBean.DataBean.ListBean bean) {
        showWaitingDialog("正在支付...", false);
        MainHttp.get().walletPay(bean.totalPrice, bean.orderNo, 1, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissWaitingDialog();
                showToast("支付成功");
                mRefresh.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    private void aLiPay(ShopOrderBean.DataBean.ListBean bean) {
        showWaitingDialog("正在支付...", false);
        MainHttp.get().aLiPay(bean.totalPrice, bean.orderNo, 3, new Bean01Callback<ZfbPaybean>() {
            @Override
            public void onSuccess(ZfbPaybean zfbPaybean) {
                // The waiting dialog is dismissed before the Alipay call starts, because the
                // Alipay flow presents its own screens.
                dismissWaitingDialog();
                // The payment call is subscribed on the io scheduler and observed on the main
                // thread, so the toast and startRefresh run on the UI thread.
                AliPayHelper.pay(getActivity(), zfbPaybean.data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                            @Override
                            public void accept(AliPayResult result, Throwable throwable) throws Exception {
                                // Only the status string "9000" counts as paid and reloads the
                                // list; any other status shows the result's memo and leaves the
                                // list as it is.
                                if ("9000".equals(result.getResultStatus())) {
                                    showToast("支付宝支付成功");
                                    mRefresh.startRefresh();
                                } else {
                                    showToast(result.getMemo());
                                }
                            }
                        });
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APPRAISE && resultCode == Activity.RESULT_OK) {
            mRefresh.startRefresh();
        }
    }

    private void initRefresh(View view) {
        mRefresh = (TwinklingRefreshLayout) view.findViewById(R.id.twinkling_refresh);
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page before getData makes the response go through the replace branch
                // rather than the append branch.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses page as getData last left it. page moves on only after a non-empty page, so
                // an empty load-more asks for the same page next time.
                getData();
            }
        });
        // First load when the view is created; it runs onRefresh, so page starts at 1.
        mRefresh.startRefresh();
    }

    public void getData() {
        // For example, tab 2 on its third page sends order type 0, status "0", page 3 and size 10.
        MineHttp.get().queryMyOrders(ORDER_TYPE_GOODS, orderStatus(), page, PAGE_SIZE, new Bean01Callback<ShopOrderBean>() {
            @Override
            public void onSuccess(ShopOrderBean bean) {
                // A missing data object or list is handled like an empty page.
                List<ShopOrderBean.DataBean.ListBean> list = bean.data == null ? null : bean.data.list;
                boolean hasData = list != null && list.size() != 0;
                // Page 1 always replaces the rows, even with a null list, so a tab that became
                // empty is cleared. Both the refresh and load-more states are finished, since
                // either may be running.
                if (page == 1) {
                    mAdapter.setNewData(list);
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                } else {
                    if (hasData) {
                        mAdapter.appendData(list);
                    } else {
                        showOneToast(R.string.meiyougengduoshuju);
                    }
                    mRefresh.finishLoadmore();
                }
                // Trace: refresh returns 10 rows, so page becomes 2. Load-more returns 0 rows, so
                // the "no more" toast shows and page stays 2.
                if (hasData) page++;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // page is left unchanged, so the next pull or load-more retries the same page.
                // Both states are finished so neither spinner stays on.
                showOneToast(msg);
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }
        });
    }
}
