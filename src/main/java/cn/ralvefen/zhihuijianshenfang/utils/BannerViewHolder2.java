/*
 * Gives MZBanner one page per image URL: createView inflates item_banners and keeps its ImageView,
 * then onBind loads the URL into that view through Glide and sets a click that passes the bound
 * position to the optional listener. The two calls share mImageView, so onBind always fills the
 * view that createView made last on this holder.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.zhihuijianshenfang.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * Banner page holder like BannerViewHolder, but with a plain full-size image (item_banners) for
 * goods and post pictures. Reports which position was tapped.
 */
public class BannerViewHolder2 implements MZViewHolder<String> {

    /**
     * Null until createView runs, so calling onBind before createView would fail on it.
     */
    private ImageView mImageView;
    private Context mContext;
    public OnViewClickListener mOnViewClickListener;

    public BannerViewHolder2(Context context) {
        mContext = context;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banners, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, final int position, String data) {
        Glide.with(mContext)
                .load(data)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_placeholder_banner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mImageView);
        // A null listener makes the tap do nothing.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    // position is the one captured when this page was bound.
                    mOnViewClickListener.onClick(position);
                }
            }
        });
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }
}
