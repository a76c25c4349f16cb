/*
 * A bottom dialog for choosing one of three payment options and confirming it. The constructor
 * inflates the layout, preselects the balance item and wires the listeners; each item's click
 * handler marks itself selected, clears the other two and sets mPayType to 1, 2 or 3. Confirm
 * closes the dialog and reports mPayType to OnSelectedPayWayListener, while setPrice fills the
 * price text.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;

public class SelectPayWayDialog extends Dialog {

    private Context mContext;
    private TextView mBtnCancel;
    private TextView mTvConfirm;
    public PayTypeView mItemBalancePay;
    public PayTypeView mItemWeixinPay;
    public PayTypeView mItemaliPay;

    /**
     * Code of the chosen item: 1 for mItemBalancePay, 2 for mItemWeixinPay, 3 for mItemaliPay; it
     * starts at 1 to match the preselected balance item.
     */
    public int mPayType = 1;
    private TextView mTvPrice;

    public SelectPayWayDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The dialog is always built with R.style.CommonDialogStyle.
     */
    public SelectPayWayDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;

        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);

        // The views are looked up only after the content view is set, since findViewById searches
        // the inflated layout.
        setContentView(R.layout.dialog_select_pay_way);

        mBtnCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvPrice = findViewById(R.id.tv_price);
        mItemBalancePay = findViewById(R.id.item_balance_pay);
        mItemWeixinPay = findViewById(R.id.item_weixin_pay);
        mItemaliPay = findViewById(R.id.item_ali_pay);

        // The preselected item and mPayType are set together so the shown selection and the
        // reported code agree from the start.
        mItemBalancePay.setSelectType(true);
        mPayType = 1;

        setListener();
    }

    private void setListener() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes even with no listener; with one, it receives the current code
                // after dismiss.
                dismiss();
                if (mListener != null) mListener.selectPayWay(mPayType);
            }
        });

        // Each item handler selects itself and clears the other two, so exactly one item shows as
        // selected and mPayType always matches it.
        mItemBalancePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemBalancePay.setSelectType(true);
                mItemWeixinPay.setSelectType(false);
                mItemaliPay.setSelectType(false);
                mPayType = 1;
            }
        });

        mItemWeixinPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemBalancePay.setSelectType(false);
                mItemWeixinPay.setSelectType(true);
                mItemaliPay.setSelectType(false);
                mPayType = 2;
            }
        });

        mItemaliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemBalancePay.setSelectType(false);
                mItemWeixinPay.setSelectType(false);
                mItemaliPay.setSelectType(true);
                mPayType = 3;
            }
        });
    }

    /**
     * The price string is shown as given after a yuan sign, with no formatting or checks.
     */
    public void setPrice(String price) {
        mTvPrice.setText("￥"+price);
    }

    public void setOnSelectedPayWayListener(OnSelectedPayWayListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the pay code on confirm; cancel never calls it.
     */
    public OnSelectedPayWayListener mListener;
    public interface OnSelectedPayWayListener{
        void selectPayWay(int payType);
    }
}
