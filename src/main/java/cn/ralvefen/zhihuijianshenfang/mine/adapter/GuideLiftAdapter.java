/*
 * Shows a list of names with one highlighted row. setPosition stores the chosen index and rebinds
 * every row, and each bind marks a row selected only when its index matches.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ApparatusAndActionBean;

public class GuideLiftAdapter extends BaseRecyclerAdapter<ApparatusAndActionBean.PageBean.ListBean> {
    /**
     * Defaults to 0, so the first row is highlighted until setPosition is called.
     */
    private int mPosition;

    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_guidelift;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ApparatusAndActionBean.PageBean.ListBean itemData = getItem(position);
        TextView contextTv = holder.getText(R.id.context_tv);
        if (!TextUtils.isEmpty(itemData.atName)) {
            contextTv.setText(itemData.atName);
        }
        // When both names are non-empty, gtName is set last, so it is the text the row shows.
        if (!TextUtils.isEmpty(itemData.gtName)) {
            contextTv.setText(itemData.gtName);
        }
        if (mPosition == position) {
            contextTv.setSelected(true);
        } else {
            contextTv.setSelected(false);
        }

    }
}
