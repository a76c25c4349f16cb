/*
 * Dialog that lists CardBean.DataBean cards and gives the chosen one to a CallBack when pay is
 * tapped. mPosition holds the selection, and the adapter is told the same position on each item
 * tap and in setData, so the highlighted row and the returned card stay in step. Cancel only
 * dismisses.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CardBean;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.SelectMyCardAdapter;

import java.util.List;

public class SelectMyCardDiaolog extends Dialog {
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Public, so callers can reach the adapter directly.
     */
    public SelectMyCardAdapter mAdapter;
    /**
     * Index of the selected card; within this class it is set by item taps and by setData.
     */
    public int mPosition;
    private CallBack mCallBack;

    public SelectMyCardDiaolog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_select_mycard);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        DialogUtil.adjustDialogLayout(this, true, false);
        // Binding comes after setContentView so the required views exist, and before
        // initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initRecyclerView(context);
    }

    private void initRecyclerView(Context context) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SelectMyCardAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Both the field and the adapter are updated, so pay returns the row the adapter
                // shows as selected.
                mPosition = position;
                mAdapter.setPosition(position);
            }
        });
    }

    public void setData(List<CardBean.DataBean> beanList) {
        // New data resets the selection to the first card.
        mPosition = 0;
        mAdapter.setNewData(beanList);
        mAdapter.setPosition(0);
    }

    @OnClick({R.id.cancel_tv, R.id.pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.pay_tv:
                // Tapping the third row sets mPosition to 2, so getItem(2) is returned;
                // setCallBack must be called before pay is tapped because mCallBack is used
                // without a null check.
                CardBean.DataBean dataBean = mAdapter.getItem(mPosition);
                mCallBack.callBack(dataBean);
                dismiss();
                break;
        }
    }

    public interface CallBack {
        void callBack(CardBean.DataBean dataBean);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
