/*
 * Binds store entries to shop rows: name, detailed address, distance and a store photo loaded by
 * Glide with the constructor's Context.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.StoreBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class MainShopAdapter extends BaseRecyclerAdapter<StoreBean.PageBean.ListBean> {

    private Context mContext;

    public MainShopAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_main_shop;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        StoreBean.PageBean.ListBean bean = getItem(position);
        holder.setText(R.id.shop_name_tv, bean.storeName);
        holder.setText(R.id.shop_address_tv, bean.storeAddrDetail);
        // The distance is concatenated as it is with a "km" suffix, so 1.5 becomes "1.5km" with no
        // rounding or unit conversion.
        holder.setText(R.id.distance_tv, bean.distance + "km");
        // The shop placeholder stays visible while storeImgUrl loads. DiskCacheStrategy.ALL caches
        // both the source and the center-cropped result.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_shop)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(bean.storeImgUrl)
                .apply(options)
                .into(holder.getImage(R.id.head_img));
    }
}
