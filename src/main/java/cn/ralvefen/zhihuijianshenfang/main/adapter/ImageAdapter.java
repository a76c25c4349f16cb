/*
 * Shows a list of image URL strings, loading each one with Glide into the row's head_image view,
 * bound to the Context given to the constructor.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;

    public ImageAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_image;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        // The item string is passed to Glide unchanged, so each entry must be a URL or path Glide
        // can resolve.
        String imgurl = getItem(position);
        // The placeholder shows while the image loads. DiskCacheStrategy.ALL keeps both the source
        // data and the center-cropped result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(imgurl)
                .apply(options)
                .into(holder.getImage(R.id.head_image));
    }
}
