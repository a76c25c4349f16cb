// Stand-in for AMap's com.amap.api.location.AMapLocationListener: a plain stand-in for the location service's callback.
package com.amap.api.location;

/** Gets each fix or error, on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
