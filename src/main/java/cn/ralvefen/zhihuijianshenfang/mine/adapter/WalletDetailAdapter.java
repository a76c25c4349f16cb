/*
 * Shows wallet transactions with a name, a date, a payment channel and a signed amount. The sign
 * text in moneyType both prefixes the amount and picks its colour.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.WalletDetailBean;

public class WalletDetailAdapter extends BaseRecyclerAdapter<WalletDetailBean.DataBean.ListBean> {

    private Context mContext;

    public WalletDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_wallet_detail;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        WalletDetailBean.DataBean.ListBean listBean = getItem(position);
        TextView name_tv = holder.getText(R.id.name_tv);
        TextView time_tv = holder.getText(R.id.time_tv);
        TextView pay_type_tv = holder.getText(R.id.pay_type_tv);
        TextView money_tv = holder.getText(R.id.money_tv);
        // For example, moneyType "+" and money 12.5 give "+12.50". The %.2f format always keeps
        // two decimals.
        money_tv.setText(listBean.moneyType + String.format("%.2f", listBean.money));
        time_tv.setText(listBean.tradeDate);

        // tradeType 1 and 2 each have their own label. Every other value, including 0, falls to
        // the last label.
        if (listBean.tradeType == 1) {
            pay_type_tv.setText("钱包");
        } else if (listBean.tradeType == 2) {
            pay_type_tv.setText("微信支付");
        } else {
            pay_type_tv.setText("支付宝支付");
        }
        name_tv.setText(listBean.typeName);

        // Only an exact "+" gets the first colour. "-" or any other text gets the second.
        if (listBean.moneyType.equals("+")) {
            money_tv.setTextColor(mContext.getResources().getColor(R.color.color_88E2E1));
        } else {
            money_tv.setTextColor(mContext.getResources().getColor(R.color.color_F23A50));
        }
    }
}
