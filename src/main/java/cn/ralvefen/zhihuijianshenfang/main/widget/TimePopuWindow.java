/*
 * Drop-down PopupWindow anchored below a given FrameLayout that shows a vertical list of strings
 * and reports the tapped index. Construction both builds and shows the window, dimming the host
 * Activity to half alpha, and the dismiss listener restores full alpha. Items are supplied later
 * through setNewData and setSelector marks an index; tapping an item marks it, calls the callback
 * and closes the window. The context must be an Activity, since the dimming casts it to one.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.TimePopuAdapter;

import java.util.ArrayList;

public class TimePopuWindow {

    private Context mContext;
    public CallBack mCallBack;
    private RecyclerView mRecyclerView;
    public TimePopuAdapter mAdapter;
    public PopupWindow mPopupWindow;

    public TimePopuWindow(Context context, FrameLayout frameLayout) {

        mContext = context;
        // Showing happens inside the constructor, so the window is already on screen when callers
        // add data and the callback.
        showPopu(context, frameLayout);
    }

    public void showPopu(Context context, FrameLayout frameLayout) {

        View view = View.inflate(context, R.layout.popu_time, null);
        mPopupWindow = new PopupWindow(view, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(view);//设置布局

        mPopupWindow.setFocusable(true);//点击空白处时，隐藏掉pop窗口
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));//设置背景透明

        //添加出现窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by an outside tap or an item click, undoing the
                // dimming applied in showPopu.
                setBackgroundAlpha(1f);
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        //在锚点下方显示
        mPopupWindow.showAsDropDown(frameLayout);
        // The adapter is created after showAsDropDown, so the list stays empty until setNewData is
        // called.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mAdapter = new TimePopuAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                mAdapter.setPosition(position);
                // mCallBack must be set before the first tap; the window closes after the callback
                // returns.
                mCallBack.callBack(position);
                mPopupWindow.dismiss();
            }
        });
    }

    public void setNewData(ArrayList<String> data) {
        mAdapter.setNewData(data);
    }

    public void setSelector(int position) {
        mAdapter.setPosition(position);
        // A full refresh redraws both the previously and newly selected rows.
        mAdapter.notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void callBack(int position);
    }

    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole Activity window: 0.5f dims it while the popup is open and
        // 1f restores it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
