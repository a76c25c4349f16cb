// Stand-in for com.youth.banner.loader.ImageLoaderInterface (Banner 1.x): a small replacement written from the app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes a banner page's view and loads one image path into it. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
