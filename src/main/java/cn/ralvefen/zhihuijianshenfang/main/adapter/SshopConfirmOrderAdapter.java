/*
 * Binds each shopping-cart entry on the order confirmation screen to one row. Each row shows the
 * goods name, a spec line joining color, size and style, a price prefixed with ¥, a quantity
 * prefixed with x, and a product image loaded by Glide; rows read their data through the base
 * adapter's getItem.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShoppingCartBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 *商城确认订单adapter
 */

public class SshopConfirmOrderAdapter extends BaseRecyclerAdapter<ShoppingCartBean.DataBean> {
    private Context mContext;

    public SshopConfirmOrderAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_sshop_confirm_order;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ShoppingCartBean.DataBean item = getItem(position);

        holder.setText(R.id.title_tv, item.goodsName);
        // The three fields are joined with slashes whatever their values, so red, L and slim
        // become red/L/slim.
        holder.setText(R.id.specification_tv, item.color + "/" + item.size + "/" + item.style);
        holder.setText(R.id.money_tv, String.valueOf("¥" + item.price));
        holder.setText(R.id.number_tv,String.valueOf("x" + item.goodsNum));



        // Glide shows img_default until the picture arrives, center-crops it, and caches both the
        // fetched source and the resized result on disk.
        Glide.with(mContext)
                .load(item.goodsImgUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_default)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))

                .into(holder.getImage(R.id.head_img));

    }
}
