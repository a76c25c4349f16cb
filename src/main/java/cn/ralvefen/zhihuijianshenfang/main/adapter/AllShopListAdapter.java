/*
 * Binds each store's name, address and distance, with a km suffix, into item_all_shop rows, and
 * has no selection or click handling of its own.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.AllShopBean;

public class AllShopListAdapter extends BaseRecyclerAdapter<AllShopBean.PageBean.ListBean> {


    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvAddress = holder.getText(R.id.tv_address);
        TextView tvDistance = holder.getText(R.id.tv_distance);
        AllShopBean.PageBean.ListBean item = getItem(position);

        tvTitle.setText(item.storeName);
        tvAddress.setText(item.storeAddrDetail);
        // The distance is concatenated without formatting, so 0.5 shows as "0.5km".
        tvDistance.setText(item.distance + "km");

    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_all_shop;
    }
}
