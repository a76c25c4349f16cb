// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle: a plain stand-in; the stand-in map draws no location dot, so the style is only kept.
package com.amap.api.maps.model;

/** How the location dot looks. */
public final class MyLocationStyle {
    private int myLocationType;
    private int radiusFillColor;
    private int strokeColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }
}
