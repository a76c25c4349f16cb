/*
 * Lists the user's class orders of one kind, set by the type passed to getInstance, with
 * pull-to-refresh and paged load-more of 20 rows per request. Pulling down resets page to 1 and
 * replaces the rows. Loading more appends the next page, and page only advances when a page brings
 * rows. Row buttons cancel an order after confirmation, open a payment-channel dialog, or open the
 * appraise screen. A successful cancel, payment or appraisal restarts the refresh, so the list
 * reloads from page 1. The fragment stays registered on the default EventBus from onCreate to
 * onDestroy to receive WXPayResult events.
 */
package cn.ralvefen.zhihuijianshenfang.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;
import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.ClassOrderListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.widget.PayTypeDialog;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.activity.AppraiseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ClassOrderDetailActivity;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyClassOrderBean;
import cn.ralvefen.zhihuijianshenfang.publicview.PublicDialog;
import cn.ralvefen.zhihuijianshenfang.wxapi.ZfbPaybean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程预约
 */
public class ClassOrderFragment extends BaseFragment {

    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.twinkling_refresh)
    TwinklingRefreshLayout mTwinklingRefresh;
    /**
     * Next page to request, counted from 1; it is 0 until the first refresh sets it to 1, and the
     * response handler reads it when each response arrives, not when the request is sent.
     */
    public int page;
    public Context mContext;
    /**
     * Order kind from the arguments; it goes to the list query, the cancel request and the detail
     * screen, and the value 1 turns off appraisal.
     */
    public int mType;
    private String path = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1534434194487&di=942aace351f22faecf52a1fbc28da403&imgtype=0&src=http%3A%2F%2Fpic.feizl.com%2Fupload%2Fallimg%2F180126%2F291186uuwuygmswlt.png";
    public ClassOrderListAdapter mClassOrderListAdapter;

    /**
     * Keeps type in the arguments under "type", which onViewCreated reads back; fragment arguments
     * are restored when the system recreates the fragment, unlike a constructor parameter.
     */
    public static ClassOrderFragment getInstance(int type) {
        ClassOrderFragment classOrderFragment = new ClassOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        classOrderFragment.setArguments(bundle);
        return classOrderFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onMessageEvent can receive events for the
        // whole life of the fragment, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext and mType must be set before initRecycleView, because the adapter is built with
        // both; getArguments() is null unless the fragment came from getInstance, and the next
        // line would then throw.
        mContext = getActivity();
        mType = getArguments().getInt("type");
        initRecycleView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_team;
    }


    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        RecyclerViewUtil.addSpaceByRes(mRecyclerView, manager, R.dimen.normal_20dp);
        mClassOrderListAdapter = new ClassOrderListAdapter(mContext, mType);
        mRecyclerView.setAdapter(mClassOrderListAdapter);
        mClassOrderListAdapter.setOnClickTypeListener(new ClassOrderListAdapter.OnClickTypeListener() {
            @Override
            public void onClickCancel(final MyClassOrderBean.DataBean.ListBean item) {
                //取消课程
                new PublicDialog(getActivity()) {
                    @Override
                    public void setSure() {
                        // Runs only on confirm; the order number and the current kind are sent,
                        // and a success reloads the list.
                        orderCancel(item.orderNo, mType);
                    }

                    @Override
                    public void setCancel() {

                    }

                    @Override
                    public String setMessage() {
                        return "确定取消该课程？";
                    }
                }.show();
            }

            @Override
            public void onClickPayAppraise(int type, final MyClassOrderBean.DataBean.ListBean bean) {
                // type 1 is the pay button and opens the channel dialog whatever mType is; type 2
                // is appraise and does nothing when mType is 1.
                if (type == 1) {
                    //支付价格
                    if (mType == 1) {
                        // 去支付
                        showPayTypeDialog(bean);
                    } else {
                        showPayTypeDialog(bean);
                    }
                } else if (type == 2) {
                    // 评价
                    if (mType != 1) {
                        // Request code 1000 lets onActivityResult pick out this screen's return
                        // and refresh only after an appraisal.
                        startActivityForResult(AppraiseActivity.getNewIntent(getActivity(), bean.coachId, String.valueOf(bean.classId), bean.orderNo, bean.className), 1000);
                    }
                }
            }

            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Opens the detail for the tapped row's order number and passes mType along.
                startActivity(ClassOrderDetailActivity.getIntent(mContext, mClassOrderListAdapter.getItem(position).orderNo, mType));
            }
        });
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        // Refresh setup comes last because it starts the first load, whose response goes into the
        // adapter set above.
        initRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, such as the user backing out with RESULT_CANCELED,
        // leaves the list as it is.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Restarting the refresh resets page to 1, so the appraised order is shown in its new
            // state.
            mTwinklingRefresh.startRefresh();
        }
    }

    public void showPayTypeDialog(final MyClassOrderBean.DataBean.ListBean item) {
        PayTypeDialog payTypeDialog = new PayTypeDialog(getActivity());
        payTypeDialog.setVisibility();
        // paySum is turned into text and parsed as a float, so 99.5 becomes 99.5f; text that is
        // not a number makes Float.valueOf throw NumberFormatException.
        payTypeDialog.setTextMoney(Float.valueOf(String.valueOf(item.paySum)));
        payTypeDialog.setCallBack(new PayTypeDialog.CallBack() {
            @Override
            public void callBack(int type, int extra) {
                // Channel index from the dialog: 0 wallet, 1 Alipay (the dialog offers no
                // WeChat row). Any other value does nothing.
                switch (type) {
                    case 0:
                        //钱包支付
                        walletPay(item);
                        break;
                    case 2:
                        //微信支付
                        wxPay(item);
                        break;
                    case 1:
                        //支付宝
                        aLiPay(item);
                        break;
                }
            }
        });
        payTypeDialog.show();
    }

    /**
     * Shared by refresh and load-more; which of the two it serves follows only from the current
     * page value.
     */
    public void getData() {
        queryTeamClassOrder();
    }

    /**
     * 课程预约支付宝
     *
     * @param bean
     */
    public void aLiPay(final MyClassOrderBean.DataBean.ListBean bean) {
        showWaitingDialog("正在支付...", false);
        // Sends the order's amount and number; the server's answer carries in data the value that
        // AliPayHelper.pay receives.
        MainHttp.get().aLiPay(bean.paySum, bean.orderNo, 3, new Bean01Callback<ZfbPaybean>() {
            @Override
            public void onSuccess(ZfbPaybean zfbPaybean) {
                // The waiting dialog closes as soon as the server answers, before the Alipay step
                // starts.
                dismissWaitingDialog();
                // subscribeOn runs the pay call on an I/O thread, and observeOn brings the result
                // back to the main thread, where the toast and refresh must run.
                AliPayHelper.pay(getActivity(), zfbPaybean.data) //
                        .subscribeOn(Schedulers.io()) //
                        .observeOn(AndroidSchedulers.mainThread()) //
                        .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                            @Override
                            public void accept(AliPayResult aliPayResult, Throwable throwable) throws Exception {
                                // Only result status "9000" counts as success and reloads the
                                // list; any other status shows the memo that the result carries.
                                if ("9000".equals(aliPayResult.getResultStatus())) {
                                    showToast("支付宝支付成功");
                                    mTwinklingRefresh.startRefresh();
                                } else {
                                    showToast(aliPayResult.getMemo());
                                }
                            }
                        });
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * 钱包支付 课程预约
     *
     * @param bean
     */
    public void walletPay(final MyClassOrderBean.DataBean.ListBean bean) {
        showWaitingDialog("正在支付...", false);
        MainHttp.get().walletPay(bean.paySum, bean.orderNo, 1, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The waiting dialog closes on both outcomes; only success restarts the refresh,
                // so the paid order is reloaded from page 1.
                showToast("支付成功");
                dismissWaitingDialog();
                mTwinklingRefresh.startRefresh();
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param bean
     */
    public void wxPay(final MyClassOrderBean.DataBean.ListBean bean) {
        showWaitingDialog("正在支付..", false);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with onCreate, so the default bus keeps no
        // reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the waiting dialog that wxPay
     * shows can be closed here; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult wxPayResult) {
        dismissWaitingDialog();
    }

    // 取消订单
    public void orderCancel(String orderId, int type) {
        // The waiting dialog stays up until the cancel request answers either way.
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().orderCancel(orderId, type, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                // A successful cancel restarts the refresh, which resets page to 1, and shows the
                // message sent back by the server.
                mTwinklingRefresh.startRefresh();
                showToast(bean.msg);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showToast(message);
                dismissWaitingDialog();
            }
        });
    }

    private void queryTeamClassOrder() {
        // Asks for 20 rows of the current page for kind mType.
        MineHttp.get().queryMyOrders(mType, page, 20, new Bean01Callback<MyClassOrderBean>() {
            @Override
            public void onSuccess(MyClassOrderBean bean) {
                // Page 1 replaces the rows and moves page to 2; both finish calls are made, so the
                // gesture ends whichever one started the request.
                if (page == 1) {
                    mClassOrderListAdapter.setNewData(bean.data.list);
                    page++;
                    mTwinklingRefresh.finishRefreshing();
                    mTwinklingRefresh.finishLoadmore();
                } else {
                    // Later pages append. An empty or null list shows a no-more-data toast and
                    // leaves page unchanged, so the next load-more asks for the same page.
                    // Example: pages 2 and 3 bring rows, page 4 is empty, and page stays 4.
                    mClassOrderListAdapter.appendData(bean.data.list);
                    mTwinklingRefresh.finishLoadmore();
                    if (bean.data.list == null || bean.data.list.size() == 0) {
                        showOneToast(R.string.meiyougengduoshuju);
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                // Both finish calls end whichever gesture started the request; page is not
                // changed, so a retry asks for the same page again.
                dismissWaitingDialog();
                mTwinklingRefresh.finishRefreshing();
                mTwinklingRefresh.finishLoadmore();
            }
        });
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.color_EF611E);
        mTwinklingRefresh.setHeaderView(header);
        mTwinklingRefresh.setFloatRefresh(true);
        mTwinklingRefresh.setEnableOverScroll(false);
        mTwinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh always restarts from the first page before the shared query; load-more
                // keeps page as the last response left it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starts the first load as soon as the view is set up.
        mTwinklingRefresh.startRefresh();

    }
}
