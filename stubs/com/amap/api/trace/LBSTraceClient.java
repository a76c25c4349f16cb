// Stand-in for AMap's com.amap.api.trace.LBSTraceClient: a plain stand-in for AMap's trace-correction service (a remote service);
// it corrects nothing and answers the points it is given.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Trace queries; the answer comes later on the main thread. */
public class LBSTraceClient {
    public static final int TYPE_AMAP = 1;

    private static LBSTraceClient instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    /** Answers onFinished with the given points as the track and their summed length in metres; no wait time. */
    public void queryProcessedTrace(final int lineId, List<TraceLocation> locations, int coordType, final TraceListener listener) {
        // Ignores coordType and never calls onTraceProcessing, unlike AMap's client, which reports
        // segments before onFinished.
        final List<LatLng> track = new ArrayList<>();
        for (TraceLocation location : locations) {
            track.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        float distance = 0f;
        for (int i = 0; i + 1 < track.size(); i++) {
            distance += AMapUtils.calculateLineDistance(track.get(i), track.get(i + 1));
        }
        final int meters = Math.round(distance);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished(lineId, track, meters, 0);
            }
        });
    }
}
