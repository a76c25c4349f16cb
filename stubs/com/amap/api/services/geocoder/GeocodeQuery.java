// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeQuery: a plain stand-in for a query to AMap's geocoding service.
package com.amap.api.services.geocoder;

/** An address to look up, with the city to look in. */
public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
