// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch: a plain stand-in for AMap's geocoding service (a remote service);
// it answers from the small table of places it ships (StandInPlaces) and with the failure code for other addresses.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

/** Looks addresses up; the answer comes later on the main thread. */
public class GeocodeSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers CODE_AMAP_SUCCESS with the place whose city the address (or else the query's city) names,
     * and CODE_AMAP_CLIENT_UNKNOWN_ERROR with no addresses when the table has none.
     */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        StandInPlaces.Place place = StandInPlaces.find(query.getLocationName());
        if (place == null) {
            place = StandInPlaces.find(query.getCity());
        }
        final List<GeocodeAddress> addresses = new ArrayList<>();
        // At most one address; AMap's service may return several.
        if (place != null) {
            addresses.add(new GeocodeAddress(place.city, new LatLonPoint(place.latitude, place.longitude)));
        }
        final int code = place != null ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, addresses), code);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
