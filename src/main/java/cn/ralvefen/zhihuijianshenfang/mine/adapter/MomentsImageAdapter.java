/*
 * Shows one image per URL string for a post's nested grid, with a default image shown while
 * loading and full disk caching.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class MomentsImageAdapter extends BaseRecyclerAdapter<String> {

    private Context mContext;

    public MomentsImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_moments_image;
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, int index) {
        // The item is the URL itself and is passed to Glide without any check.
        String imgUrl = getItem(index);
        ImageView ivImage = (ImageView) commonHolder.getView(R.id.iv_image);
        Glide.with(mContext).load(imgUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_image)).into(ivImage);
    }

}
