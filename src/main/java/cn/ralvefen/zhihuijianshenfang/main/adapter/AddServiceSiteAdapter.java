/*
 * Shows stores with name, address and distance, and keeps a single selection by row position in
 * mPosition. A row tap stores its position, rebinds all rows so only that row's select_img is
 * selected, then reports the position through the CallBack given to setCallBack.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.StoreBean;

public class AddServiceSiteAdapter extends BaseRecyclerAdapter<StoreBean.PageBean.ListBean> {
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    public int mPosition;
    public CallBack mCallBack;

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final StoreBean.PageBean.ListBean item = getItem(position);
        holder.setText(R.id.tv_title, item.storeName);
        holder.setText(R.id.tv_address, item.storeAddrDetail);
        holder.setText(R.id.tv_distance, item.distance + "km");
        FrameLayout selectFl = (FrameLayout) holder.getView(R.id.select_fl);
        ImageView selectImg = holder.getImage(R.id.select_img);
        if (mPosition == position) {
            selectImg.setSelected(true);
        } else {
            selectImg.setSelected(false);
        }
        // Runs on every bind and installs the same handler each time; setCallBack must be called
        // before the first tap, because mCallBack is called without a null check.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                mPosition = position;
                notifyDataSetChanged();
                mCallBack.callBack(position);
            }
        });


    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_add_site;
    }

    public interface CallBack {
        void callBack(int position );
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
