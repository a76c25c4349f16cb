/*
 * Shows the detail of one order, fetched by order number and type, and copies the response into
 * fixed text and image views. onCreate reads the intent, then starts the request. The success
 * callback fills the views through setViewData, which then calls initView. That call adjusts
 * visibility based on mType and on the status text already written. Optional fields that come back
 * empty have their views hidden.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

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
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyClassOrderDetail;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 描述:订单详情-私教课 页面
 */
public class ClassOrderDetailActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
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
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_goods_count)
    TextView mTvGoodsCount;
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
    @BindView(R.id.ll_pay_time)
    LinearLayout mLlPayTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout mLlFinishTime;

    private Context mContext;
    private String mOrderNo;
    /**
     * Defaults to 1 when the extra is missing. 1 hides the class count and 2 shows the goods count
     * line.
     */
    private int mType;


    public static Intent getIntent(Context context, String orderNo,int type) {
        Intent intent = new Intent(context, ClassOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", type);
        return intent;
    }

    private void dissolveIntent() {
        mOrderNo = getIntent().getStringExtra("orderNo");
        // The order number has no default and is passed to the request even when it is null.
        mType = getIntent().getIntExtra("type", 1);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_class_order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mTitleBar.leftExit(this);
        dissolveIntent();
        initData();
    }

    private void initData() {

        // The response is applied to views only on success; a failure shows the server message and
        // leaves the layout's placeholder values.
        MineHttp.get().queryMyOrderDetail(mOrderNo,mType, new Bean01Callback<MyClassOrderDetail>() {

            @Override
            public void onSuccess(MyClassOrderDetail data) {
                setViewData(data);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable err) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }

    public void setViewData(MyClassOrderDetail data) {

        MyClassOrderDetail.DataBean bean = data.data;

        // Status values outside 0 to 3 leave the status text as it is in the layout.
        switch (bean.status) {
            case 0://待付款
                mTvPayStatus.setText("待付款");
                break;
            case 1://已付款
                mTvPayStatus.setText("已支付");
                break;
            case 2:
                mTvPayStatus.setText("已取消");
                break;
            case 3:
                mTvPayStatus.setText("已评论");
                break;
        }

        mTvTotalPrice.setText("￥" + bean.realPayment);
        mTvName.setText(bean.coachName);
        if (TextUtils.isEmpty(bean.classTime)){
            mTvTime.setVisibility(View.GONE);
        }else {
            mTvTime.setVisibility(View.VISIBLE);
        }
        mTvTime.setText(bean.classTime);
        if (TextUtils.isEmpty(bean.classRoom)){
            mTvShopName.setVisibility(View.GONE);
        }else {
            mTvShopName.setVisibility(View.VISIBLE);
        }
        mTvShopName.setText(bean.classRoom);
        if (TextUtils.isEmpty(bean.classAddress)){
            mTvShopAddress.setVisibility(View.GONE);
        }else {
            mTvShopAddress.setVisibility(View.VISIBLE);
        }
        mTvShopAddress.setText(bean.classAddress);
        // When buyCount is present, the text is set but visibility is not forced. initView later
        // makes the view INVISIBLE for type 1 whatever this branch did.
        if (TextUtils.isEmpty(bean.buyCount)){
            mTvClassCount.setVisibility(View.GONE);
        }else {
            mTvClassCount.setText("上课次数：" + bean.buyCount);
        }
        // The placeholder shows until the image loads, and both source and transformed images are
        // cached on disk.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.image_default))
                .load(bean.firstImgUrl).into(mIvAvatar);

        mTvTitle.setText(bean.className);
        mTvPrice.setText("￥" + bean.classPrice);
        // The goods count line is filled only for type 2. For other types it keeps its layout
        // text.
        if (mType == 2){
            mTvGoodsCount.setText("x" + bean.buyCount);
        }
        mTvOrderCode.setText(bean.orderNo);
        mTvOrderTime.setText(bean.createdDate);
        mTvPayTime.setText(bean.payTime);
        mTvFinishTime.setText(bean.finish);
        // Must run after the status switch, because initView reads the status text that the switch
        // just set.
        initView();
    }

    private void initView() {
        if (mType == 1){
            mTvClassCount.setVisibility(View.INVISIBLE);
        }

        // Compares against the exact string written for status 0, so only unpaid orders hide the
        // pay and finish time rows. Changing that label means changing this check too.
        if ("待付款".equals(mTvPayStatus.getText().toString())){
            mLlPayTime.setVisibility(View.GONE);
            mLlFinishTime.setVisibility(View.GONE);
        }
    }

}
