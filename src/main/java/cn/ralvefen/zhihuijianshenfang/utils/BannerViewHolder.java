/*
 * Supplies each page view for an MZBanner that shows image URLs. createView inflates the item
 * layout and keeps its image view. onBind loads the given URL into that view with Glide and
 * reports taps by page position to an optional OnViewClickListener.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.ralvefen.zhihuijianshenfang.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BannerViewHolder implements MZViewHolder<String> {

    private RoundRectImageView mImageView;
    private Context mContext;
    public OnViewClickListener mOnViewClickListener;

    public BannerViewHolder(Context context){
        mContext = context;

    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        // onBind draws into this field, so createView must run before onBind on the same holder.
        mImageView = (RoundRectImageView) view.findViewById(R.id.banner_image);
        return view;
    }
    @Override
    public void onBind(Context context, final int position, String data) {
        // 数据绑定

        Glide.with(mContext)
                .load(data)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_placeholder_banner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mImageView);

        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks. If none is set, taps do nothing.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onClick(position);
                }
            }
        });

    }

    public interface OnViewClickListener {
        void onClick(int position);
    }
}
