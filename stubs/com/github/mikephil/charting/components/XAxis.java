// Stand-in for MPAndroidChart's XAxis: a small replacement written from the app's calls.
package com.github.mikephil.charting.components;

/** The horizontal axis, drawn at the top (the default) or the bottom. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
