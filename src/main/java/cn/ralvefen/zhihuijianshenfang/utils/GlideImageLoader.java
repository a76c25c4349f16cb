/*
 * Loads the image picker's pictures through Glide: thumbnails show a placeholder while loading,
 * previews show none, and both keep what they fetch in Glide's disk cache.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.app.Activity;
import android.widget.ImageView;

import cn.ralvefen.zhihuijianshenfang.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * The image picker's loader: shows local pictures and previews through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Tied to the activity, so Glide drops the load when that activity is destroyed.
        Glide.with(activity)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * Does nothing, so the picker's clear call leaves Glide's memory cache as it is.
     */
    @Override
    public void clearMemoryCache() {
    }
}
