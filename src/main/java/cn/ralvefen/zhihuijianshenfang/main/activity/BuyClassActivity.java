/*
 * Lets the user buy sessions of a coach's class package. It shows the package image, title, unit
 * price and total, and keeps the session count at or above the package minimum. It takes an
 * optional place from a place-picking screen and a first-session time from a dialog. Paying opens
 * a pay-way dialog. The chosen way first creates a course order through MainHttp, and the order
 * number and pay sum it returns feed the matching payment call. The UI steps write shared fields
 * (count, price, place, time, JSON) that createOrder then reads. getIntentData must run before
 * setView, which reads mBean.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassPlaceBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassTimeBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectClassTimeDialog2;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectPayWayDialog;
import cn.ralvefen.zhihuijianshenfang.shop.bean.CreateOrderBean;
import cn.ralvefen.zhihuijianshenfang.wxapi.WxPaybean;
import cn.ralvefen.zhihuijianshenfang.wxapi.ZfbPaybean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyClassActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_subtract)
    ImageView mTvSubtract;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_add)
    ImageView mTvAdd;
    @BindView(R.id.ll_place)
    LinearLayout mLlPlace;
    @BindView(R.id.class_place_tv)
    TextView mClassPlaceTv;
    @BindView(R.id.ll_first_time)
    LinearLayout mLlFirstTime;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.class_time_tv)
    TextView mClassTimeTv;
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    //请求获取地点的code
    private int REQUEST_CODE_PLACE = 10000;

    /**
     * Set to this activity in onCreate and used as the context for Glide and the pay-way dialog.
     */
    private Context mContext;

    /**
     * Overwritten by mBean.lowestClass in setView. The subtract button never takes it below that
     * minimum, and add has no upper bound.
     */
    private int mClassNum = 1;//课程数量，默认为1节
    private double mPrice; // 课程价格，默认为0
    /**
     * Two-decimal pattern used for the total in setPrice and for the amount shown in the pay-way
     * dialog, e.g. 3 × 99.5 gives "298.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * 教练id
     */
    private int mCoachId;

    /**
     * Both are reset to empty on each pay attempt and only filled from mClassPlaceBean when a
     * place is shown.
     */
    private String mStoreAddrId;//课程地点id
    private String mStoreName;//课时地点名称
    /**
     * Filled from the create-order response and passed to the wallet and Alipay calls.
     */
    public String mOrderNo; // 课程订单号
    /**
     * Taken from the server's order, not the local total, and used as the amount in the payment
     * calls.
     */
    public double mPaySum; // 课程支付金额
    /**
     * Set by the time dialog's callback and sent with the order unchanged; it stays empty if no
     * time was picked.
     */
    public String mJson = "";//日历选择的天数，课程数量
    /**
     * 课程包id
     */
    private int mPrivateClassId;
    /**
     * Place returned by the place screen; null until one is chosen, or after the screen returns
     * none.
     */
    private ClassPlaceBean.DataBean mClassPlaceBean;
    /**
     * Index of the chosen place, handed back to the place screen on the next visit; -1 means
     * nothing chosen.
     */
    private int mSelectedPosition = -1;
    private ClassDetailBean.DataBean mBean;
    public String mTime = "";
    /**
     * Declared but not written or read by any method here.
     */
    private ClassTimeBean mSelectedBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Must come before setView, which dereferences mBean set here.
        getIntentData();

        initTitleBar();

        setView();
        //微信支付
        initWx();

    }

    /**
     * 微信支付
     */

    private void initWx() {
        //注册微信支付回调
        EventBus.getDefault().register(this);

    }

    /**
     * Unregisters the EventBus subscriber registered in initWx so a destroyed activity gets no
     * more WXPayResult events.
     */
    @Override
    public void onDestroy() {
        //微信支付取消注册监听
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_buy_card;
    }

    private void getIntentData() {
        // The intent must come from NewIntent, since the bean is read from a nested Bundle stored
        // under the key "bundle".
        mBean = (ClassDetailBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        // Both ids fall back to -1 when the extra is absent, and are sent as is to the place
        // screen and the order request.
        mCoachId = getIntent().getIntExtra("coachId", -1);
        mPrivateClassId = getIntent().getIntExtra("privateClassId", -1);

    }

    /**
     * Writes the same keys getIntentData reads, putting the bean into a nested Bundle rather than
     * directly into the intent.
     */
    public static Intent NewIntent(Context mContext, ClassDetailBean.DataBean bean, int coachId, int privateClassId) {
        Intent intent = new Intent(mContext, BuyClassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtra("bundle", bundle);
        intent.putExtra("coachId", coachId);
        intent.putExtra("privateClassId", privateClassId);
        return intent;
    }

    private void setView() {
        //设置图片
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_default)).load(mBean.firstImgUrl).into(mIvImg);
        // Total starts as lowestClass × unit price, so the first total shown already covers the
        // minimum sessions.
        mTvTitle.setText(mBean.className);
        //单价
        mPrice = Double.valueOf(mBean.classFee);
        //设置最低选择课时
        mClassNum = mBean.lowestClass;
        //设置单价
        new DecimalFormat("0.00");
        mTvPrice.setText("￥" + new DecimalFormat().format(mPrice));
        //设置总价
        mTvTotalPrice.setText("￥" + new DecimalFormat().format(mClassNum * mPrice));
        //选择的课时数量
        mTvNum.setText("" + mClassNum);

    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    /**
     * Click handler for the five views bound by the ViewBinding; each case edits shared state or
     * starts the next step.
     */
    @OnClick({R.id.ll_first_time, R.id.tv_subtract, R.id.ll_place, R.id.tv_add, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_first_time:
                //点击时间控件
                showSelectedTimeDialog();
                break;
            case R.id.tv_subtract:
                //判断当前的课时不能小于最低课时
                if (mClassNum > mBean.lowestClass) {
                    mClassNum -= 1;
                    setPrice();
                }
                break;
            case R.id.tv_add:
                mClassNum += 1;
                setPrice();
                break;
            case R.id.ll_place:
                //前去选择课程的地点
                Intent intent = ClassPlaceActivity.NewIntent(BuyClassActivity.this, mCoachId, mSelectedPosition);
                startActivityForResult(intent, REQUEST_CODE_PLACE);
                break;
            case R.id.tv_pay:
                savePay();
                break;
        }

    }

    /**
     * Checks place and time, then opens the pay-way dialog with the local total; no order exists
     * until a pay way is picked.
     */
    private void savePay() {
        Log.e("print", "课时: " + mClassNum);
        Log.e("print", "合计: " + mClassNum * mPrice);
        mStoreAddrId = "";
        mStoreName = "";
        String mClassPlaceText = mClassPlaceTv.getText().toString();
        String mClassTimeText = mClassTimeTv.getText().toString();
        // The place is optional. When one is shown, its id and name are copied and a first session
        // time becomes required. With no place, the order goes out with empty place fields and
        // whatever mTime holds.
        if (!TextUtils.isEmpty(mClassPlaceText)) {
            mStoreAddrId = mClassPlaceBean.storeAddrId + "";
            mStoreName = mClassPlaceBean.storeName;
            if (TextUtils.isEmpty(mClassTimeText)) {
                showOneToast("请首次上课时间！");
                return;
            }
        }

        // Example: 2 sessions at 150.0 shows "300.00".
        showPayWayDialog(df.format(mClassNum * mPrice));
    }

    private void showSelectedTimeDialog() {

        // The callback writes mTime and mJson, which createOrder later sends; the shown time text
        // is what savePay checks.
        SelectClassTimeDialog2 dialog2 = new SelectClassTimeDialog2();
        dialog2.setOnSelectedBeanListener(new SelectClassTimeDialog2.OnSelectedBeanListener() {
            @Override
            public void selectBean(String firstTimeStr, String json) {
                mClassTimeTv.setText(firstTimeStr);
                mTime = firstTimeStr;
                mJson = json;
            }
        });
        dialog2.show(getSupportFragmentManager(),"");

    }

    /**
     * 设置课时数量和总价
     */
    private void setPrice() {
        //设置选择课时数量
        mTvNum.setText("" + mClassNum);
        //设置总价
        mTvTotalPrice.setText("￥" + df.format(mClassNum * mPrice));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful place result with data is handled; a cancelled pick keeps the previous
        // place.
        if (requestCode == REQUEST_CODE_PLACE && resultCode == RESULT_OK && data != null) {

            mClassPlaceBean = (ClassPlaceBean.DataBean) data.getSerializableExtra("bean");
            mSelectedPosition = data.getIntExtra("selectedPosition", -1);
            // A missing bean clears the text, so savePay treats the place as not chosen.
            if (mClassPlaceBean != null) {
                mClassPlaceTv.setText(mClassPlaceBean.storeName);
            } else {
                mClassPlaceTv.setText("");
            }
        }
    }

    private void showPayWayDialog(String price) {
        SelectPayWayDialog dialog = new SelectPayWayDialog(mContext);
        dialog.setPrice(price);
        dialog.setOnSelectedPayWayListener(new SelectPayWayDialog.OnSelectedPayWayListener() {
            @Override
            public void selectPayWay(int type) {
                Log.i("payway", "selectPayWay: " + type);
                // Any type other than 1, 2 or 3 creates no order.
                switch (type) {
                    case 1://余额支付
                        createOrder(1);
                        break;
                    case 2://微信支付
                        createOrder(2);
                        break;
                    case 3://支付宝支付
                        createOrder(3);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 生产订单
     *
     * @param type 支付方式
     */
    public void createOrder(final int type) {
        // Sends the count, the local total (count × unit price) and unit price with place, time
        // and JSON. The payment step then uses the server's order number and pay sum.
        MainHttp.get().createCourseOrder(mCoachId, mPrivateClassId, mClassNum, mBean.firstImgUrl,
                mClassNum * mPrice, mPrice, mBean.className, mStoreAddrId, mTime, mJson, mStoreName, new Bean01Callback<CreateOrderBean>() {
                    @Override
                    public void onSuccess(CreateOrderBean bean) {
                        CreateOrderBean.DataBean dataBean =  bean.data;

                        mOrderNo = dataBean.orderNo;
                        mPaySum = dataBean.paySum;
                        // The order must exist before paying, which is why the payment method is
                        // chosen only inside onSuccess.
                        switch (type) {
                            case 1:
                                walletPay();
                                break;
                            case 2:
                                wxPay();
                                break;
                            case 3:
                                aLiPay();
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        showOneToast(message);
                    }
                });
    }

    /**
     * 发起微信支付
     */
    public void wxPay(){

    }

    public void weixinPay(final WxPaybean.DataBean data){

    }
    /**
     * 监听微信支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult event) {
        // Delivered on the main thread; it only closes the waiting dialog, whatever the result.
        dismissWaitingDialog();
    }
    /**
     * 调起支付宝 支付
     */
    public void aLiPay() {
        // Non-cancelable waiting dialog, closed in both callbacks of the order-string request
        // below.
        showWaitingDialog("正在支付...", false);
        MainHttp.get().aLiPay(mPaySum, mOrderNo, 3, new Bean01Callback<ZfbPaybean>() {
            @Override
            public void onSuccess(ZfbPaybean data) {
                dismissWaitingDialog();
                // data.data is the payment string from the server. The Alipay call runs on an io
                // thread and the result is handled on the main thread.
                AliPayHelper.pay(getActivity(), data.data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                            @Override
                            public void accept(AliPayResult aliPayAccountVerifyResult, Throwable throwable) throws Exception {
                                // Status "9000" counts as paid and opens PaySuccessActivity with
                                // the order number, then closes this screen. Any other status
                                // shows the result memo.
                                if ("9000".equals(aliPayAccountVerifyResult.getResultStatus())) {
                                    startActivity(PaySuccessActivity.newIntent(BuyClassActivity.this, 2, mOrderNo));
                                    finish();
                                } else {
                                    showToast(aliPayAccountVerifyResult.getMemo());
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
     * 余额支付
     */
    public void walletPay() {
        showWaitingDialog("正在支付...", false);
        // The type argument 1 matches the wallet choice, as aLiPay passes 3. Any success callback
        // counts as paid and leads to PaySuccessActivity.
        MainHttp.get().walletPay(mPaySum, mOrderNo, 1, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                dismissWaitingDialog();
                startActivity(PaySuccessActivity.newIntent(BuyClassActivity.this, 2, mOrderNo));
                finish();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showOneToast(message);
            }
        });
    }

}
