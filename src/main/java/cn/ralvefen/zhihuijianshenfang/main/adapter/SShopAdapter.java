/*
 * Binds goods list items to the adapter_sshop row. The title joins name and color with a space,
 * the price gets a leading yuan sign, and the picture loads through Glide with a placeholder,
 * center crop and caching of all data on disk.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopChildGoodsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class SShopAdapter extends BaseRecyclerAdapter<ShopChildGoodsBean.DataBean.ListBean> {
    private Context mContext;

    public SShopAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_sshop;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ShopChildGoodsBean.DataBean.ListBean listBean = getItem(position);
        // For example, name "Shoe" and color "Red" give "Shoe Red". A null field prints as "null"
        // through string concatenation.
        holder.setText(R.id.title_tv, listBean.name + " " + listBean.color);
        holder.setText(R.id.money_tv, "¥" + listBean.price);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(listBean.imgUrl).apply(options).into(holder.getImage(R.id.head_img));
    }
}
