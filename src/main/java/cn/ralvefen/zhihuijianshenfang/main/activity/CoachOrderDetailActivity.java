/*
 * Loads a single order by the string id from the launching Intent and shows its details. onCreate
 * makes the title bar close the screen, checks the id, and calls initData. initData shows a
 * waiting dialog, asks MainHttp for the order, and closes the dialog in both callbacks; on success
 * it hands the response to setViewData, and on failure it shows the message. setViewData turns the
 * numeric status into a label, shows or hides the pay-time and finish-time rows to match, formats
 * times to the minute, and hides optional rows whose text is empty.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachOrderDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;

public class CoachOrderDetailActivity extends BaseActivity {

    /**
     * Key under which newIntent stores the order id and resolveIntent reads it back.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Order id passed to coachOrderDetail; resolveIntent ensures it is neither null nor empty.
     */
    private String mOrderId;

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_goods_count)
    TextView mTvGoodsCount;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_order_code)
    TextView mTvOrderCode;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.tv_class_count)
    TextView mTvClassCount;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.ll_pay_time)
    LinearLayout mLlPayTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout mLlFinishTime;

    /**
     * The id must be non-empty, otherwise resolveIntent throws.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, CoachOrderDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coach_order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        resolveIntent();
        initData();
    }

    private void resolveIntent() {
        mOrderId = getIntent().getStringExtra(EXTRA_ID);
        if (TextUtils.isEmpty(mOrderId)) {
            throw new RuntimeException("请使用newIntent跳转CoachOrderDetailActivity");
        }
    }

    private void initData() {
        // Both callback branches dismiss this dialog, so it closes whether the request succeeds or
        // fails.
        showWaitingDialog(R.string.qingshaohou, false);
        MainHttp.get().coachOrderDetail(mOrderId, new Bean01Callback<CoachOrderDetailBean>() {
            @Override
            public void onSuccess(CoachOrderDetailBean bean) {
                dismissWaitingDialog();
                setViewData(bean);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    public void setViewData(CoachOrderDetailBean bean) {
        // Minute precision on a 24-hour clock. format accepts a Date or a Number of milliseconds
        // and throws IllegalArgumentException for other types.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        CoachOrderDetailBean.DataBean data = bean.data;
        // Status 0 (awaiting payment) and 4 (cancelled) hide both time rows. Status 1 (paid) shows
        // the pay time only. Status 2 (completed) and 3 (awaiting review) show both times. Any
        // other value sets no label and leaves both rows as the layout has them.
        switch (data.status) {
            case 0:
                mTvPayStatus.setText("学员待付款");
                mLlPayTime.setVisibility(View.GONE);
                mLlFinishTime.setVisibility(View.GONE);
                break;
            case 1:
                mTvPayStatus.setText("学员已支付");
                // Paid but not finished, so only the finish-time row is hidden.
                mTvPayTime.setText(simpleDateFormat.format(data.payTime));
                mLlFinishTime.setVisibility(View.GONE);
                break;
            case 2:
                mTvPayStatus.setText("已完成");
                mTvPayTime.setText(simpleDateFormat.format(data.payTime));
                mTvFinishTime.setText(simpleDateFormat.format(data.finish));
                break;
            case 3:
                mTvPayStatus.setText("待评价");
                mTvPayTime.setText(simpleDateFormat.format(data.payTime));
                mTvFinishTime.setText(simpleDateFormat.format(data.finish));
                break;
            case 4:
                mTvPayStatus.setText("已取消");
                mLlPayTime.setVisibility(View.GONE);
                mLlFinishTime.setVisibility(View.GONE);
                break;
        }
        // The order time is formatted for every status, unlike the pay and finish times.
        mTvOrderTime.setText(simpleDateFormat.format(data.createdDate));
        mTvTotalPrice.setText("￥" + data.realPayment);
        mTvName.setText(data.nickname);
        // Null or empty class time hides the row. The text is still set below, so the view stays
        // in step with the data.
        if (TextUtils.isEmpty(data.classTime)) {
            mTvTime.setVisibility(View.GONE);
        } else {
            mTvTime.setVisibility(View.VISIBLE);
        }
        mTvTime.setText(data.classTime);
        if (TextUtils.isEmpty(data.storeName)) {
            mTvShopName.setVisibility(View.GONE);
        } else {
            mTvShopName.setVisibility(View.VISIBLE);
        }
        mTvShopName.setText(data.storeName);
        // Province, city, zone and street detail are joined with no separator.
        mTvShopAddress.setText(data.province + data.city + data.zone + data.storeAddrDetail);
        // buyCount is text. When empty, the class-count row is hidden; otherwise "3" shows as
        // "上课次数：3". The same value also feeds the quantity label below.
        if (TextUtils.isEmpty(data.buyCount)) {
            mTvClassCount.setVisibility(View.GONE);
        } else {
            mTvClassCount.setText("上课次数：" + data.buyCount);
        }
        // Caches the image on disk and shows the default picture until it loads.
        Glide.with(CoachOrderDetailActivity.this)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.img_default))
                .load(data.imgUrl)
                .into(mIvAvatar);
        mTvTitle.setText(data.className);
        mTvPrice.setText("￥" + data.price);
        // Quantity label: a buyCount of "3" shows as "x3".
        mTvGoodsCount.setText("x" + data.buyCount);
        mTvOrderCode.setText(data.orderNo);
    }
}
