/*
 * Backs a photo picker grid whose last item is normally a blank ImageItem with a null path, drawn
 * as an add-picture button. The constructor adds that blank item, setPhotoData inserts photos
 * ahead of it, and getRemainPhoto and the bind logic both count against the limit from
 * setMaxPhoto, assuming the blank item is last.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class MultiPhotoAdapter extends BaseRecyclerAdapter<ImageItem> {
    private Context mContext;
    private RequestOptions mRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    private int mMaxPhoto;

    public MultiPhotoAdapter(Context context) {
        mContext = context;

        addFakeData();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_multi_photo;
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, int position) {
        ImageItem imageItem = getItem(position);
        String imgUrl = imageItem.path;
        ImageView imageView = (ImageView) commonHolder.getView(R.id.image_view);
        if (imgUrl != null) {
            Glide.with(mContext).load(imgUrl).apply(mRequestOptions).into(imageView);
        } else {
            Glide.with(mContext).load(R.mipmap.add_picture).apply(mRequestOptions).into(imageView);
        }
        // The limit defaults to 0 until setMaxPhoto runs. At the limit, the blank item sits at
        // index mMaxPhoto and is hidden: with a limit of 9 and nine photos, index 9 is hidden.
        if (position == mMaxPhoto) {
            imageView.setVisibility(View.GONE);
        } else if (position < mMaxPhoto) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public int getMaxPhoto() {
        return mMaxPhoto;
    }

    public void setMaxPhoto(int maxPhoto) {
        mMaxPhoto = maxPhoto;
    }

    public void setPhotoData(List<ImageItem> photoList) {
        if (photoList != null) {
            for (ImageItem photo : photoList) {
                // Each photo goes just before the last item, so photos keep their order and the
                // blank item stays at the end.
                mData.add(getItemCount() - 1, photo);
            }
        }

        notifyDataSetChanged();
    }

    public void addFakeData() {
        ImageItem fakePhoto = new ImageItem();
        addData(fakePhoto);
    }

    public void deleteFakeData() {
        // Removes whatever item is last, which is the blank item only while that ordering holds.
        delete(getItemCount() - 1);
    }

    public int getRemainPhoto() {
        // The minus one leaves out the blank item: a limit of 9 with three photos gives a count of
        // 4, so 9 - 3 = 6 remain.
        return mMaxPhoto - (getItemCount() - 1);
    }

}
