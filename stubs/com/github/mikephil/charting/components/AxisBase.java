// Stand-in for MPAndroidChart's AxisBase: a small replacement written from the app's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/**
 * An axis: its label positions (mEntries, worked out by the chart from the label count before it
 * formats them), formatter and drawing switches.
 */
public abstract class AxisBase extends ComponentBase {
    /** The values at which labels are drawn, lowest first. */
    public float[] mEntries = new float[0];
    /** Decimal digits of the default label format. */
    public int mDecimals;

    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected IAxisValueFormatter mFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected float[] mGridDash;

    /** Clamped to 2..25 labels. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** With force, exactly count labels spread evenly from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /**
     * The phase is dropped, so dashes always start at 0, unlike MPAndroidChart, which uses it.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength};
    }

    public float[] getGridDash() {
        return mGridDash;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    /** This stand-in has no limit lines. */
    public void removeAllLimitLines() {
    }

    /** This stand-in has no limit lines. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
    }

    /** Works out mEntries for the axis range min..max. */
    public void computeEntries(float min, float max) {
        double range = Math.abs(max - min);
        if (range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            return;
        }
        if (mForceLabels) {
            mEntries = new float[mLabelCount];
            double step = range / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) {
                mEntries[i] = (float) (min + i * step);
            }
            mDecimals = decimalsFor(step);
            return;
        }
        double step = niceStep(range / mLabelCount);
        double first = Math.ceil(min / step) * step;
        double last = Math.floor(max / step) * step;
        int n = (int) Math.round((last - first) / step) + 1;
        mEntries = new float[Math.max(0, n)];
        for (int i = 0; i < n; i++) {
            mEntries[i] = (float) (first + i * step);
        }
        mDecimals = decimalsFor(step);
    }

    /** The nearest step of the form 1, 2 or 5 times a power of ten at or above raw. */
    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice;
        if (residual <= 1 + 1e-9) {
            nice = 1;
        } else if (residual <= 2 + 1e-9) {
            nice = 2;
        } else if (residual <= 5 + 1e-9) {
            nice = 5;
        } else {
            nice = 10;
        }
        return nice * magnitude;
    }

    private static int decimalsFor(double step) {
        return step >= 1 ? 0 : Math.min(4, (int) Math.ceil(-Math.log10(step)));
    }

    /** The label text for value: the formatter's, or the value with mDecimals digits. */
    public String getFormattedLabel(float value) {
        if (mFormatter != null) {
            return mFormatter.getFormattedValue(value, this);
        }
        return String.format(Locale.US, "%." + mDecimals + "f", value);
    }
}
