// Stand-in for MPAndroidChart's Entry: a small replacement written from the app's calls.
package com.github.mikephil.charting.data;

/** One data point. */
public class Entry {
    private float mX;
    private float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
