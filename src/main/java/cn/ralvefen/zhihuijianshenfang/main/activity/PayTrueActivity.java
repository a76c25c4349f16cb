/*
 * Payment-confirmed screen for a shop order. getNewIntent stores the order id, onCreate insists on
 * it, and tapping lock_tv opens ShopOrderDetailActivity for that id and closes this screen.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ShopOrderDetailActivity;

public class PayTrueActivity extends BaseActivity {

    private static final String ORDER_ID = "orderId";

    @BindView(R.id.lock_tv)
    TextView mLockTv;
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    private String mOrderId;

    public static Intent getNewIntent(Context context,String orderId){
        Intent intent = new Intent(context,PayTrueActivity.class);
        intent.putExtra(ORDER_ID, orderId);

        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_paytrue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

        mOrderId = getIntent().getStringExtra(ORDER_ID);
        // Null and empty ids both count as missing. Throwing here stops the screen from later
        // opening order details for no order.
        if (TextUtils.isEmpty(mOrderId)){
            throw new RuntimeException("请使用newIntent跳转PayTrueActivity");
        }

    }

    @OnClick(R.id.lock_tv)
    public void onClick() {
        startActivity(ShopOrderDetailActivity.getIntent(getActivity(),mOrderId));
        // finish removes this screen from the back stack, so pressing Back on the order details
        // skips the confirmation.
        finish();
    }
}
