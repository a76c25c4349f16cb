/*
 * A multi-select list of topics. A tap flips the item's isPitchOn flag, updates its check icon,
 * and adds the item to or removes it from mSelectList. Three readers turn the selection, in tap
 * order, into output: topic ids joined by commas, topic names joined by commas, and a list of
 * SelectBean objects built from each selected topic's id and name.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.SelectBean;
import cn.ralvefen.zhihuijianshenfang.found.bean.SelectTopicBean;

import java.util.ArrayList;

public class SelectTopicAdapter extends BaseRecyclerAdapter<SelectTopicBean.DataBean> {
    public ArrayList<SelectTopicBean.DataBean> mSelectList = new ArrayList<>();

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_report;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final SelectTopicBean.DataBean item = getItem(position);
        final ImageView pitchOn = (ImageView) holder.getView(R.id.iv_pitch_on);
        TextView text = (TextView) holder.getView(R.id.tv_text);
        text.setText(item.topicName);
        // Both branches set the icon, because a recycled holder may still show another topic's
        // state.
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
                // Rebinding every row redraws the icons from each item's stored flag.
                notifyDataSetChanged();
            }
        });


    }

    // 创建话题Id以逗号分隔的字符串
    public String getAllId() {
        String ids = "";
        // For ids 4 then 7 this returns "4,7 ", with a space after the last id; with nothing
        // selected it returns "".
        for (int i = 0; i < mSelectList.size(); i++) {
            ids += mSelectList.get(i).topicId;
            if (i == mSelectList.size() - 1) {
                ids = ids + " ";
            } else {
                ids += ",";
            }
        }
        return ids;
    }

    // 创建话题名称以逗号分隔的字符串
    public String getAllName() {
        String ids = "";
        // Follows the same pattern as getAllId but with names: topics A then B give "A,B ".
        for (int i = 0; i < mSelectList.size(); i++) {
            ids += mSelectList.get(i).topicName;
            if (i == mSelectList.size() - 1) {
                ids = ids + " ";
            } else {
                ids += ",";
            }
        }
        return ids;
    }

    //   话题列表的对象转换成新的对象，
    public ArrayList<SelectBean> getSelectAllList() {
        // Builds one new SelectBean per selected topic, keeping tap order; mSelectList itself is
        // left unchanged.
        ArrayList<SelectBean> dataSelectTopicArrayList = new ArrayList<>();
        for (int i = 0; i < mSelectList.size(); i++) {
            SelectTopicBean.DataBean AllList = mSelectList.get(i);
            SelectBean selectBean = new SelectBean(AllList.topicId, AllList.topicName);
            dataSelectTopicArrayList.add(selectBean);
        }
        return dataSelectTopicArrayList;

    }

}
