/*
 * Lists cards with a name, a price and a remote image, and marks the row at mPosition as chosen.
 * This adapter handles no taps itself: the selection is set from outside through setPosition,
 * which rebinds every row.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CardBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class SelectMyCardAdapter extends BaseRecyclerAdapter<CardBean.DataBean> {

    private int mPosition;
    private Context mContext;

    public SelectMyCardAdapter(Context context) {
        mContext = context;
    }

    /**
     * A full notifyDataSetChanged is used so that both the old and the new selected rows redraw
     * their mark.
     */
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_select_my_card;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        CardBean.DataBean listBean = getItem(position);
        holder.setText(R.id.name_tv, listBean.ctName);
        holder.setText(R.id.price_tv, listBean.cardPrice);

        // DiskCacheStrategy.ALL makes Glide keep both the downloaded source and the resized result
        // on disk, so rebinds after setPosition can reuse the cached image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(listBean.cardImgUrl)
                .apply(options)
                .into(holder.getImage(R.id.head_img));
        ImageView selectImg = holder.getImage(R.id.select_img);
        if (position == mPosition) {
            selectImg.setSelected(true);
        } else {
            selectImg.setSelected(false);
        }
    }
}
