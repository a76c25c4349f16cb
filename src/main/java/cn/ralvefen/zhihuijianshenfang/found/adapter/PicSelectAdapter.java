/*
 * Backs a photo-picker grid. getItemCount reports one slot past the picked images; that last slot
 * shows an add tile, while earlier slots load each image's path with Glide. setMaxPhoto sets the
 * cap. Once the picked count reaches the cap the add tile is hidden, and getRemainPhoto reports
 * how many more images fit.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;

/**
 * 九宫格图片上传
 */
public class PicSelectAdapter extends BaseRecyclerAdapter<ImageItem> {
    private Context mContext;

    public PicSelectAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing add tile; with no list, that tile is the only slot.
        if (mData != null) {
            return mData.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder commonHolder, int position) {
        ImageView imageView = commonHolder.getImage(R.id.title_image);
        // Any position beyond the last picked image is the add tile.
        if (mData.size() == 0 || mData == null || position > mData.size() - 1) {
            imageView.setImageResource(R.mipmap.ic_add_video);
        } else {
            ImageItem item = getItem(position);
            Glide.with(mContext).load(item.path).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
        // With a cap of 9 and 9 images, position 9 is the add tile and is hidden. Otherwise
        // visibility is set back to visible, since holders are recycled.
        if (mMaxPhoto == mData.size() && position == mData.size()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

    }

    private int mMaxPhoto;

    public void setMaxPhoto(int max) {

        mMaxPhoto = max;

    }

    public int getRemainPhoto() {
        // getItemCount minus the add tile is the picked count: with a cap of 9 and 4 images, the
        // count is 5 and this returns 9 - 4 = 5.
        return mMaxPhoto - (getItemCount() - 1);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_pic_select_layout;
    }
}
