// Stand-in for AMap's com.amap.api.maps.model.Marker: a plain stand-in for a marker on the map.
package com.amap.api.maps.model;

/** A marker the map holds. */
public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
