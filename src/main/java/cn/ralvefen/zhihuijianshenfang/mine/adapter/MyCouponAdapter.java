/*
 * Shows a list of coupons, one row per item, with the validity date and price, and styles each row
 * by its couponStatus. Items come from BaseRecyclerAdapter through getItem, and the Context is
 * kept only to resolve colour resources while binding.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCouponBean;

public class MyCouponAdapter extends BaseRecyclerAdapter<MyCouponBean.DataBean.ListBean> {

    /**
     * Used only for getResources() colour lookups in onBindViewHolder.
     */
    private Context mContext;

    public MyCouponAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_coupon;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        MyCouponBean.DataBean.ListBean listBean = getItem(position);
        holder.setText(R.id.time_tv, "有效日期：" + listBean.validityTime);
        TextView money = holder.getText(R.id.money_tv);
        // Plain string concatenation, so the price is appended after the currency sign as Java
        // prints that value, with no number formatting.
        money.setText("￥" + listBean.couponPrice + "");
        ImageView imageView = holder.getImage(R.id.title_img);
        TextView type = holder.getText(R.id.type_tv);

        // Status 0 gets the active image and an orange price. Statuses 1 and 2 both get the
        // expired image and a grey price, and differ only in their label. Any other value sets
        // nothing in this switch.
        switch (listBean.couponStatus) {
            case 0:
                imageView.setImageResource(R.mipmap.image_coupon);
                type.setText("未使用");
                money.setTextColor(mContext.getResources().getColor(R.color.color_ef611e));
                break;
            case 1:
                imageView.setImageResource(R.mipmap.image_coupon_expired);
                money.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                type.setText("已使用");
                break;
            case 2:
                type.setText("已过期");
                imageView.setImageResource(R.mipmap.image_coupon_expired);
                money.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                break;
            default:
                break;
        }
    }
}
