// Stand-in for AMap's com.amap.api.trace.TraceLocation: a plain stand-in for a point sent to AMap's trace service.
package com.amap.api.trace;

/** A recorded fix. */
public class TraceLocation {
    private final double latitude;
    private final double longitude;
    /**
     * Speed, bearing and time lack getters here, unlike AMap's class.
     */
    private final float speed;
    private final float bearing;
    private final long time;

    public TraceLocation(double latitude, double longitude, float speed, float bearing, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.bearing = bearing;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
