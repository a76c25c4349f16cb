// Stand-in for AMap's com.amap.api.maps.CameraUpdate: a plain stand-in for the map renderer's camera change.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A change to the camera: either a new zoom level or a whole new position. */
public final class CameraUpdate {
    private final CameraPosition position;
    private final float zoom;

    CameraUpdate(CameraPosition position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
    }
}
