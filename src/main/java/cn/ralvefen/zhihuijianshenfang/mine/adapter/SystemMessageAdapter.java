/*
 * Binds each system message to a row that shows its time and its content text, both exactly as the
 * bean returns them.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.SystemMessageBean;

import java.text.SimpleDateFormat;

public class SystemMessageAdapter extends BaseRecyclerAdapter<SystemMessageBean> {

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_system_message;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // getView returns a general view, so each one is cast to TextView. The layout must use
        // TextViews for these ids.
        SystemMessageBean systemMessageBean = getItem(position);
        ((TextView) holder.getView(R.id.tv_time)).setText(systemMessageBean.getTime());
        ((TextView) holder.getView(R.id.tv_content)).setText(systemMessageBean.getContent());
    }
}
