/*
 * Shows a bottom-anchored list of the user's coupons and hands the chosen one back to whoever
 * registered a callback. The constructor inflates the layout, binds the views, starts the coupon
 * request with state "0", and then creates the list adapter. When the request succeeds, the list
 * gets a leading placeholder entry with couponId 0, followed by the returned coupons. Taps in the
 * adapter only record the choice in mBean; the choice reaches the callback only when the confirm
 * view is tapped.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.adapter.DiscoutCouponDialogAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponDialog extends Dialog {
    @BindView(R.id.affirm_tv)
    TextView mAffirmTv;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Context mContext;
    public DiscoutCouponDialogAdapter adapter;
    private CallBack mCallBack;
    public CouponBean.DataBean mBean;

    public DiscountCouponDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_pay_discountcoupon_dialog);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // window's inflated content.
        ButterKnife.bind(this);

        initData();
        initRecyclerView();
    }

    private void initData() {

        String state = "0";
        MainHttp.get().getCouponList(state, new Bean01Callback<CouponBean>() {
            @Override
            public void onSuccess(CouponBean response) {
                // A null or empty coupon list leaves the adapter untouched, so the dialog shows
                // nothing rather than a lone placeholder.
                if (response.data != null && response.data.size() != 0) {
                    // With 3 coupons returned, the adapter receives 4 entries: the placeholder at
                    // index 0, then the 3 coupons in server order.
                    List list = new ArrayList();
                    CouponBean.DataBean bean = new CouponBean.DataBean();
                    // PayTypeDialog treats couponId 0 as "no coupon", so picking this entry clears
                    // any earlier coupon choice there.
                    bean.couponId = 0;
                    bean.couponPrice = "-1F";
                    list.add(bean);
                    list.addAll(response.data);
                    adapter.setNewData(list);
                }
            }

            @Override
            public void onFailure(String error, Throwable e) {

            }
        });
    }

    private void initRecyclerView() {
        adapter = new DiscoutCouponDialogAdapter();
        adapter.setCallBack(new DiscoutCouponDialogAdapter.CallBack() {
            @Override
            public void callBack(CouponBean.DataBean bean) {
                // This keeps only the most recent choice, and it stays null until the adapter
                // reports one.
                mBean = bean;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.affirm_tv, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.affirm_tv:
                // setCallBack must be called before confirm is tapped. mBean can be null here when
                // nothing was picked, and PayTypeDialog ignores a null value.
                mCallBack.callBack(mBean);
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    public interface CallBack {
        void callBack(CouponBean.DataBean data);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

}
