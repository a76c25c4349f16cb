/*
 * Screen for topping up a wallet. It shows a two-column grid of preset amounts read from a string
 * array and a vertical list of two payment methods, and starts an Alipay payment for the chosen
 * amount. Adapter callbacks store the chosen amount index in mMoneyType and the chosen payment
 * value in mPayType; the confirm button maps that value to a request code and calls inMonty. A
 * custom amount typed into RechargeDialog takes its own path to the same Alipay request. The
 * returned order string goes to AliPayHelper, whose result decides the toast and the activity
 * result, while a WeChat result posted on EventBus only dismisses the waiting dialog.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;
import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.RechargeAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.RechargeTopAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AlipayBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.WeChatBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.RechargeDialog;
import cn.ralvefen.zhihuijianshenfang.utils.ToastUntil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.topic_RecyclerView)
    RecyclerView mTopRecyclerView;

    /**
     * Preset amount strings in resource order. mMoneyType indexes into this list.
     */
    private ArrayList<String> mTopList;
    /**
     * The two payment method labels shown in mRecyclerView, in the order they are added.
     */
    private ArrayList<String> mList;
    /**
     * Set by the grid adapter's callback. It starts at 0, so the first preset is used if no amount
     * was tapped.
     */
    public int mMoneyType;
    /**
     * Set by RechargeAdapter's callback. It starts at 0, which onClick maps to request code 2.
     */
    public int mPayType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initData();
        initRecyclerView();
        // Registered so onMessageEvent receives WXPayResult posts. onDestroy unregisters it;
        // without that, EventBus would keep the finished activity reachable.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTitleBar() {
        mTitlebar.leftExit(this);
    }

    private void initData() {
        mTopList = new ArrayList<>();
        // Copies the walletdata array, so the array's order defines the grid positions that
        // mMoneyType refers to.
        for (String result : getResources().getStringArray(R.array.walletdata)) {
            mTopList.add(result);
        }
        mList = new ArrayList<>();

        mList.add("微信");
        mList.add("支付宝");

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RechargeAdapter rechargeAdapter = new RechargeAdapter();
        mRecyclerView.setAdapter(rechargeAdapter);
        rechargeAdapter.setNewData(mList);
        rechargeAdapter.setCallBack(new RechargeAdapter.CallBack() {
            @Override
            public void CallBack(int mPayType) {
                RechargeActivity.this.mPayType = mPayType;
            }
        });
        // Amount grid with two columns.
        mTopRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        RechargeTopAdapter rechargetopAdapter = new RechargeTopAdapter(this);
        mTopRecyclerView.setAdapter(rechargetopAdapter);
        rechargetopAdapter.setNewData(mTopList);
        rechargetopAdapter.setCallBack(new RechargeTopAdapter.CallBack() {
            @Override
            public void CallBack(int i) {
                mMoneyType = i;
            }

            @Override
            public void EndCallBack(int mize) {
                RechargeDialog rechargeDialog = new RechargeDialog(RechargeActivity.this);
                rechargeDialog.show();
                rechargeDialog.setCallBack(new RechargeDialog.CallBack() {
                    @Override
                    public void callBack(String str) {
                        // This dialog path sends request code 3 whenever mPayType is non-zero. For
                        // example, with mPayType 1 it requests an Alipay order for the typed
                        // amount; with mPayType 0 nothing is sent.
                        if (mPayType != 0) {
                            MineHttp.get().alipay(3, Double.valueOf(str), new Bean01Callback<AlipayBean>() {
                                @Override
                                public void onSuccess(AlipayBean alipayBean) {
                                    requestZfbPay(alipayBean.data,RechargeActivity.this.getActivity());
                                }

                                @Override
                                public void onFailure(String msg, Throwable e) {
                                    showOneToast(msg);
                                }
                            });
                        }
                    }
                });
            }
        });
    }
    @OnClick(R.id.btn_affirm)
    public void onClick() {
        // Maps the chosen payment value to the request code inMonty expects: 0 becomes 2 and 1
        // becomes 3. Any other value does nothing.
        switch (mPayType) {
            case 0:
                inMonty(2);
                break;
            case 1:
                inMonty(3);
                break;
        }
    }
    //微信支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult wxPayResult) {
        // ThreadMode.MAIN delivers this on the main thread, so it can touch the waiting dialog
        // directly.
        dismissWaitingDialog();
    }

    private void inMonty(int mPayType) {
        // Only Alipay (3) has a pay path; WeChat (2) has none here.
        if (mPayType == 3) {
            // Looks up the preset amount by mMoneyType and parses it; for example, an entry "100"
            // becomes 100.0.
            MineHttp.get().alipay(mPayType, Double.valueOf(mTopList.get(mMoneyType)), new Bean01Callback<AlipayBean>() {
                @Override
                public void onSuccess(AlipayBean alipayBean) {
                    requestZfbPay(alipayBean.data, getActivity());
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    showOneToast(msg);
                }
            });
        }
    }

    /**
     * AliPayHelper.pay returns an RxJava source. The payment work runs on the io scheduler and the
     * result arrives on the main thread, where the toast and setResult calls are allowed.
     */
    public void requestZfbPay(String OrdinaryAlipayRequestData, Activity childActivity) {
        // 调起支付宝支付
        AliPayHelper.pay(childActivity,OrdinaryAlipayRequestData).subscribeOn(Schedulers.io())//指定被观察者操作线程
                .observeOn(AndroidSchedulers.mainThread())//指定观察者操作线程
                .subscribe(new Consumer<AliPayResult>() {
                    @Override
                    public void accept(AliPayResult aliPayResult) throws Exception {
                        String resCode = aliPayResult.getResultStatus();
                        dismissWaitingDialog();
                        // Only the status string "9000" counts as success and sets RESULT_OK for
                        // the caller. Any other status, including null, shows the failure toast
                        // and leaves the result unset.
                        if ("9000".equals(resCode)) {
                            ToastUntil.toastSuccessOrFail(getActivity(), "充值成功", true);
                            setResult(RESULT_OK);
                        } else {
                            ToastUntil.toastSuccessOrFail(getActivity(), "充值失败", false);
                        }
                    }
                });
    }
    private void requestWxPay(final WeChatBean info) {
    }

}
