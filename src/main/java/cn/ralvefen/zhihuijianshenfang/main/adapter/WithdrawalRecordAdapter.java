/*
 * Lists a coach's withdrawal records. Each row has the fixed title 提现, the formatted creation
 * time, the amount and a status label chosen by status.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachWithdrawRecordBean;

import java.text.SimpleDateFormat;

/**
 * 提现记录adapter
 */

public class WithdrawalRecordAdapter extends BaseRecyclerAdapter<CoachWithdrawRecordBean.DataBean.ListBean> {
    /**
     * All rows share one formatter. Its pattern has a space after the colon, so a time of 14:05 is
     * printed as 14: 05.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH: mm");


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_withdrawal_record;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        CoachWithdrawRecordBean.DataBean.ListBean item = getItem(position);
        holder.setText(R.id.name_tv, "提现");
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds, so createTime
        // has to be one of those.
        holder.setText(R.id.time_tv, mSimpleDateFormat.format(item.createTime));
        holder.setText(R.id.money_tv, item.money);
        TextView typeText = (TextView) holder.getText(R.id.type_tv);
        // Status 1 means under review, 2 review failed, 3 completed, 4 withdrawal in progress and
        // 5 withdrawal failed. Any other value leaves the label unchanged.
        switch (item.status){
            case 1:
                typeText.setText("审核中");
                break;
            case 2:
                typeText.setText("审核失败");
                break;
            case 3:
                typeText.setText("已完成");
                break;
            case 4:
                typeText.setText("提现中");
                break;
            case 5:
                typeText.setText("提现失败");
                break;
        }



    }


}
