/*
 * Binds team-class rows. The class type decides whether the title carries a price and whether the
 * charge tag reads free or paid. The class status picks a status label, or hides the label for
 * unknown codes. The label text and time are copied straight from the item.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyTeamClassBean;

import java.text.SimpleDateFormat;

public class GroupAdapter extends BaseRecyclerAdapter<MyTeamClassBean.DataBean.ListBean> {
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_group;
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, int position) {
        MyTeamClassBean.DataBean.ListBean item = getItem(position);
        TextView titleTv = commonHolder.getText(R.id.tv_title);
        TextView tvContent = commonHolder.getText(R.id.tv_content);
        TextView tvTime = commonHolder.getText(R.id.tv_time);
        TextView accomplishTv = commonHolder.getText(R.id.tv_accomplish);
        TextView tvCharge = commonHolder.getText(R.id.tv_charge);

        // teamClassType is compared with the String "0" for a free class, and any other value
        // counts as paid. For example, a classPrice of 50 adds " ￥50" to the class name, and the
        // tag is set as selected.
        if (item.teamClassType.equals("0")) {
            titleTv.setText(item.teamClassName);
            tvCharge.setText("免费团体课");
            tvCharge.setSelected(false);
        } else {
            titleTv.setText(item.teamClassName + " ￥" + item.classPrice);
            tvCharge.setText("收费团体课");
            tvCharge.setSelected(true);
        }
        tvContent.setText(item.classLabel);
        tvTime.setText(item.classTime);
        String state = "";
        accomplishTv.setVisibility(View.VISIBLE);
        // Status codes 1 to 4 map to finished, in progress, expired and waiting to start.
        switch (item.classStatus) {
            case 1:
                state = "已完成";
                break;
            case 2:
                state = "进行中";
                break;
            case 3:
                state = "已过期";
                break;
            case 4:
                state = "待上课";
                break;
            default:
                // The view is set VISIBLE before the switch, so a recycled row hidden here
                // shows again for later valid statuses.
                accomplishTv.setVisibility(View.GONE);
                break;
        }
        // For an unknown status, the empty string is still written to the now-hidden view.
        accomplishTv.setText(state);

    }

}
