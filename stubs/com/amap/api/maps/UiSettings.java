// Stand-in for AMap's com.amap.api.maps.UiSettings: a plain stand-in; the stand-in map shows no controls, so the settings are only kept.
package com.amap.api.maps;

/** The map's control switches. */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
