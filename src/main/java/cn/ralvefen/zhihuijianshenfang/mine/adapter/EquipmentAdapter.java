/*
 * Binds equipment rows, copying each item's getName and getNum into the row's two text views, with
 * no listeners or extra state.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.EquipmentBean;

public class EquipmentAdapter extends BaseRecyclerAdapter<EquipmentBean> {

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_equipment;
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, int position) {
        final EquipmentBean item = getItem(position);
        TextView tvName = commonHolder.getText(R.id.tv_name);
        TextView tvNum = commonHolder.getText(R.id.tv_num);
        tvName.setText(item.getName());
        // The count goes to setText unchanged, without any formatting or prefix.
        tvNum.setText(item.getNum());
    }

}
