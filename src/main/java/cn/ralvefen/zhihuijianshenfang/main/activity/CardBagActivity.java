/*
 * Shows one card's details, fetched by the id passed in the intent, and lets the user pick a
 * quantity and go on to buy. onCreate reads the id, registers for EventBus payment events and
 * starts the detail request. Its success callback stores the card data and unit price, which the
 * plus/minus handlers and the pay button use later. The pay button first checks camera permission,
 * then opens ConfirmOrderActivity with the card data and count. walletPay and aLiPay send an order
 * number and amount to the server, and on success open FaceActivity and finish; each request shows
 * a waiting dialog that both of its callbacks dismiss.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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
import cn.ralvefen.zhihuijianshenfang.main.bean.CardDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.OrderBeforePayBean;
import cn.ralvefen.zhihuijianshenfang.wxapi.ZfbPaybean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvefen.dlcpermissionlibrary.PermissionCallback;
import com.ralvefen.dlcpermissionlibrary.PermissionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购续费卡包
 */

public class CardBagActivity extends BaseActivity {

    /**
     * Intent key written by newIntent and read by resolveIntent; the two must use the same key.
     */
    private static final String EXTRA_ID = "extra_id";
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.card_type_Tv)
    TextView mCardTypeTv;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.jian_tv)
    ImageView mJianTv;
    @BindView(R.id.add_tv)
    ImageView mAddTv;
    @BindView(R.id.context_tv)
    TextView mContextTv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.more_Tv)
    TextView mMoreTv;
    /**
     * True while the rule text is expanded; it starts false, so the first tap on the more label
     * expands the text.
     */
    private boolean isMore;
    private int mCardId;
    /**
     * Set only in the detail load's success callback; checkCameraPermission later hands its data
     * to the order screen.
     */
    public CardDetailBean mCardDetailBean;
    /**
     * Unit price parsed from the server's price string; every total shown is this value multiplied
     * by mCount.
     */
    public double mCardPrice;
    /**
     * Chosen quantity; it starts at 1 and the minus button never lowers it below 1.
     */
    public int mCount = 1;
    public int mPayType;
    public PermissionUtil mPermissionUtil;


    /**
     * Supported way to open this screen: resolveIntent throws when the id extra is absent.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, CardBagActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_card_bag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which sends mCardId to the server.
        resolveIntent();
        initPermissionUtil();
        //注册微信支付回调
        EventBus.getDefault().register(this);
        initTitleBar();
        initView();
    }

    /**
     * Unregisters before super, matching the register in onCreate, so payment events stop once the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        //反注册微信支付回调
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; a WeChat payment result only closes the waiting dialog here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult event) {
        dismissWaitingDialog();
    }

    private void resolveIntent() {
        // -1 is the missing-extra sentinel, so an intent carrying a real id of -1 is rejected the
        // same way.
        mCardId = getIntent().getIntExtra(EXTRA_ID, -1);
        if (mCardId == -1)
            throw new RuntimeException("请使用newIntent跳转CardBagActivity");
    }

    //初始化权限工具
    private void initPermissionUtil() {
        // Uses the application context, so the shared helper holds no reference to this activity.
        mPermissionUtil = PermissionUtil.getInstance(getActivity().getApplicationContext());
    }

    private void initView() {
        // The dialog cannot be cancelled by the user; both callbacks below dismiss it.
        showWaitingDialog(R.string.jiazaizhong, false);
        MainHttp.get().getCardDetail(mCardId, new Bean01Callback<CardDetailBean>() {
            @Override
            public void onSuccess(CardDetailBean cardDetailBean) {
                dismissWaitingDialog();
                mCardDetailBean = cardDetailBean;
                // Parsed once here; a price string that is not a number throws from inside this
                // callback.
                mCardPrice = Double.valueOf(cardDetailBean.data.cardPrice);
                mCardTypeTv.setText(cardDetailBean.data.ctName);
                mMoneyTv.setText("￥" + cardDetailBean.data.cardPrice);
                mNumberTv.setText(String.valueOf(mCount));
                mContextTv.setText(cardDetailBean.data.cardRule);
                // This first total uses plain double-to-string, so a price of 99.9 shows as 99.9,
                // while the plus and minus handlers format the same total as 99.90.
                mPayTv.setText(getResources().getString(R.string.lijigoumai_, mCardPrice * mCount + ""));
                // DiskCacheStrategy.ALL keeps both the original and the resized image in Glide's
                // disk cache.
                Glide.with(CardBagActivity.this).load(cardDetailBean.data.cardImgUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(mHeadImg);

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(R.string.jiazaishibai);
                // After a failed load the pay, minus and plus controls are disabled, so no order
                // can start without card data.
                mPayTv.setEnabled(false);
                mJianTv.setEnabled(false);
                mAddTv.setEnabled(false);
            }
        });
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    @OnClick({R.id.jian_tv, R.id.add_tv, R.id.pay_tv, R.id.more_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jian_tv:
                // Example: price 19.9 and count 2, tap minus, count becomes 1 and the label shows
                // 19.90; at count 1 the tap does nothing.
                if (mCount > 1) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    mCount--;
                    mNumberTv.setText(String.valueOf(mCount));
                    mPayTv.setText(getResources().getString(R.string.lijigoumai_, decimalFormat.format(mCardPrice * mCount)));
                }
                break;
            case R.id.add_tv:
                // Two-decimal formatting hides double rounding: 19.9 * 3 is 59.699999999999996 and
                // prints as 59.70. The count has no upper bound.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                mCount++;
                mNumberTv.setText(String.valueOf(mCount));
                mPayTv.setText(getResources().getString(R.string.lijigoumai_, decimalFormat.format(mCardPrice * mCount)));
                break;
            case R.id.more_Tv:
                // Collapsed state: four lines that end in an ellipsis, with the label set back to
                // the view-all text.
                if (isMore) {
                    mContextTv.setEllipsize(TextUtils.TruncateAt.END);
                    mContextTv.setLines(4);
                    mMoreTv.setText(getResources().getString(R.string.chakanquanbu));
                    isMore = false;

                } else {
                    isMore = true;
                    //清除ellipsize
                    mContextTv.setEllipsize(null);
                    //多行显示
                    mContextTv.setSingleLine(false);
                    // The label now offers to hide the text on the next tap.
                    mMoreTv.setText("隐藏");
                }
                break;
            case R.id.pay_tv:
                //判断摄像头权限
                checkCameraPermission();
                break;
        }
    }

    /**
     * Opens the order screen straight away if camera access is already granted, otherwise only
     * after the user grants it. Both paths read mCardDetailBean.data, so they depend on the detail
     * load having succeeded.
     */
    private void checkCameraPermission() {
        //判断摄像头权限
        if (mPermissionUtil.checkPermissionGrant(Manifest.permission.CAMERA)) {
            startActivity(ConfirmOrderActivity.newIntent(CardBagActivity.this, mCardDetailBean.data, mCount));
        } else {
            mPermissionUtil.requestPermisson(getActivity(), Manifest.permission.CAMERA, new PermissionCallback.TwoMethodCallback() {
                @Override
                public void onSuccessCallback(String[] permissions) {
                    // An empty list of granted permissions is treated as nothing granted, and the
                    // order screen stays closed.
                    if (permissions == null || permissions.length == 0)
                        return;
                    startActivity(ConfirmOrderActivity.newIntent(CardBagActivity.this, mCardDetailBean.data, mCount));
                }

                @Override
                public void onDeniedCallback(String[] deniedPermissions) {
                    if (deniedPermissions == null || deniedPermissions.length == 0)
                        return;

                    // Shown only when at least one permission is reported as denied; it shows the
                    // library's dialog with the need-permission message.
                    mPermissionUtil.showToPermissionActivityDialog(getActivity(), getString(R.string.xuyaokaiqiquanxian));
                }
            });
        }
    }


    //生成未支付订单
    private void pay(final int type) {
        //生成订单
        showWaitingDialog("生成订单...", false);
        MainHttp.get().getRenewCard(mCardId, mCardPrice * mCount, type, new Bean01Callback<OrderBeforePayBean>() {
            @Override
            public void onSuccess(OrderBeforePayBean orderBeforePayBean) {
                dismissWaitingDialog();
                if (Double.valueOf(orderBeforePayBean.data.paySum) == 0.0) {
                    //0.0元支付
                    walletPay(orderBeforePayBean.data);
                } else {
                    switch (mPayType) {
                        case 1:
                            //余额支付
                            walletPay(orderBeforePayBean.data);
                            break;
                        case 2:
                            //微信支付
                            wxPay(orderBeforePayBean.data);
                            break;
                        case 3:
                            //支付宝支付
                            aLiPay(orderBeforePayBean.data);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }


    //微信支付

    public void wxPay(OrderBeforePayBean.DataBean data) {

    }

    //支付宝支付
    public void aLiPay(OrderBeforePayBean.DataBean data) {
        // Two steps: the server first returns a payment string for this order number and amount,
        // then AliPayHelper runs that payment.
        showWaitingDialog("正在支付...", false);
        MainHttp.get().aLiPay(Double.valueOf(data.paySum), data.orderNo, mPayType, new Bean01Callback<ZfbPaybean>() {
            @Override
            public void onSuccess(ZfbPaybean zfbPaybean) {
                dismissWaitingDialog();
                // The payment runs on an io thread and its result is handled on the main thread,
                // so the toasts and navigation below run on the UI thread.
                AliPayHelper.pay(getActivity(), zfbPaybean.data)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                            @Override
                            public void accept(AliPayResult aliPayResult, Throwable throwable) throws Exception {
                                // Only a result status of "9000" counts as success: it opens
                                // FaceActivity and closes this screen. Any other status shows the
                                // memo text and keeps the screen open.
                                if ("9000".equals(aliPayResult.getResultStatus())) {
                                    showToast("支付宝支付成功");
                                    startActivity(FaceActivity.class);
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


    //钱包支付
    public void walletPay(OrderBeforePayBean.DataBean data) {
        // The amount is parsed from the order's paySum string. The server's success callback alone
        // decides the outcome: FaceActivity opens and this screen finishes.
        showWaitingDialog("正在支付...", false);
        MainHttp.get().walletPay(Double.valueOf(data.paySum), data.orderNo, mPayType, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissWaitingDialog();
                //钱包支付
                startActivity(FaceActivity.class);
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                // Shows the server's message and keeps the screen open, so the user can try again.
                showOneToast(msg);
            }
        });
    }
}
