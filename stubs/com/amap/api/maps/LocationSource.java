// Stand-in for AMap's com.amap.api.maps.LocationSource: a plain stand-in for the map's location-layer source.
package com.amap.api.maps;

/** Feeds the map's location layer; the map activates it when the layer is turned on. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(android.location.Location location);
    }
}
