// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult: a plain stand-in for an answer of AMap's geocoding service.
package com.amap.api.services.geocoder;

import java.util.List;

/** The addresses found for a query. */
public class GeocodeResult {
    private final GeocodeQuery query;
    private final List<GeocodeAddress> geocodeAddressList;

    public GeocodeResult(GeocodeQuery query, List<GeocodeAddress> geocodeAddressList) {
        this.query = query;
        this.geocodeAddressList = geocodeAddressList;
    }

    public GeocodeQuery getGeocodeQuery() {
        return query;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
