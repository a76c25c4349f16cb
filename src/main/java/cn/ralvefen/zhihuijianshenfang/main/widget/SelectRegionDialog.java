/*
 * Bottom-anchored dialog that lists Area items in a vertical RecyclerView and reports the one the
 * user confirms. The constructor applies the shared dialog style, window layout and gravity,
 * inflates the layout, finds the cancel button, the confirm text and the list, then builds the
 * adapter and wires both clicks, so setData and setOnSelectedBeanListener can be called any time
 * after construction. Confirm dismisses the dialog and, when a listener is set, passes it the
 * adapter item at the adapter's selected position; cancel only dismisses.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.adapter.RegionListAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.Area;

import java.util.List;

public class SelectRegionDialog extends Dialog {
    public OnSelectedBeanListener mListener;
    public RegionListAdapter mRegionListAdapter;
    private Context mContext;
    private ImageButton mBtnCancel;
    private TextView mTvConfirm;

    public SelectRegionDialog(@NonNull Context context) {
        // Delegates with theme id 0; the two-argument constructor does not use the id and always
        // applies CommonDialogStyle.
        this(context, 0);
    }

    public SelectRegionDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        // The views below must be looked up after setContentView, since findViewById finds nothing
        // before the layout is set.
        setContentView(R.layout.dialog_select_region);
        mBtnCancel = (ImageButton) findViewById(R.id.iv_btn_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initRecyclerView(recyclerView);
        setListener();
    }

    private void setListener() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first and the selection is read afterwards from the
                // adapter, which still holds its list.
                dismiss();
                if (mListener!=null){
                    // Selection state lives in the adapter, so the reported Area is the item at
                    // getSelectedPosition at the moment confirm is tapped.
                    mListener.selectBean(mRegionListAdapter.getItem(mRegionListAdapter.getSelectedPosition()));
                }

            }
        });
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        mRegionListAdapter = new RegionListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(mRegionListAdapter);
    }

    public void setData(List<Area> list) {
        // Replaces the list shown; confirm later reads from this same adapter instance.
        mRegionListAdapter.setNewData(list);
    }

    public interface OnSelectedBeanListener {
        void selectBean(Area itemBean);
    }

    public void setOnSelectedBeanListener(OnSelectedBeanListener listener) {
        mListener = listener;
    }
}
