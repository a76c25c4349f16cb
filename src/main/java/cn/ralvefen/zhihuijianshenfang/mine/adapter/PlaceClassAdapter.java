/*
 * Lists stores by name and detailed address as a single-choice list, marking the check image of
 * the row at selectedPosition as selected. A tap stores the tapped index and rebinds every row, so
 * only one check image stays selected.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.PcStoreAdInfoBean;

public class PlaceClassAdapter extends BaseRecyclerAdapter<PcStoreAdInfoBean.DataBean> {
    /**
     * Starts at 0, so the first store shows as selected before any tap. Callers read it back
     * through getSelectedPosition.
     */
    public int selectedPosition = 0;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_place_class;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        PcStoreAdInfoBean.DataBean dataBean = getItem(position);
        ImageView imageView = holder.getImage(R.id.iv_check);
        TextView tv_title = holder.getText(R.id.tv_title);
        TextView tv_address = holder.getText(R.id.tv_address);

        if (selectedPosition == position) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }

        tv_title.setText(dataBean.storeName);
        tv_address.setText(dataBean.storeAddrDetail);

        // The listener is registered again on each bind. Its position argument comes from the base
        // adapter's click handling, not from this bind's position.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup group, CommonHolder holder, int position) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
