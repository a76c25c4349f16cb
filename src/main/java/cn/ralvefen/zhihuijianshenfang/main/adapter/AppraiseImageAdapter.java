/*
 * Shows a set of images in which each item is only a URL string, loaded with Glide into
 * head_image.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AppraiseImageAdapter extends BaseRecyclerAdapter<String> {


    private Context mContext;

    public AppraiseImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView image = holder.getImage(R.id.head_image);
        String item = getItem(position);
        // Each bind sets the default options on the request manager for mContext: every form is
        // cached on disk and image_default is shown until the URL loads.
        Glide.with(mContext)
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.image_default)
                )
                .load(item)
                .into(image);

    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_image;
    }
}
