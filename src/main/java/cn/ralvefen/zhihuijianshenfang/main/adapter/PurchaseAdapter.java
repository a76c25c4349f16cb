package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CardBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Lists purchasable cards with name, price and a fixed card image. A tap on a row's pay button is
 * forwarded to CallBack with that card's fitCardId.
 */
public class PurchaseAdapter extends BaseRecyclerAdapter<CardBean.DataBean> {
    public CallBack mCallBack;

    private Context mContext;

    public PurchaseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_purchase;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final CardBean.DataBean bean = getItem(position);
        holder.setText(R.id.title_tv, bean.ctName);
        // The price is concatenated after the yuan sign as it is, with no formatting.
        holder.setText(R.id.money_tv, "¥" + bean.cardPrice);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.image_vip)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The load source is the bundled image_vip drawable, the same as the placeholder, so every
        // card shows that picture whatever the bean holds.
        Glide.with(mContext)
                .load(R.drawable.image_vip)
                .apply(options)
                .into(holder.getImage(R.id.head_img));
        holder.getText(R.id.pay_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value handed over is the card's fitCardId, not the row index. setCallBack
                // must be called before any tap, because mCallBack is used without a null check.
                mCallBack.callBack(bean.fitCardId);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void callBack(int position);
    }
}
