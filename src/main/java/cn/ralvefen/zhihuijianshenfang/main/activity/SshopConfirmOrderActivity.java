/*
 * Shows the shop's order confirmation screen: it takes either a list of cart items or one
 * product's details, totals goods price, freight and an optional coupon, lets the user pick an
 * address and a coupon in other screens, then creates the order on the server and pays it. Both
 * entry paths are turned into the same list of cart beans, which feeds the adapter, the totals and
 * the order request. Totals are kept in mGoodsPrice, mFreight and mShouldPay and are recomputed
 * whenever a coupon result comes back. Paying runs in a fixed order: pick a pay type in a dialog,
 * create the order, call the balance or Alipay endpoint with the returned order number, then open
 * the success screen.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import cn.ralvefen.zhihuijianshenfang.main.adapter.SshopConfirmOrderAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CouponBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CreateGoodsBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CreateMyOrderBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.GoodsDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.OrderBeforePayBean2;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShoppingCartBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.PayTypeDialog;
import cn.ralvefen.zhihuijianshenfang.mine.activity.CouponActivity;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AddressListBean;
import cn.ralvefen.zhihuijianshenfang.wxapi.WxPaybean;
import cn.ralvefen.zhihuijianshenfang.wxapi.ZfbPaybean;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城--确认订单
 */

public class SshopConfirmOrderActivity extends BaseActivity {

    /**
     * Intent keys read back in resolveIntent; the list key is read only when the type is 1, the
     * bean key for any other type.
     */
    private static final String EXTRA_LIST = "extra_list";

    private static final String EXTRA_TYPE = "extra_type";

    private static final String EXTRA_BEAN = "extra_bean";

    private static final int REQUEST_ADDRESS = 10001;//选择地址

    private static final int REQUEST_COUPON = 10002;//选择优惠券

    @BindView(R.id.TitleBar)

    TitleBar mTitleBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.freight_money_tv)
    TextView mFreightMoneyTv;//运费

    @BindView(R.id.heji_money_tv)
    TextView mHejiMoneyTv;//合计

    @BindView(R.id.pay_tv)
    TextView mPayTv;//支付

    @BindView(R.id.discounts_tv)
    TextView mDiscountsTv;//优惠券

    @BindView(R.id.discounts_fl)
    FrameLayout mDiscountsFl;//优惠券

    @BindView(R.id.end_pay_money_ty)
    TextView mEndPayMoneyTy;//最终需要支付

    @BindView(R.id.tv_should_pay)
    TextView mTvShouldPay;//需支付

    @BindView(R.id.address_tv)
    TextView mAddressTv;

    @BindView(R.id.add_address_tv)
    TextView mAddAddressTv;

    @BindView(R.id.discounts_money_tv)
    TextView mDiscountsMoneyTv;//优惠券金额

    @BindView(R.id.fl_discount)
    FrameLayout mFlDiscount;

    @BindView(R.id.mes_edit)
    EditText mMesEdit;//留言

    @BindView(R.id.fl_select_address)
    FrameLayout mFlSelectAddress;//选择地址

    @BindView(R.id.phone_tv)
    TextView mPhoneTv;

    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.is_address_ll)
    LinearLayout mIsAddressLl;

    //商品价格
    private double mGoodsPrice;

    //需要支付的
    private double mShouldPay;

    //运费
    private double mFreight;

    /**
     * Line items shown and ordered; for a direct purchase it holds one bean built from mBean, so
     * every later step can loop over it the same way.
     */
    private ArrayList<ShoppingCartBean.DataBean> mList;

    /**
     * Set only on the direct-purchase path; calculateMoney reads its price, number and freight.
     */
    private GoodsDetailBean.DataBean mBean;

    /**
     * Entry mode from the intent: 1 means cart items and totals via calculateListMoney, 2 means a
     * single product and totals via calculateMoney.
     */
    private int mType;

    private SshopConfirmOrderAdapter adapter;

    /**
     * Coupon chosen in CouponActivity; null means no discount, and the totals and the order
     * request both check it.
     */
    private CouponBean.DataBean mCouponBean;

    /**
     * Address picked in SelectAddressActivity; while it stays null, onResume keeps loading the
     * default address instead.
     */
    private AddressListBean.DataBean mAddressBean;

    /**
     * Pay type sent to the server, using the codes 1 balance, 2 WeChat, 3 Alipay; set by the
     * dialog and forced to 1 when the created order needs no payment.
     */
    public int mPayType;

    /**
     * Cart entry point; pass type 1, since resolveIntent reads the parcelable list only for that
     * type.
     */
    public static Intent newIntent(Context context, ArrayList<ShoppingCartBean.DataBean> list, int type) {

        Intent intent = new Intent(context, SshopConfirmOrderActivity.class);

        intent.putParcelableArrayListExtra(EXTRA_LIST, list);

        intent.putExtra(EXTRA_TYPE, type);

        return intent;
    }

    /**
     * Single-product entry point; the bean travels as a Serializable extra, and totals are
     * computed only when type is 2.
     */
    public static Intent newIntent(Context context, GoodsDetailBean.DataBean bean, int type) {

        Intent intent = new Intent(context, SshopConfirmOrderActivity.class);

        intent.putExtra(EXTRA_BEAN, bean);

        intent.putExtra(EXTRA_TYPE, type);

        return intent;
    }

    //创建订单
    public CreateMyOrderBean mCreateMyOrderBean = new CreateMyOrderBean();
    /**
     * Order data returned by addGoodsOrder; the payment callbacks read its orderNo when opening
     * the success screen.
     */
    public OrderBeforePayBean2.DataBean mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before initRecyclerView, which hands mList to the adapter, and before the
        // totals, which read mList or mBean.
        resolveIntent();

        EventBus.getDefault().register(this);

        initTitleBar();

        initRecyclerView();

        // Any type other than 1 or 2 still loads the product bean but computes no totals.
        if (mType == 1) {

            calculateListMoney();

        } else if (mType == 2) {

            calculateMoney();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The default address only while the user has picked none.
        if (mAddressBean == null) {

            // Android delivers onActivityResult before onResume, so an address just picked is
            // already in mAddressBean and is not replaced by the default.
            checkAdress();
        }
    }

    /**
     * Scans the user's addresses for the first with isDefault 1, fills the name, phone and address
     * views and the order's receiveAddrId, then returns; each entry checked before the default
     * shows the add-address prompt instead. An empty list leaves the views unchanged.
     */
    private void checkAdress() {

        MainHttp.get().checkAdress(new Bean01Callback<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean bean) {

                for (int i = 0; i < bean.data.size(); i++) {

                    if (bean.data.get(i).isDefault == 1) {

                        mAddAddressTv.setVisibility(View.GONE);

                        mIsAddressLl.setVisibility(View.VISIBLE);

                        mCreateMyOrderBean.receiveAddrId = bean.data.get(i).userAddressId;

                        mNameTv.setText("收货人：" + bean.data.get(i).userName);

                        mPhoneTv.setText(bean.data.get(i).phone);

                        mAddressTv.setText("收货地址：" + bean.data.get(i).province + " " + bean.data.get(i).city + " " + bean.data.get(i).zone + " " + bean.data.get(i).addr);

                        return;

                    } else {

                        mAddAddressTv.setVisibility(View.VISIBLE);

                        mIsAddressLl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {

                showToast(msg);
            }
        });

    }

    @Override
    public void onDestroy() {

        // Pairs with the register call in onCreate so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so it can close the waiting dialog directly when a WeChat pay
     * result is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult result) {

        dismissWaitingDialog();
    }

    /**
     * The direct-purchase branch copies the product fields into a cart bean, for example colour
     * into color, measure into size and number into goodsNum, so the adapter and CreateGoodsBean
     * see one shape for both entry modes.
     */
    private void resolveIntent() {

        mType = getIntent().getIntExtra(EXTRA_TYPE, -1);

        if (mType == 1) {

            mList = getIntent().getParcelableArrayListExtra(EXTRA_LIST);

        } else {

            mBean = (GoodsDetailBean.DataBean) getIntent().getSerializableExtra(EXTRA_BEAN);

            ShoppingCartBean.DataBean bean = new ShoppingCartBean.DataBean();

            bean.color = mBean.colour;

            bean.goodsId = mBean.goodsId;

            bean.freight = mBean.freight;

            bean.goodsImgUrl = mBean.imgUrl;

            bean.size = mBean.measure;

            bean.price = mBean.price;

            bean.style = mBean.style;

            bean.goodsNum = mBean.number;

            bean.goodsName = mBean.name;

            bean.categoryId = mBean.categoryId;

            mList = new ArrayList<>();

            mList.add(bean);

        }

        if (mType == -1)

            throw new RuntimeException("请使用newIntent跳转SshopConfirmOrderActivity");
    }

    private void initTitleBar() {

        mTitleBar.leftExit(this);
    }

    /**
     * Nested scrolling is off so the list scrolls together with the rest of the page.
     */
    private void initRecyclerView() {

        adapter = new SshopConfirmOrderAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(adapter);

        adapter.setNewData(mList);
    }

    /**
     * Worked example: price 39.9 and number 2 give 79.8; freight "5" gives 5.0; a coupon of "10"
     * makes sum return 74.8. A coupon of "100" would give -15.2, which is clamped to 0.0. An empty
     * freight string counts as 0, and a non-numeric one throws NumberFormatException.
     */
    private void calculateMoney() {


        mGoodsPrice = mBean.price * mBean.number;

        mFreight = Double.parseDouble(TextUtils.isEmpty(mBean.freight) ? "0" : mBean.freight);

        //合计
        mHejiMoneyTv.setText("¥" + mGoodsPrice);

        // 运费
        mFreightMoneyTv.setText("¥" + mFreight);

        if (mCouponBean != null) {

            mFlDiscount.setVisibility(View.VISIBLE);

            mDiscountsMoneyTv.setText("-¥" + mCouponBean.couponPrice);

            // couponPrice is parsed as a double here, so it must hold a numeric string.
            mShouldPay = sum(mGoodsPrice, mFreight, Double.valueOf(mCouponBean.couponPrice));

            if (mShouldPay < 0) {

                mShouldPay = 0.00;
            }

        } else {

            mFlDiscount.setVisibility(View.GONE);

            mShouldPay = sum(mGoodsPrice, mFreight, 0.00);
        }

        mEndPayMoneyTy.setText("¥" + mShouldPay);

        mTvShouldPay.setText(ResUtil.fromHtml(R.string.xuzhifu_, mShouldPay));
    }

    /**
     * Returns d1 + d2 - d3. Going through BigDecimal built from Double.toString avoids binary
     * rounding: 0.1 + 0.2 - 0 gives 0.3 here, where plain double addition gives
     * 0.30000000000000004.
     */
    public double sum(double d1, double d2, double d3) {

        BigDecimal b1 = new BigDecimal(Double.toString(d1));

        BigDecimal b2 = new BigDecimal(Double.toString(d2));

        BigDecimal b3 = new BigDecimal(Double.toString(d3));

        return b1.add(b2).subtract(b3).doubleValue();

    }

    /**
     * Same flow as calculateMoney, except that goods price and freight are summed over every cart
     * item first; all three totals are reset so a repeat call after a coupon change does not add
     * to old values.
     */
    private void calculateListMoney() {

        mGoodsPrice = 0.00;

        mFreight = 0.00;

        mShouldPay = 0.00;

        //合计
        for (ShoppingCartBean.DataBean dataBean : mList) {

            // This accumulation uses plain double arithmetic; only the final combine goes through
            // sum.
            mGoodsPrice += dataBean.price * dataBean.goodsNum;

            mFreight += Double.valueOf(TextUtils.isEmpty(dataBean.freight)? "0" : dataBean.freight);
        }

        //合计
        mHejiMoneyTv.setText("¥" + mGoodsPrice);

        // 运费
        mFreightMoneyTv.setText("¥" + mFreight);

        if (mCouponBean != null) {

            mFlDiscount.setVisibility(View.VISIBLE);

            mDiscountsMoneyTv.setText("-¥" + mCouponBean.couponPrice);

            mShouldPay = sum(mGoodsPrice, mFreight, Double.valueOf(mCouponBean.couponPrice));

            if (mShouldPay < 0) {

                mShouldPay = 0.00;
            }

        } else {

            mFlDiscount.setVisibility(View.GONE);

            mShouldPay = sum(mGoodsPrice, mFreight, 0.00);

        }

        mEndPayMoneyTy.setText("¥" + mShouldPay);

        mTvShouldPay.setText(ResUtil.fromHtml(R.string.xuzhifu_, mShouldPay));
    }

    @OnClick({R.id.pay_tv, R.id.discounts_fl, R.id.fl_select_address})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.fl_select_address:

                startActivityForResult(SelectAddressActivity.class, REQUEST_ADDRESS);

                break;

            case R.id.pay_tv:

                // The name view is filled only when an address is shown, so empty text means no
                // address has been loaded or picked yet.
                if(TextUtils.isEmpty(mNameTv.getText().toString())){

                    showOneToast("请选择地址");

                    return;
                }

                showPayTypeDialog();

                break;

            case R.id.discounts_fl:

                // The true flag is passed to CouponActivity, whose chosen coupon comes back in
                // onActivityResult under REQUEST_COUPON.
                startActivityForResult(CouponActivity.newIntent(this, true), REQUEST_COUPON);

                break;
        }
    }

    private void showPayTypeDialog() {

        // The dialog shows the amount to pay, and its callback maps the chosen row to a pay-type
        // code and starts pay() right away.
        PayTypeDialog dialog = new PayTypeDialog(this);

        dialog.setTextMoney(mShouldPay);

        dialog.setVisibility();

        dialog.setCallBack(new PayTypeDialog.CallBack() {
            @Override
            public void callBack(int checkedId, int payData) {

                switch (checkedId) {

                    //余额支付
                    case 0:

                        mPayType = 1;

                        break;

                    //支付宝支付 (the dialog's rows: 0 balance, 1 Alipay)
                    case 1:

                        mPayType = 3;

                        break;

                    //支付宝支付
                    case 2:

                        mPayType = 3;

                        break;
                }

                pay();
            }
        });

        dialog.show();
    }

    //支付 --- > 先创建订单  然后按所选支付方式 调用返回的接口支付
    public void pay() {

        // The dialog is shown with false so it stays up until a callback dismisses it.
        showWaitingDialog("生成订单..", false);
        //留言
        String messages = mMesEdit.getText().toString();

        //实际支付
        mCreateMyOrderBean.realPayment = mShouldPay;
        //	商品总金额
        mCreateMyOrderBean.goodsSum = mGoodsPrice;
        // 总运费
        mCreateMyOrderBean.fare = mFreight;
        //留言
        mCreateMyOrderBean.messages = messages;

        //购买数量
        mCreateMyOrderBean.buyCount = mList.size();

        //	优惠券ID
        if (mCouponBean != null) {

            mCreateMyOrderBean.couponId = mCouponBean.couponId;

            //优惠券金额
            mCreateMyOrderBean.couponMoney = Double.valueOf(mCouponBean.couponPrice);
        }

        // 支付方式（3=支付宝支付，2=微信支付，1余额支付）
        mCreateMyOrderBean.payType = mPayType;

        // One CreateGoodsBean per line item is built from the cart bean, then the whole order
        // object goes to the server as one JSON string.
        List<CreateGoodsBean> list = new ArrayList<>();

        for (ShoppingCartBean.DataBean bean : mList) {

            list.add(new CreateGoodsBean(bean));
        }

        mCreateMyOrderBean.orderDetailList = list;

        String orderJson = new Gson().toJson(mCreateMyOrderBean);

        StringBuilder pkIdBuilder = new StringBuilder();

        //购物车下单时拼接购物车id（多个以英文逗号隔开），直接购买时为空
        if (mType == 1) {

            // Joins cart ids with commas and no trailing comma; ids 4, 7 and 9 become "4,7,9". A
            // direct purchase sends an empty string.
            for (int i = 0; i < mList.size(); i++) {

                if (i == mList.size() - 1) {

                    pkIdBuilder.append(mList.get(i).pkId);

                } else {

                    pkIdBuilder.append(mList.get(i).pkId + ",");
                }

            }
        }

        MainHttp.get().addGoodsOrder(orderJson, pkIdBuilder.toString() , new Bean01Callback<OrderBeforePayBean2>() {

            @Override
            public void onSuccess(OrderBeforePayBean2 bean) {

                dismissWaitingDialog();

                // Saved so the later wallet and Alipay callbacks can read orderNo after this
                // callback has returned.
                mData = bean.data;

                // An order whose real payment is zero, for example one fully covered by a coupon,
                // always goes through the balance endpoint whatever type the user chose.
                if (bean.data.realPayment == 0) {

                    mPayType = 1;

                    walletPay(bean.data);

                    return;
                }

                switch (mPayType) {

                    case 1:

                        walletPay(bean.data);

                        break;

                    case 2:

                        break;

                    case 3:

                        aLiPay(bean.data);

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

    //余额支付
    public void walletPay(OrderBeforePayBean2.DataBean data) {

        showWaitingDialog("正在支付...", false);

        MainHttp.get().walletPay(data.realPayment, data.orderNo,
                mPayType, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {

                        dismissWaitingDialog();

                        startActivity(PayTrueActivity.getNewIntent(getActivity(), mData.orderNo));

                        finish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {

                        dismissWaitingDialog();

                        showOneToast(msg);
                    }
                });
    }

    //微信支付
    public void wxPay(OrderBeforePayBean2.DataBean data) {

        showWaitingDialog("正在支付...", false);

        MainHttp.get().wxPay(data.realPayment, data.orderNo,
                mPayType, new Bean01Callback<WxPaybean>() {
                    @Override
                    public void onSuccess(WxPaybean bean) {

                        dismissWaitingDialog();

                        weixinPay(bean.data);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {

                        dismissWaitingDialog();

                        showOneToast(msg);
                    }
                });
    }

    //支付宝支付
    public void aLiPay(OrderBeforePayBean2.DataBean data) {

        showWaitingDialog("正在支付...", false);

        MainHttp.get().aLiPay(data.realPayment, data.orderNo,
                mPayType, new Bean01Callback<ZfbPaybean>() {
                    @Override
                    public void onSuccess(ZfbPaybean bean) {

                        dismissWaitingDialog();

                        // The payment call runs on an IO thread and its result is handled on the
                        // main thread, where views and startActivity can be used.
                        AliPayHelper.pay(getActivity(), bean.data)
                                .subscribeOn(Schedulers.io()) //执行的线程
                                .observeOn(AndroidSchedulers.mainThread()) //完成后运行到主线程
                                .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                                    @Override
                                    public void accept(AliPayResult result, Throwable error) throws Exception {

                                        // Only status "9000" opens the success screen; any other
                                        // status shows the memo text and leaves the user on this
                                        // screen to try again.
                                        if ("9000".equals(result.getResultStatus())) {


                                            startActivity(PayTrueActivity.getNewIntent(getActivity(), mData.orderNo));

                                            finish();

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

        // Cancelled screens return without RESULT_OK and change nothing, so the previous address
        // and coupon stay in effect.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                // 选择收货地址
                case REQUEST_ADDRESS:

                    if (data != null) {

                        // Both picker screens return their choice under the "result_bean" key; the
                        // address also sets receiveAddrId, so the order ships to the address
                        // shown.
                        mAddressBean = (AddressListBean.DataBean) data.getSerializableExtra("result_bean");

                        mCreateMyOrderBean.receiveAddrId = mAddressBean.userAddressId;

                        mNameTv.setText("收货人："+mAddressBean.userName);

                        mPhoneTv.setText(mAddressBean.phone);

                        mAddressTv.setText("收货地址："+mAddressBean.province+" "+mAddressBean.city+" "+mAddressBean.zone+" "+mAddressBean.addr);

                        mAddAddressTv.setVisibility(View.GONE);

                        mIsAddressLl.setVisibility(View.VISIBLE);
                    }

                    break;

                case REQUEST_COUPON:

                    if (data != null) {

                        mCouponBean = (CouponBean.DataBean) data.getSerializableExtra("result_bean");

                        // A null coupon in the result clears the label, and the recompute below
                        // then hides the discount row and drops the deduction.
                        if (mCouponBean != null) {

                            mDiscountsTv.setText(mCouponBean.couponPrice + "元优惠券");

                        } else {

                            mDiscountsTv.setText("");
                        }
                        if (mType == 1) {

                            calculateListMoney();

                        } else if (mType == 2) {

                            calculateMoney();
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Layout that the base activity inflates for this screen.
     */
    @Override
    public int getLayoutID() {
        return R.layout.activity_sshop_confirm_order;
    }


    //微信支付
    public void weixinPay(WxPaybean.DataBean paybean) {
    }
}
