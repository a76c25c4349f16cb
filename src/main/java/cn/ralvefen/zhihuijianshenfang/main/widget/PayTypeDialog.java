/*
 * Bottom-anchored payment sheet offering two fixed payment options and an optional coupon picker.
 * The constructor fills the option list, attaches the adapter, and builds a child
 * DiscountCouponDialog whose result updates the coupon label and the displayed amount. The caller
 * should set the base amount with setTextMoney before a coupon is picked, because the discount is
 * subtracted from mMoney. Confirm reports the selected option index and coupon id through the
 * registered callback and then dismisses the sheet.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.adapter.PayTypeDialogAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CouponBean;

import java.util.ArrayList;

public class PayTypeDialog extends Dialog {

    @BindView(R.id.affirm_tv)
    TextView mAffirmTv;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_fl)
    FrameLayout mSelectFl;
    @BindView(R.id.select_tv)
    TextView mSelectTv;
    private Context mContext;
    private CallBack mCallBack;
    /**
     * Index into mList. It starts at 0, so the first option counts as selected until the adapter
     * reports a tap.
     */
    public int mPosition;
    private ArrayList<String> mList;
    private DiscountCouponDialog dialog;
    /**
     * Holds 0 when no coupon is applied, which matches the placeholder entry in the coupon dialog.
     */
    public int mCouponId;
    public double mMoney;

    public PayTypeDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_pay_type);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        ButterKnife.bind(this);

        initData();
        initRecyclerView();
        // The coupon dialog is built here, so its coupon request starts as soon as this sheet is
        // constructed rather than when the coupon row is tapped.
        initDiscountCouponDialog();
    }


    private void initData() {
        mList = new ArrayList<>();
        mList.add("余额支付");
        mList.add("支付宝支付");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        PayTypeDialogAdapter adapter = new PayTypeDialogAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(mList);
        adapter.setCallBack(new PayTypeDialogAdapter.CallBack() {
            @Override
            public void callBack(int position) {
                mPosition = position;
            }
        });
    }


    @OnClick({R.id.affirm_tv, R.id.cancel_tv,R.id.select_fl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.affirm_tv:
                // setCallBack must have been called first. The amount shown after a coupon is
                // applied is not passed on; only the index and the coupon id are.
                mCallBack.callBack(mPosition,mCouponId);
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.select_fl:
                // Reuses the single coupon dialog built in the constructor, so its loaded list and
                // its last choice persist between openings.
                dialog.show();
                break;
        }
    }

    /**
     * 选择优惠券
     */
    private void initDiscountCouponDialog() {
        dialog = new DiscountCouponDialog(mContext);
        dialog.setCallBack(new DiscountCouponDialog.CallBack() {
            @Override
            public void callBack(CouponBean.DataBean data) {
                // A confirm with no coupon chosen arrives as null and leaves both the label and
                // the amount unchanged.
                if (data != null) {
                    mCouponId = data.couponId;
                    if (data.couponId == 0) {
                        mSelectTv.setText("请选择");
                        mMoneyTv.setText("¥" + mMoney);
                    } else {
                        mSelectTv.setText(data.getCouponStr());
                        // With mMoney 30 and couponPrice "10", this shows ¥20.0. With couponPrice
                        // "50", the result -20 is clamped to 0 and shows ¥0.0. A couponPrice that
                        // does not parse as a number throws here.
                        double price = mMoney - Double.valueOf(data.couponPrice);
                        if (price < 0) {
                            price = 0;
                        }
                        mMoneyTv.setText("¥" + price);
                    }
                }
            }
        });
    }

    public interface CallBack {
        void callBack(int position, int couponId);
    }


    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setTextMoney(double money) {
        // This only records the base amount; a coupon already applied is not re-subtracted until
        // another coupon is confirmed. For example, 25 displays as ¥25.0.
        mMoney = money;
        mMoneyTv.setText("¥" + String.valueOf(mMoney));
    }

    public void setVisibility() {
        // Hides the coupon row so it cannot be opened. mCouponId keeps its current value, which is
        // 0 if no coupon was ever chosen.
        mSelectFl.setVisibility(View.GONE);
    }
}
