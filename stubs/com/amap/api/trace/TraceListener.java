// Stand-in for AMap's com.amap.api.trace.TraceListener: a plain stand-in for the trace service's callbacks.
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/** Answers of a trace query. */
public interface TraceListener {
    void onRequestFailed(int lineId, String errorInfo);

    void onTraceProcessing(int lineId, int index, List<LatLng> segment);

    void onFinished(int lineId, List<LatLng> corrected, int distance, int waitingTime);
}
