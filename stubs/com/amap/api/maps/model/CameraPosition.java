// Stand-in for AMap's com.amap.api.maps.model.CameraPosition: a plain stand-in for the map camera.
package com.amap.api.maps.model;

/** Where the camera looks: target, zoom level, tilt and bearing. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
