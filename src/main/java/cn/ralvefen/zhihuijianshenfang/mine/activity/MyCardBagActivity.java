/*
 * Shows the user's current membership card and lets them buy or renew one. initData fetches the
 * card and either fills the views through initView or closes the screen when no card with a
 * validity date comes back. The pay button chains several steps: a card list request, a card
 * picker, a pay-type picker and an order request. pay then sends the order to walletPay or aLiPay
 * by mPayType, and a successful payment calls initData again to show the renewed card. Between
 * onCreate and onDestroy the activity listens on the default EventBus for WXPayResult.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;
import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.CardBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.OrderBeforePayBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.PayTypeDialog;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCardBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.SelectMyCardDiaolog;
import cn.ralvefen.zhihuijianshenfang.wxapi.ZfbPaybean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCardBagActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.card_type_Tv)
    TextView mCardTypeTv;
    @BindView(R.id.tv_date_validity)
    TextView mTvDateValidity;
    @BindView(R.id.context_tv)
    TextView mContextTv;
    @BindView(R.id.more_Tv)
    TextView mMoreTv;
    /**
     * Server pay-type code for the current purchase. showPayTypeDialog sets it from the chosen
     * dialog row, and pay forces it to 1 when nothing is owed. pay's switch reads it, and it is
     * passed on to walletPay and aLiPay.
     */
    public int mPayType;
    /**
     * Last card response that had a validity date; only initData's success branch writes it.
     */
    public MyCardBean mMyCardBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are used straight after super.onCreate, so they must already be bound by then.
        mTitleBar.leftExit(this);

        initData();


        // Registration lets onMessageEvent receive WXPayResult posts; onDestroy removes it again.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult event) {
        // Any WXPayResult only closes the waiting dialog; it neither reloads the card nor shows a
        // message.
        dismissWaitingDialog();
    }

    @Override
    public void onDestroy() {
        // Unregistering before the activity is destroyed stops the bus from holding a reference to
        // it and calling it afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    /**
     * Loads the user's card. It runs again after each successful wallet or Alipay payment so the
     * shown validity date is refreshed.
     */
    public void initData() {
        showWaitingDialog(R.string.qingshaohou, true);
        MineHttp.get().queryMyCard(new Bean01Callback<MyCardBean>() {
            @Override
            public void onSuccess(MyCardBean bean) {
                // A missing data object and an empty validityDate both count as having no card:
                // the screen shows a toast and finishes instead of rendering.
                if (bean.data != null && !TextUtils.isEmpty(bean.data.validityDate)) {
                    mMyCardBean = bean;
                    initView(bean);
                    dismissWaitingDialog();
                } else {
                    showToast(getString(R.string.nimeiyougoumaiguoka));
                    finish();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure the screen stays open with whatever the views last showed, and
                // mMyCardBean keeps its previous value.
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }


    /**
     * Requires bean.data to be non-null, which initData checks before calling.
     */
    public void initView(MyCardBean bean) {

        // DiskCacheStrategy.ALL keeps both the source image and the resized result on disk, so the
        // card image can be shown again without refetching it.
        Glide.with(this).load(bean.data.cardImgUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mIvImg);
        mCardTypeTv.setText(bean.data.ctName);
        mTvDateValidity.setText("有限期至：" + bean.data.validityDate);
        mContextTv.setText(bean.data.cardRule);

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_card_bag;
    }

    /**
     * True while the rule text is expanded. It starts false, so the first click on more_Tv expands
     * the text.
     */
    private boolean isMore;

    @OnClick({R.id.more_Tv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.more_Tv:
                // Collapsing restores a four-line limit with an ellipsis at the end. Expanding
                // clears the ellipsis and the single-line flag so the whole rule shows. Example:
                // with isMore false, a click expands and sets it true; the next click collapses
                // and sets it false.
                if (isMore) {
                    mContextTv.setEllipsize(TextUtils.TruncateAt.END);
                    mContextTv.setLines(4);
                    mMoreTv.setText(getResources().getString(R.string.chakanquanbu));
                    isMore = false;
                } else {
                    isMore = true;
                    mContextTv.setEllipsize(null);
                    mContextTv.setSingleLine(false);
                    mMoreTv.setText("隐藏");
                }
                break;

            case R.id.pay_tv:
                showSleectDialog();
                break;

        }
    }

    /**
     * The dialog is built before the request so the success callback can fill and show it. If the
     * card list request fails, no dialog appears.
     */
    private void showSleectDialog() {
        SelectMyCardDiaolog dialog = new SelectMyCardDiaolog(this);
        MainHttp.get().getCardList(new Bean01Callback<CardBean>() {
            @Override
            public void onSuccess(CardBean bean) {
                dialog.setData(bean.data);
                dialog.show();
                // The card picked here, not the one currently held, is what goes on to the
                // pay-type dialog and the order.
                dialog.setCallBack(new SelectMyCardDiaolog.CallBack() {
                    @Override
                    public void callBack(CardBean.DataBean bean) {
                        showPayTypeDialog(bean);
                    }
                });
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
    }

    public void showPayTypeDialog(CardBean.DataBean dataBean) {
        PayTypeDialog dialog = new PayTypeDialog(this);
        // The dialog shows the price of the picked card.
        dialog.setTextMoney(Double.valueOf(dataBean.cardPrice));
        dialog.setCallBack(new PayTypeDialog.CallBack() {
            @Override
            public void callBack(int payType, int cardType) {
                // 0：钱包余额 1：支付宝 (the dialog's rows)
                switch (payType) {
                    // Maps the dialog row to the code used by pay's switch: row 0 gives 1
                    // (walletPay), and rows 1 and 2 both give 3 (aLiPay). Example: row 1 sets
                    // mPayType to 3, so aLiPay runs once the order is created. Any other row
                    // leaves mPayType at its previous value, which is 0 before the first choice.
                    case 0:
                        mPayType = 1;
                        break;
                    case 1:
                        mPayType = 3;
                        break;
                    case 2:
                        mPayType = 3;
                        break;
                }
                // cardType is passed unchanged to the order request.
                pay(dataBean, cardType);
            }
        });
        dialog.show();
    }


    /**
     * Creates the renewal order for the picked card and its price, then pays it with the method
     * held in mPayType.
     */
    public void pay(CardBean.DataBean item, int cardType) {
        showWaitingDialog("生成订单", false);
        MainHttp.get().getRenewCard(item.fitCardId, Double.valueOf(item.cardPrice), cardType, new Bean01Callback<OrderBeforePayBean>() {
            @Override
            public void onSuccess(OrderBeforePayBean orderBeforePayBean) {
                dismissWaitingDialog();
                OrderBeforePayBean.DataBean data = orderBeforePayBean.data;
                // 应付金额为 0 时直接走余额支付
                if (Double.valueOf(data.paySum) == 0) {
                    // Setting mPayType here also makes walletPay send 1 as the pay type. Example:
                    // a paySum of 0.00 compares equal to 0, so the wallet route is taken whatever
                    // row was chosen.
                    mPayType = 1;
                    walletPay(data);
                    return;
                }
                // Codes 1 and 3 are the ones showPayTypeDialog sets. The waiting dialog was
                // already dismissed above, so each payment method opens its own.
                switch (mPayType) {
                    case 1:
                        walletPay(data);
                        break;
                    case 2:
                        wxPay(orderBeforePayBean.data);
                        break;
                    case 3:
                        aLiPay(orderBeforePayBean.data);
                        break;
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }



    /**
     * Pays the order from the wallet using the server's paySum and orderNo; on success it reloads
     * the card through initData.
     */
    public void walletPay(OrderBeforePayBean.DataBean data) {
        showWaitingDialog("正在支付...", false);
        MainHttp.get().walletPay(Double.valueOf(data.paySum), data.orderNo, mPayType, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                showToast("支付成功");
                dismissWaitingDialog();
                initData();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Asks the server for Alipay order data, then hands bean.data to AliPayHelper.
     */
    public void aLiPay(OrderBeforePayBean.DataBean data) {
        showWaitingDialog("正在支付...", false);
        MainHttp.get().aLiPay(Double.valueOf(data.paySum), data.orderNo, mPayType, new Bean01Callback<ZfbPaybean>() {
            @Override
            public void onSuccess(ZfbPaybean bean) {
                dismissWaitingDialog();
                // The payment runs on an io thread and its result is delivered on the main thread,
                // so the toast and initData touch views from the UI thread. The waiting dialog is
                // closed before the payment starts.
                AliPayHelper.pay(getActivity(), bean.data).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                            @Override
                            public void accept(AliPayResult aliPayResult, Throwable throwable) throws Exception {
                                // Only the status string "9000" counts as success and triggers a
                                // reload; any other status shows the result memo as a toast.
                                if ("9000".equals(aliPayResult.getResultStatus())) {
                                    showToast("支付宝支付成功");
                                    initData();
                                } else {
                                    showToast(aliPayResult.getMemo());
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

    public void wxPay(OrderBeforePayBean.DataBean data) {

    }


}
