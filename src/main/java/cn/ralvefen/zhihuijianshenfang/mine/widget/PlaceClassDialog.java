/*
 * Dialog, placed with Gravity.BOTTOM, that lists PcStoreAdInfoBean.DataBean items in a vertical
 * RecyclerView and gives the adapter's selected item to an OnClickListener when confirm is tapped.
 * The constructor inflates dialog_place_class, binds the views, then builds the list and its
 * TwinklingRefreshLayout, in that order, because both later steps use the bound fields. The
 * refresh listener and getData share the public page counter and mBeans to decide whether paging
 * advances and which finish call ends the spinner. Cancel and confirm both dismiss, but only
 * confirm calls the listener.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.PlaceClassAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.PcStoreAdInfoBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.PlaceClassBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 馆内广告
 */
public class PlaceClassDialog extends Dialog {
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.iv_btn_cancel)
    ImageButton mIvBtnCancel;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.rv_my_equipment)
    RecyclerView mRvMyEquipment;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private PlaceClassAdapter mAdapter;
    private Context mContext;
    private ArrayList<PlaceClassBean> mBeans;
    private OnClickListener mOnClickListener;

    /**
     * Page counter shared by the refresh listener and getData; onRefresh resets it to 1, and
     * getData advances it only when mBeans holds items.
     */
    public int page;

    public PlaceClassDialog(@NonNull Context context) {
        this(context, 0);
    }

    public PlaceClassDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        DialogUtil.adjustDialogLayout(this, true, false);
        setContentView(R.layout.dialog_place_class);

        // Must follow setContentView, because binding looks up each view under the window's decor
        // view and throws if a required id is missing; initRecyclerView also needs the bound
        // fields.
        ButterKnife.bind(this);
        initRecyclerView();
    }

    public void setNewData(List<PcStoreAdInfoBean.DataBean> list) {
        // Replaces the adapter's contents only; mBeans and page are not touched here, so paging
        // state does not follow what is shown.
        mAdapter.setNewData(list);
    }

    private void initRecyclerView() {
        mRvMyEquipment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PlaceClassAdapter();
        mRvMyEquipment.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRvMyEquipment, mEmptyView);

        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefresh.setHeaderView(headerView);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        // Pull-to-refresh and load-more are both switched off here, so user gestures do not reach
        // the listener below.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Requested after setOnRefreshListener so that any onRefresh it causes reaches the
        // listener that sets page to 1.
        mRefresh.startRefresh();
    }

    /**
     * Trace: at page 1 with three beans, page moves to 2 and the refresh spinner ends; a later
     * load-more at page 2 with beans moves it to 3 and ends load-more. With mBeans null or empty,
     * page stays put: refresh simply finishes, while load-more also shows the meiyougengduoshuju
     * string.
     */
    public void getData() {
        if (page == 1) {
            if (mBeans != null && mBeans.size() != 0) {
                page++;
            }
            mRefresh.finishRefreshing();
        } else {
            if (mBeans == null || mBeans.size() == 0) {
                ToastUtil.showOne(mContext, mContext.getResources().getString(R.string.meiyougengduoshuju));
            } else {
                page++;
            }
            mRefresh.finishLoadmore();
        }
    }

    @OnClick({R.id.iv_btn_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The item at the adapter's selected position is read before dismiss; the listener
                // is optional, and the dialog closes whether or not one is set.
                PcStoreAdInfoBean.DataBean selected = mAdapter.getItem(mAdapter.getSelectedPosition());
                if (mOnClickListener != null) {
                    mOnClickListener.confirm(selected);
                }
                dismiss();
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void confirm(PcStoreAdInfoBean.DataBean bean);
    }
}
