// Stand-in for AMap's com.amap.api.maps.MapView: a plain stand-in for a map renderer (the real one is native code); it draws nothing and keeps the map state.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty frame whose AMap keeps markers, polylines and camera; getMap() works from the constructor on. */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MapView(Context context, AMapOptions options) {
        super(context);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Turns the location layer off, as the map's end does. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
