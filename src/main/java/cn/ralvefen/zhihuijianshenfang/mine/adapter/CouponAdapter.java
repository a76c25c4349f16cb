/*
 * Binds coupon rows: the validity date and the yuan-prefixed price are always filled, and
 * couponStatus picks the header image, status label and price colour.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CouponBean;

public class CouponAdapter extends BaseRecyclerAdapter<CouponBean.DataBean> {

    private Context mContext;

    public CouponAdapter(Context context){
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_coupon;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        CouponBean.DataBean data = getItem(position);
        holder.setText(R.id.time_tv,"有效日期："+data.validityTime);
        TextView moneyTv = holder.getText(R.id.money_tv);
        // The price is joined to the sign as text, so a couponPrice of 20 shows "￥20".
        moneyTv.setText("￥"+data.couponPrice);
        ImageView titleImg = holder.getImage(R.id.title_img);
        TextView type = holder.getText(R.id.type_tv);

        // Status 0 (unused) gets the normal image and coloured price; 1 (used) and 2 (expired)
        // share the expired image and grey price and differ only in the label. For any other value
        // these three views keep whatever the row showed before.
        switch (data.couponStatus){
            case 0://未使用
                titleImg.setImageResource(R.mipmap.image_coupon);
                type.setText("未使用");
                moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_ef611e));
                break;
            case 1://已使用
                titleImg.setImageResource(R.mipmap.image_coupon_expired);
                moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                type.setText("已使用");
                break;
            case 2://已过期
                type.setText("已过期");
                titleImg.setImageResource(R.mipmap.image_coupon_expired);
                moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                break;
        }
    }
}
