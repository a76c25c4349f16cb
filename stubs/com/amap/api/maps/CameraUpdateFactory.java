// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory: a plain stand-in for the map renderer's camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Makes camera changes. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, position.zoom);
    }
}
