/*
 * Shows stores with name, address and distance, and allows several to be selected at once. The
 * choice is kept on each item's isSelecter flag rather than in a separate list. Tapping select_fl
 * flips the flag and rebinds all rows, and getAllList later collects the flagged items by scanning
 * the current data.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.StoreBean;

import java.util.ArrayList;

public class AddSiteAdapter extends BaseRecyclerAdapter<StoreBean.PageBean.ListBean> {
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final StoreBean.PageBean.ListBean item = getItem(position);
        holder.setText(R.id.tv_title, item.storeName);
        holder.setText(R.id.tv_address, item.storeAddrDetail);
        // The distance is appended as it is, so 1.5 becomes "1.5km".
        holder.setText(R.id.tv_distance, item.distance + "km");
        FrameLayout selectFl = (FrameLayout) holder.getView(R.id.select_fl);
        final ImageView selectImg = holder.getImage(R.id.select_img);
        if (item.isSelecter) {
            selectImg.setSelected(true);
        } else {
            selectImg.setSelected(false);
        }
        selectFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectImg.isSelected()) {
                    item.isSelecter = false;
                } else {
                    item.isSelecter = true;
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_add_site;
    }

    /**
     * Builds a new list on each call, in data order; null or empty data gives an empty list, and
     * changing the returned list does not affect the adapter.
     */
    public ArrayList<StoreBean.PageBean.ListBean> getAllList() {
        ArrayList<StoreBean.PageBean.ListBean> allList = new ArrayList<>();
        if (getData() == null || getData().size() == 0) {
            return allList;
        }
        for (StoreBean.PageBean.ListBean listBean : getData()) {
            if (listBean.isSelecter) {
                allList.add(listBean);
            }
        }
        return allList;
    }
}
