/*
 * Shows a post's topics one per row, appending "、" to every name except the last so the rows read
 * as a separated list.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.DYbean;

public class TopicAdapter extends BaseRecyclerAdapter<DYbean.DataBean.DynamicInfoBean.TopicListBean> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_topic;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        DYbean.DataBean.DynamicInfoBean.TopicListBean topicDataBean = getItem(position);
        holder.setText(R.id.title_tv, topicDataBean.topicName);
        // For topics A, B and C the rows read "A、", "B、" and "C".
        if (position != mData.size() - 1) {
            holder.setText(R.id.title_tv, topicDataBean.topicName + "、");
        } else {
            holder.setText(R.id.title_tv, topicDataBean.topicName);
        }
    }
}
