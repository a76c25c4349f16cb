/*
 * Shows a list of text labels whose highlighted look follows each item's selected flag. Normally a
 * tap flips that flag; when true is passed to the constructor, a tap removes the item instead.
 * After either change the whole list is redrawn, and then the optional listener receives the
 * tapped position. getSelectedData collects the items whose flag is currently set.
 */
package cn.ralvefen.zhihuijianshenfang.login.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.login.bean.LabelBean;

import java.util.ArrayList;

public class LabelAdapter extends BaseRecyclerAdapter<LabelBean> {

    /**
     * Read on each bind; while it is false, binding does not install the tap handler.
     */
    public boolean ableClickItem = true;
    public boolean select;
    public OnClickListener mOnClickListener;

    public LabelAdapter(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_label;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final LabelBean labelBean = getItem(position);
        TextView tvText = holder.getText(R.id.tv_text);
        LinearLayout llBg = (LinearLayout) holder.getView(R.id.ll_bg);

        tvText.setText(labelBean.getText());

        // The text and its background always get the same state, so both render as selected or
        // unselected together.
        if (labelBean.isSelected()) {
            tvText.setSelected(true);
            llBg.setSelected(true);
        } else {
            tvText.setSelected(false);
            llBg.setSelected(false);
        }

        if (ableClickItem) {

            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                    LabelBean labelBean = getItem(position);

                    if (select) {
                        // In removal mode, the position later given to the listener is the removed
                        // item's old slot.
                        delete(position);
                    } else {
                        if (labelBean.isSelected()) {
                            labelBean.setSelected(false);
                        } else {
                            labelBean.setSelected(true);
                        }
                    }

                    notifyDataSetChanged();

                    // Called after the redraw, so the listener sees the updated list.
                    if (LabelAdapter.this.mOnClickListener != null)
                        LabelAdapter.this.mOnClickListener.itemClick(position);
                }
            });
        }
    }


    public ArrayList<LabelBean> getSelectedData() {
        ArrayList<LabelBean> selecteds = new ArrayList<>();

        // Keeps list order; if the data is empty or nothing is selected, the result is an empty
        // list rather than null.
        for (LabelBean datum : getData()) {
            if (datum.isSelected())
                selecteds.add(datum);
        }

        return selecteds;
    }

    public void setOnClickListener(OnClickListener sOnClickListener) {
        this.mOnClickListener = sOnClickListener;
    }

    public interface OnClickListener {
        void itemClick(int position);
    }
}
