// Stand-in for MPAndroidChart's LineDataSet: a small replacement written from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A line's points and looks. The chart draws straight segments, the points as circles and the
 * values above them; icons, fill and legend form settings are accepted and not drawn.
 */
public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR
    }

    private final List<Entry> mValues = new ArrayList<>();
    private final String mLabel;
    private int mColor = 0xFF8CEAFF;
    private int mCircleColor = 0xFF8CEAFF;
    /**
     * The defaults here are a line width of 1, a circle radius of 4 and a value text size of 9;
     * the library's defaults are larger, at 2.5, 8 and 17.
     */
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private boolean mDrawCircleHole = true;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;

    public LineDataSet(List<Entry> values, String label) {
        mLabel = label;
        setValues(values);
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * The points are copied into this set's own list, so later changes to the caller's list do not
     * reach it, unlike the library, which keeps the given list itself.
     */
    public void setValues(List<Entry> values) {
        mValues.clear();
        if (values != null) {
            mValues.addAll(values);
        }
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setDrawFilled(boolean enabled) {
    }

    public void setFormLineWidth(float width) {
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
    }

    public void setFormSize(float size) {
    }

    public void setMode(Mode mode) {
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }
}
