/*
 * Shows one team class passed in through the starting intent, lets the user pick a payment way,
 * creates an order on the server, then pays from the wallet or by Alipay and opens the success
 * screen. Control runs from onCreate, where setView fills the views from the bean, to a tap on
 * pay, then the dialog, then createOrder(tag), whose success callback stores the order number and
 * dispatches by tag. mBean and mOrderNo are the state shared across these steps. The activity is
 * registered on EventBus from onCreate to onDestroy, so WeChat pay results reach onMessageEvent.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectPayWayDialog;
import cn.ralvefen.zhihuijianshenfang.shop.ShopHttp;
import cn.ralvefen.zhihuijianshenfang.shop.bean.CreateOrderBean;
import cn.ralvefen.zhihuijianshenfang.shop.bean.TeamClassBean;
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

/**
 * 说明：选课
 */

public class BuyCardActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_place)
    TextView mTvPlace;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    private Context mContext;
    /**
     * Set once in setView; the dialog price and every createOrder argument read it, so setView
     * must run before the pay button can be used.
     */
    private TeamClassBean.DataBean mBean;
    private int mPrice = 0;

    private String path = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1534434194487&di=942aace351f22faecf52a1fbc28da403&imgtype=0&src=http%3A%2F%2Fpic.feizl.com%2Fupload%2Fallimg%2F180126%2F291186uuwuygmswlt.png";

    @Override
    public int getLayoutID() {
        return R.layout.activity_buy_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setView because Glide and the pay dialog both take it as their context.
        mContext = this;
        initTitleBar();
        setView();
        initWx();
    }

    private void initWx() {
        // Pairs with the unregister in onDestroy; while registered, WXPayResult events are
        // delivered to onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setView() {

        // Expects the intent to carry a Bundle under "bundle" that holds a TeamClassBean.DataBean
        // under "bean".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mBean = (TeamClassBean.DataBean) bundle.getSerializable("bean");
        // Caches the image on disk for all sizes and shows image_default until the first image URL
        // loads.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.image_default))
                .load(mBean.firstImgUrl)
                .into(mIvImg);
        mTvTitle.setText(mBean.teamClassName);
        // Unit price and total show the same classPrice, because exactly one class is bought; for
        // example, a classPrice of 99 gives "￥99" in both views.
        mTvPrice.setText("￥" + mBean.classPrice + "");
        mTvName.setText(mBean.coachName);
        mTvTime.setText(mBean.classTime);
        mTvPlace.setText(mBean.room);
        mTvAddress.setText(mBean.place);
        mTvTotalPrice.setText("￥" + mBean.classPrice + "");
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    @OnClick(R.id.tv_pay)
    public void onClick(View view) {
        // Only tv_pay is bound to this handler, so this switch has just one case.
        switch (view.getId()) {
            case R.id.tv_pay:
                showPayWayDialog();
                break;
        }
    }

    private void showPayWayDialog() {
        SelectPayWayDialog dialog = new SelectPayWayDialog(mContext);
        // The dialog is given the class price to show.
        dialog.setPrice(mBean.classPrice);
        dialog.setOnSelectedPayWayListener(new SelectPayWayDialog.OnSelectedPayWayListener() {
            @Override
            public void selectPayWay(int tag) {
                Log.i("lxk", "selectPayWay: " + tag);
                // Tag 1 leads to a wallet payment, 2 to WeChat and 3 to Alipay, by way of
                // createOrder's dispatch; any other tag does nothing.
                switch (tag) {
                    case 1:
                        createOrder(1);
                        break;
                    case 2:
                        createOrder(2);
                        break;
                    case 3:
                        createOrder(3);
                        break;
                }
            }
        });
        dialog.show();
    }


    /**
     * Sends the class id, price, coach, time, room and place to the server; on failure only the
     * server's message is shown and no payment starts.
     */
    public void createOrder(int type) {
        ShopHttp.get()
                .createOrder(mBean.teamClassId, mBean.classPrice, mBean.coachName, mBean.classTime,mBean.room,mBean.place, new Bean01Callback<CreateOrderBean>() {
                    @Override
                    public void onSuccess(CreateOrderBean data) {
                        // Stored before the dispatch, because each payment callback reads mOrderNo
                        // to build the success screen's intent.
                        mOrderNo = data.data.orderNo;
                        switch (type) {
                            case 1:
                                // Payments use the paySum and orderNo returned by the server, not
                                // the local classPrice.
                                walletPay(data.data.paySum, data.data.orderNo);
                                break;
                            case 2:
                                wxPay(data.data.paySum, data.data.orderNo);
                                break;
                            case 3:
                                aLiPay(data.data.paySum, data.data.orderNo);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showOneToast(msg);
                    }
                });
    }

    public void wxPay(double value, String orderNum) {

    }

    public void aLiPay(double value, String orderNum) {
        // The waiting dialog stays up while the sign request runs; both callbacks dismiss it.
        showWaitingDialog("正在支付...", false);
        MainHttp.get().aLiPay(value, orderNum, 3, new Bean01Callback<ZfbPaybean>() {
            @Override
            public void onSuccess(ZfbPaybean data) {
                dismissWaitingDialog();
                // The server's data.data is handed to AliPayHelper; the payment runs on an io
                // thread and the result is observed on the main thread, so startActivity and the
                // toasts in accept run on the UI thread.
                AliPayHelper.pay(getActivity(), data.data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                            @Override
                            public void accept(AliPayResult aliPayResult, Throwable throwable) throws Exception {
                                // Only a result status equal to "9000" opens PaySuccessActivity
                                // with 1 and the stored order number and closes this screen; any
                                // other status shows the result's memo.
                                if (("9000").equals(aliPayResult.getResultStatus())) {
                                    startActivity(PaySuccessActivity.newIntent(BuyCardActivity.this,1,mOrderNo));
                                    finish();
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

    public void walletPay(double value, String orderNum) {
        // Shown for the whole wallet request and dismissed by both callbacks before the UI
        // changes.
        showWaitingDialog("正在支付...", false);
        MainHttp.get().walletPay(value, orderNum, 1, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                dismissWaitingDialog();
                startActivity(PaySuccessActivity.newIntent(BuyCardActivity.this,1,mOrderNo));
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Written in createOrder's success callback and read by the wallet and Alipay success paths.
     */
    public String mOrderNo;

    /**
     * Runs on the main thread for each WXPayResult posted while registered, and only dismisses the
     * waiting dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult event) {
        dismissWaitingDialog();
    }
}
