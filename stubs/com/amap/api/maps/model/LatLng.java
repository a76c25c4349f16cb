// Stand-in for AMap's com.amap.api.maps.model.LatLng: a plain stand-in; the field names match AMap's, as the app stores LatLng lists as JSON.
package com.amap.api.maps.model;

/** A point in degrees. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Unlike AMap's LatLng, no range check or wrap is applied.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
