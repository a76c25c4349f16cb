/*
 * Shows each image URL of a post as one cell in the grid built by UserInfoScanAdapter. Glide loads
 * the image and caches both the fetched and the resized image on disk.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class UserInfoScanItemAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;

    public UserInfoScanItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_userinfoscanitem;
    }


    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // Each item is the URL string itself. No placeholder is set, so the cell shows no image
        // until the load completes.
        String item = getItem(position);
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.head_img));
    }
}
