// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeAddress: a plain stand-in for an answer of AMap's geocoding service.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** A found address: its city and point. */
public class GeocodeAddress {
    private final String city;
    private final LatLonPoint latLonPoint;

    public GeocodeAddress(String city, LatLonPoint latLonPoint) {
        this.city = city;
        this.latLonPoint = latLonPoint;
    }

    public String getCity() {
        return city;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
