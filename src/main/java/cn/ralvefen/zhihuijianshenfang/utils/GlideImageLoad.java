/*
 * Adapts Glide to the banner library's ImageLoader: it loads whatever path object the banner
 * supplies straight into the given ImageView.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoad extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
