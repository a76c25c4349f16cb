/*
 * Lists coach course orders with creation time, status label, class name, unit price, quantity and
 * image. One SimpleDateFormat, built in the constructor, formats every row's createdDate. Status
 * codes 0 to 4 map to fixed Chinese labels. The image loads through Glide with a placeholder,
 * center crop and full disk caching.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachOrderBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;

public class CoachOrderAdapter extends BaseRecyclerAdapter<CoachOrderBean.DataBean.ListBean> {
    private Context mContext;
    private SimpleDateFormat mSimpleDateFormat;

    public CoachOrderAdapter(Context context) {
        // The pattern keeps a space after the colon, so 9:05 renders as "09: 05". The default
        // locale and time zone apply.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH: mm");
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        CoachOrderBean.DataBean.ListBean listBean = getItem(position);
        // Long.valueOf turns createdDate into a Long, which format reads as milliseconds since the
        // epoch.
        holder.setText(R.id.time_tv, mSimpleDateFormat.format(Long.valueOf(listBean.createdDate)));

        // A status outside 0 to 4 leaves type_tv unset, so a recycled row keeps its previous
        // label.
        switch (listBean.status) {
            case 0:
                holder.setText(R.id.type_tv, "待付款");
                break;
            case 1:
                holder.setText(R.id.type_tv, "已付款");
                break;
            case 2:
                holder.setText(R.id.type_tv, "已完成");
                break;
            case 3:
                holder.setText(R.id.type_tv, "待评价");
                break;
            case 4:
                holder.setText(R.id.type_tv, "已取消");
                break;
        }

        holder.setText(R.id.name_tv, listBean.className);
        holder.setText(R.id.price_tv, "¥" + listBean.price);
        // Quantity is prefixed with "x"; for example buyCount 2 shows "x2".
        holder.setText(R.id.number_tv, "x" + listBean.buyCount);

        Glide.with(mContext)
                .load(listBean.imgUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_default)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.head_img));

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_coach_order;
    }
}
