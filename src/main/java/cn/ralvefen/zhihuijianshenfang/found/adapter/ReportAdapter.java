/*
 * A multi-select list of report reasons. Each row shows a reason name and a check icon that
 * mirrors the item's isPitchOn flag. A tap flips that flag and adds the item to, or removes it
 * from, mSelectList. getAllId then joins the reportType of the selected items in the order they
 * were tapped.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.ReportBean;

import java.util.ArrayList;

public class ReportAdapter extends BaseRecyclerAdapter<ReportBean.DataBean> {
    public ArrayList<ReportBean.DataBean> mSelectList = new ArrayList<>();

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_report;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final ReportBean.DataBean item = getItem(position);
        final ImageView pitchOn = (ImageView) holder.getView(R.id.iv_pitch_on);
        TextView text = (TextView) holder.getView(R.id.tv_text);
        text.setText(item.reportName);
        // Both branches set the icon, because a recycled holder may carry another item's state.
        if (item.isPitchOn) {
            pitchOn.setSelected(true);
        } else {
            pitchOn.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isPitchOn) {
                    pitchOn.setSelected(false);
                    item.isPitchOn = false;
                    mSelectList.remove(item);
                } else {
                    pitchOn.setSelected(true);
                    item.isPitchOn = true;
                    mSelectList.add(item);
                }
                // Every row is rebound; since the flag is stored on the item itself, the redrawn
                // icons stay consistent with mSelectList.
                notifyDataSetChanged();
            }
        });


    }

    // 创建一个以逗号分隔的字符串
    public String getAllId() {
        // For selected types 3 then 5 this returns "3,5"; with nothing selected it returns "".
        String ids = "";
        for (int i = 0; i < mSelectList.size(); i++) {

            ids += mSelectList.get(i).reportType;

            // Only the last entry skips the trailing comma.
            if (i == mSelectList.size() - 1) {
                ids = ids + "";
            } else {
                ids += ",";
            }
        }
        return ids;
    }
}
