/*
 * Binds points-detail rows with a date, an amount and a type label; detailType chooses both the
 * label and the amount colour.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.PointsExchangeBean;

public class CreditsExchangeDetailAdapter extends BaseRecyclerAdapter<PointsExchangeBean.DataBean> {

    private Context mContext;

    public CreditsExchangeDetailAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_creditsexchangedetail;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        PointsExchangeBean.DataBean data = getItem(position);
        holder.setText(R.id.time_tv,data.exchangeDate);
        TextView moneyTv = holder.getText(R.id.money_tv);
        // A zero amount is shown bare as "0". Any other amount has moneyType joined in front as
        // text, so a moneyType of "+" with an amount of 30 shows "+30".
        if(data.exchangeMoney==0){
            moneyTv.setText(""+data.exchangeMoney);
        }else {
            moneyTv.setText(data.moneyType+data.exchangeMoney);
        }

        // Type 1 labels the row as exercise points and type 2 as a points exchange, each with its
        // own amount colour.
        switch (data.detailType){
            case 1:// 运动积分
                moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_88E2E1));
                holder.setText(R.id.name_tv,"运动积分");
                break;
            case 2:// 积分兑换
                moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_F23A50));
                holder.setText(R.id.name_tv,"积分兑换");
                break;
        }
    }
}
