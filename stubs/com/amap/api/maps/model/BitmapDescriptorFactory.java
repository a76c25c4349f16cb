// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory: a plain stand-in for map icons.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** Makes marker icons. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
