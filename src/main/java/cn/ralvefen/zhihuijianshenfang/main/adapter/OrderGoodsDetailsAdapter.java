/*
 * Binds the goods lines of an order-detail bean the same way OrderGoodsAdapter binds list orders.
 * It reuses the item_order_goods row layout, so a change to that layout affects both lists.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyOrderDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class OrderGoodsDetailsAdapter extends BaseRecyclerAdapter<MyOrderDetailBean.DataBean.GoodsInfoBean> {
    private Context mContext;

    public OrderGoodsDetailsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        MyOrderDetailBean.DataBean.GoodsInfoBean item = getItem(position);
        ImageView ivAvatar = holder.getImage(R.id.iv_avatar);
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvColorSize = holder.getText(R.id.tv_color_size);
        TextView tvPrice = holder.getText(R.id.tv_price);
        TextView tvCount = holder.getText(R.id.tv_count);
        // Placeholder and caching are set as default options on the RequestManager for mContext,
        // not on this single request.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.image_default))
                .load(item.imgUrl).into(ivAvatar);
        tvTitle.setText(item.goodsName);
        // With color "Red" and size "M" the row reads "颜色:Red  尺寸：M". A null field is printed as
        // "null".
        tvColorSize.setText("颜色:" + item.color + "  尺寸：" + item.size);
        // The price is appended after the yuan sign as it is, and a quantity of 3 reads "x3".
        tvPrice.setText("￥" + item.goodsPrice);
        tvCount.setText("x" + item.goodsNum);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_order_goods;
    }
}
