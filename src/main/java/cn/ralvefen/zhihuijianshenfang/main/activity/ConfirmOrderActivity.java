/*
 * Lets the user confirm a membership card purchase, pick how the card is received, whether a
 * bracelet is added, a store and, for delivery, an address, and then place and pay for the order.
 * The click handlers and onActivityResult write the shared choice fields (mReceiveType,
 * mWristType, mCost, mStoreBean, mAddressBean), and payNow and pay read them. Control flows from
 * the pay button to payNow's checks, then to PayTypeDialog, then to pay, which creates the order
 * on the server. pay then hands off to walletPay or aLiPay, and both end in paySuccess, which
 * closes the screen. onCreate registers with EventBus and onDestroy unregisters, so the
 * WXPayResult subscriber is live only while the activity exists.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.dlcpaymodule.alipay.AliPayResult;
import cn.ralvefen.dlcpaymodule.wechat.WXPayResult;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.CardDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.OrderBeforePayBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.StoreBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.PayTypeDialog;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AddressListBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.QueryProtocolBean;
import cn.ralvefen.zhihuijianshenfang.publicview.PublicWebview;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;
import cn.ralvefen.zhihuijianshenfang.wxapi.WxPaybean;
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

public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which of the two startActivityForResult calls in
     * onClick is returning.
     */
    private static final int REQUEST_SELECT_ADDRESS = 10001;
    private static final int REQUEST_SELECT_STORE = 10002;

    /**
     * Extra keys written by newIntent and read by resolveIntent; the two must stay identical or
     * resolveIntent throws.
     */
    private static final String EXTRA_BEAN = "extra_bean";
    private static final String EXTRA_COUNT = "extra_count";

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.card_name_tv)
    TextView mCardNameTv;
    @BindView(R.id.card_type_Tv)
    TextView mCardTypeTv;
    @BindView(R.id.card_money_tv)
    TextView mCardMoneyTv;
    @BindView(R.id.card_number_tv)
    TextView mCardNumberTv;
    @BindView(R.id.ask_for_img)
    ImageView mAskForImg;
    @BindView(R.id.ask_for_ll)
    LinearLayout mAskForLl;
    @BindView(R.id.distribution_img)
    ImageView mDistributionImg;
    @BindView(R.id.distribution_ll)
    LinearLayout mDistributionLl;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.Free_hand_img)
    ImageView mFreeHandImg;
    @BindView(R.id.bracelet_img)
    ImageView mBraceletImg;
    @BindView(R.id.bracelet_ll)
    LinearLayout mBraceletLl;
    @BindView(R.id.all_pay_money_)
    TextView mAllPayMoney;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    @BindView(R.id.end_money_ty)
    TextView mEndMoneyTy;
    @BindView(R.id.select_address_ll)
    LinearLayout mSelectAddressLl;
    @BindView(R.id.select_address_tv)
    TextView mSelectAddressTv;
    @BindView(R.id.bracelet_name_tv)
    TextView mBraceletNameTv;
    @BindView(R.id.bracelet_money_tv)
    TextView mBraceletMoneyTv;
    @BindView(R.id.select_shop_ll)
    LinearLayout mSelectShopLl;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.bracelet_fl)
    FrameLayout mBraceletFl;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.ll_protocol)
    LinearLayout mLlProtocol;
    @BindView(R.id.iv_protocol)
    ImageView mIvProtocol;
    @BindView(R.id.tv_protocol_2)
    TextView mTvProtocol2;
    @BindView(R.id.tv_bracelet_money)
    TextView mTvBraceletMoney;
    @BindView(R.id.tv_bracelet_name)
    TextView mTvBraceletName;

    /**
     * Payment method code set by the pay dialog callback. pay's switch uses 1 for walletPay, 2 for
     * wxPay and 3 for aLiPay, and the same value is also sent to the payment endpoints.
     */
    public int mPayType;
    /**
     * Stays null until an address is returned from SelectAddressActivity; payNow requires it only
     * when mReceiveType is 1.
     */
    private AddressListBean.DataBean mAddressBean;
    private CardDetailBean.DataBean mCardDetailBean;
    private int mCount;
    /**
     * 0 while the ask_for row is selected and the address row is hidden, 1 while the distribution
     * row is selected and the address row is shown; sent to getNewCard.
     */
    private int mReceiveType = 0;
    /**
     * 1 while Free_hand is selected (no bracelet cost), 2 while the bracelet is selected and its
     * price is included in mCost; sent to getNewCard.
     */
    private int mWristType = 1;
    /**
     * Store returned by AddServiceSiteActivity; payNow refuses to continue while it is null, which
     * is why pay can read storeAddrId without a check.
     */
    private StoreBean.PageBean.ListBean mStoreBean;
    /**
     * Order total: cardPrice × mCount, plus price when the bracelet is chosen. For example,
     * cardPrice "100" with mCount 2 and price 30 gives 200.0 without the bracelet and 230.0 with
     * it.
     */
    private Double mCost;


    /**
     * Only supported way to open this screen, because resolveIntent throws when the bean extra is
     * missing; the bean is read back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, CardDetailBean.DataBean bean, int count) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        intent.putExtra(EXTRA_COUNT, count);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_confirm_order;
    }

    /**
     * resolveIntent must run before initView, since initView dereferences mCardDetailBean and
     * mCount.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initTitleBar();
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; it only hides the waiting dialog and does not call paySuccess,
     * so the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult result) {
        dismissWaitingDialog();
    }


    /**
     * If the count extra is absent, mCount falls back to 1. If the bean extra is absent, an
     * exception is thrown and the activity never shows.
     */
    private void resolveIntent() {
        mCardDetailBean = (CardDetailBean.DataBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        mCount = getIntent().getIntExtra(EXTRA_COUNT, 1);
        if (mCardDetailBean == null) {
            throw new RuntimeException("请使用newIntent跳转ConfirmOrderActivity");
        }
    }

    private void initView() {

        // The header image is a fixed drawable and does not come from the card bean.
        Glide.with(this).load(R.drawable.image_vip).apply(new RequestOptions().placeholder(R.mipmap.img_default).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(mHeadImg);
        mCardNameTv.setText(mCardDetailBean.ctName);
        mCardTypeTv.setText(mCardDetailBean.ctName);
        mCardMoneyTv.setText("¥" + mCardDetailBean.cardPrice);
        mCardNumberTv.setText("X" + mCount);

        mTvBraceletName.setText(mCardDetailBean.braceletName);
        mTvBraceletMoney.setText(String.valueOf("(¥" + mCardDetailBean.price + ")"));

        // Starting state matches the field defaults: ask_for and Free_hand are selected
        // (mReceiveType 0, mWristType 1) and the bracelet frame is hidden.
        mFreeHandImg.setSelected(true);
        mAskForImg.setSelected(true);
        // Shows the card subtotal, cardPrice × mCount, which never includes the bracelet price.
        mMoneyTv.setText("¥" + (Double.valueOf(mCardDetailBean.cardPrice) * mCount));

        mBraceletFl.setVisibility(View.GONE);

        mBraceletNameTv.setText(mCardDetailBean.braceletName);
        mBraceletMoneyTv.setText("¥" + mCardDetailBean.price);

        // Starting total excludes the bracelet, consistent with mWristType starting at 1.
        mCost = (Double.valueOf(mCardDetailBean.cardPrice) * mCount);

        // Html.fromHtml renders any markup in the heji1_ format string, with the total filled in
        // as its argument.
        mAllPayMoney.setText(Html.fromHtml(ResUtil.getString(R.string.heji1_, String.valueOf(mCost))));
        mEndMoneyTy.setText("¥" + mCost);

        getWebContent();
    }

    /**
     * A selected value of 1 pre-ticks the agreement box, and payNow blocks payment until that box
     * is ticked. The protocol content opens in PublicWebview. These listeners are attached only
     * here, so they exist only after queryProtocol has succeeded.
     */
    public void setProtocol(String protocols, int selected) {
        mIvProtocol.setSelected(selected == 1);

        mTvProtocol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PublicWebview.newInstance(ConfirmOrderActivity.this, "会员购买协议", protocols, ""));
            }
        });

        mLlProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIvProtocol.setSelected(!mIvProtocol.isSelected());
            }
        });

    }

    /**
     * Shows a waiting dialog and loads protocol type 1. On success the result goes to setProtocol;
     * on failure the server message is shown as a toast and the protocol views are left as they
     * are.
     */
    private void getWebContent() {

        showWaitingDialog(R.string.qingshaohou, true);
        MainHttp.get().queryProtocol(1, new Bean01Callback<QueryProtocolBean>() {
            @Override
            public void onSuccess(QueryProtocolBean bean) {
                setProtocol(bean.data.protocols, bean.data.selected);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showOneToast(message);
            }

        });
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    /**
     * ask_for and distribution form a pair in which tapping either row flips both, so exactly one
     * stays selected. bracelet and Free_hand behave the same way. Each bracelet toggle recomputes
     * mCost from scratch instead of adding or subtracting, so repeated taps cannot build up a
     * wrong total.
     */
    @OnClick({R.id.ask_for_ll, R.id.distribution_ll, R.id.bracelet_ll, R.id.Free_hand_ll, R.id.select_address_ll, R.id.select_shop_ll, R.id.pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ask_for_ll:
                if (mAskForImg.isSelected()) {
                    mAskForImg.setSelected(false);
                    mDistributionImg.setSelected(true);
                    mSelectAddressLl.setVisibility(View.VISIBLE);
                    mReceiveType = 1;
                } else {
                    mAskForImg.setSelected(true);
                    mDistributionImg.setSelected(false);
                    mSelectAddressLl.setVisibility(View.GONE);
                    mReceiveType = 0;
                }
                break;
            case R.id.distribution_ll:
                if (mDistributionImg.isSelected()) {
                    mDistributionImg.setSelected(false);
                    mAskForImg.setSelected(true);
                    mSelectAddressLl.setVisibility(View.GONE);
                    mReceiveType = 0;
                } else {
                    mDistributionImg.setSelected(true);
                    mAskForImg.setSelected(false);
                    mSelectAddressLl.setVisibility(View.VISIBLE);
                    mReceiveType = 1;
                }
                break;
            case R.id.bracelet_ll:
                // Example: with cardPrice "100", mCount 2 and price 30, selecting the bracelet
                // sets mCost to 230.0, and tapping again resets it to 200.0.
                if (mBraceletImg.isSelected()) {
                    mWristType = 1;
                    mBraceletFl.setVisibility(View.GONE);
                    mBraceletImg.setSelected(false);
                    mFreeHandImg.setSelected(true);
                    mCost = (Double.valueOf(mCardDetailBean.cardPrice) * mCount);
                    mAllPayMoney.setText(Html.fromHtml(ResUtil.getString(R.string.heji1_, String.valueOf(mCost))));
                    mEndMoneyTy.setText("¥" + mCost);
                } else {
                    mWristType = 2;
                    mBraceletFl.setVisibility(View.VISIBLE);
                    mBraceletImg.setSelected(true);
                    mFreeHandImg.setSelected(false);
                    mCost = (Double.valueOf(mCardDetailBean.cardPrice) * mCount) + mCardDetailBean.price;
                    mAllPayMoney.setText(Html.fromHtml(ResUtil.getString(R.string.heji1_, String.valueOf(mCost))));
                    mEndMoneyTy.setText("¥" + mCost);

                }
                break;
            case R.id.Free_hand_ll:
                if (mFreeHandImg.isSelected()) {
                    mWristType = 2;
                    mBraceletFl.setVisibility(View.VISIBLE);
                    mFreeHandImg.setSelected(false);
                    mBraceletImg.setSelected(true);
                    mCost = ((Double.valueOf(mCardDetailBean.cardPrice) * mCount) + mCardDetailBean.price);
                    mAllPayMoney.setText(Html.fromHtml(ResUtil.getString(R.string.heji1_, String.valueOf(mCost))));
                    mEndMoneyTy.setText("¥" + mCost);
                } else {
                    mWristType = 1;
                    mBraceletFl.setVisibility(View.GONE);
                    mFreeHandImg.setSelected(true);
                    mBraceletImg.setSelected(false);
                    mCost = (Double.valueOf(mCardDetailBean.cardPrice) * mCount);
                    mAllPayMoney.setText(Html.fromHtml(ResUtil.getString(R.string.heji1_, String.valueOf(mCost))));
                    mEndMoneyTy.setText("¥" + mCost);
                }
                break;
            case R.id.select_address_ll:
                // The chosen address comes back through onActivityResult under
                // REQUEST_SELECT_ADDRESS.
                Intent addressIntent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(addressIntent, REQUEST_SELECT_ADDRESS);
                break;
            case R.id.select_shop_ll:
                // Opened in "type_choose" mode; the chosen store comes back through
                // onActivityResult under REQUEST_SELECT_STORE.
                Intent intent = AddServiceSiteActivity.newIntent(this, "type_choose");
                startActivityForResult(intent, REQUEST_SELECT_STORE);
                break;
            case R.id.pay_tv:
                payNow();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: agreement, then store, then address only for delivery (mReceiveType 1).
     * The first check that fails shows a toast and stops, so the pay dialog appears only when all
     * of them pass.
     */
    private void payNow() {
        if (!mIvProtocol.isSelected()) showOneToast("请先阅读并同意《会员购买协议》");
        else if (mStoreBean == null) {
            showOneToast("请选择门店");
        } else if (mReceiveType == 1 && mAddressBean == null) {
            showOneToast("请选择收货地址");
        } else {
            showPayTypeDialog();
        }

    }

    /**
     * The dialog shows mCost. Its callback passes a row index, which is mapped onto mPayType, and
     * an agreement value, which pay forwards to getNewCard as option.
     */
    private void showPayTypeDialog() {
        PayTypeDialog dialog = new PayTypeDialog(this);
        dialog.setTextMoney(mCost);
        dialog.setCallBack(new PayTypeDialog.CallBack() {
            @Override
            public void callBack(int payType, int agreement) {

                // The dialog's rows (0 balance, 1 Alipay) are mapped to the mPayType codes used by
                // pay and the payment endpoints. An index outside 0 to 2 leaves mPayType
                // unchanged.
                switch (payType) {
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
                pay(agreement);

            }

        });
        dialog.show();
    }

    /**
     * mStoreBean is guaranteed non-null by payNow. mAddressBean may still be null when
     * mReceiveType is 0 and is passed as is. The server reply supplies the paySum and orderNo used
     * by the payment calls.
     */
    public void pay(int option) {
        showWaitingDialog("生成订单...", false);
        Log.i("ConfirmOrder", "pay: " + mCost);

        MainHttp.get().getNewCard(mCardDetailBean.fitCardId, mCost, mWristType, mCardDetailBean.price, mAddressBean, mStoreBean.storeAddrId, mReceiveType, option, new Bean01Callback<OrderBeforePayBean>() {
            @Override
            public void onSuccess(OrderBeforePayBean orderBeforePayBean) {
                dismissWaitingDialog();
                // A zero amount always goes through walletPay whatever mPayType is. For example,
                // paySum "0.00" parses to 0.0, which equals 0.
                if (Double.valueOf(orderBeforePayBean.data.paySum) == 0) {
                    walletPay(orderBeforePayBean.data);
                } else {
                    // An mPayType value with no case here, such as 0 before the dialog has ever
                    // set it, leaves the order created but starts no payment.
                    switch (mPayType) {
                        case 1:
                            walletPay(orderBeforePayBean.data);
                            break;
                        case 2:
                            wxPay(orderBeforePayBean.data);
                            break;
                        case 3:
                            aLiPay(orderBeforePayBean.data);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showOneToast(message);
            }
        });
    }

    public void wxPay(OrderBeforePayBean.DataBean orderBeforePayBean) {
    }

    public void weixinPay(WxPaybean.DataBean payBean) {
    }

    public void aLiPay(OrderBeforePayBean.DataBean payBean) {
        showWaitingDialog("正在支付...", false);
        // First asks the server for the Alipay order data for this paySum and orderNo, then passes
        // that data to AliPayHelper.
        MainHttp.get().aLiPay(Double.valueOf(payBean.paySum), payBean.orderNo, mPayType, new Bean01Callback<ZfbPaybean>() {
            @Override
            public void onSuccess(ZfbPaybean zfbPaybean) {
                dismissWaitingDialog();
                // The Alipay call runs on the io scheduler and its result is observed on the main
                // thread, so the toast and finish in paySuccess run on the UI thread.
                AliPayHelper.pay(getActivity(), zfbPaybean.data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                            @Override
                            public void accept(AliPayResult aliPayResult, Throwable throwable) throws Exception {
                                // Only result status "9000" counts as success. Any other status
                                // shows the returned memo and keeps the screen open, so the user
                                // can tap pay again.
                                if ("9000".equals(aliPayResult.getResultStatus())) {
                                    paySuccess();
                                } else {
                                    showToast(aliPayResult.getMemo());
                                }
                            }
                        });
            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showOneToast(message);
            }
        });
    }

    /**
     * Here a successful walletPay request is itself taken as a completed payment, so paySuccess
     * follows directly with no client-side SDK step.
     */
    public void walletPay(OrderBeforePayBean.DataBean payBean) {
        showWaitingDialog("正在支付...", false);
        MainHttp.get().walletPay(Double.valueOf(payBean.paySum), payBean.orderNo, mPayType, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                dismissWaitingDialog();
                paySuccess();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showOneToast(message);
            }
        });
    }

    /**
     * Selections are applied only when the result is RESULT_OK and data is non-null. A cancelled
     * pick keeps the previous address or store.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_ADDRESS:
                    if (data != null) {
                        mAddressBean = (AddressListBean.DataBean) data.getSerializableExtra("result_bean");
                        // The parts are joined with no separators between province, city, zone and
                        // addr.
                        mSelectAddressTv.setText(mAddressBean.province + mAddressBean.city + mAddressBean.zone + mAddressBean.addr);
                    }
                    break;
                case REQUEST_SELECT_STORE:
                    if (data != null) {
                        mStoreBean = (StoreBean.PageBean.ListBean) data.getSerializableExtra("result_data");
                        mTvStoreName.setText(mStoreBean.storeAddrDetail);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void setWristId() {
        UserHelper.get().saveWristId("0");
    }

    /**
     * Saves face status 2 and a wrist id of "0" through UserHelper, then finishes this screen;
     * both wallet and Alipay success end here.
     */
    public void paySuccess() {
        UserHelper.get().saveFaceStatus(2);
        showToast("支付成功");
        setWristId();
        finish();
    }

}
