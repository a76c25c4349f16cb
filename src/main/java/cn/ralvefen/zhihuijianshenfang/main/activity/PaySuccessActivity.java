/*
 * Confirmation screen shown after a payment. newIntent packs a type and an order number into the
 * Intent, onCreate reads them back, and tapping the detail text passes the same two values to
 * ClassOrderDetailActivity.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ClassOrderDetailActivity;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    private int mType;
    private String mOrderNo;


    @Override
    public int getLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        getIntentData();
    }

    private void getIntentData() {
        // A missing "type" extra leaves -1 and a missing "orderNo" leaves null; both are passed on
        // unchanged when the detail text is tapped.
        mType = getIntent().getIntExtra("type", -1);
        mOrderNo = getIntent().getStringExtra("orderNo");
    }

    /**
     * The extra keys here must match the ones read in getIntentData.
     */
    public static Intent newIntent(Context context, int type, String orderNo) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderNo", orderNo);
        return intent;
    }

    @OnClick(R.id.tv_detail)
    public void onClick() {
        // The order number goes first and the type second, the reverse of newIntent's parameter
        // order.
        startActivity(ClassOrderDetailActivity.getIntent(this, mOrderNo, mType));
    }

}
