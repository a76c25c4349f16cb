// Stand-in for MPAndroidChart's ILineDataSet: a small replacement written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** What the line chart draws of a data set. */
public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    int getCircleColor();

    /** In dp. */
    float getLineWidth();

    /** In dp. */
    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    int getValueTextColor();

    /** In dp. */
    float getValueTextSize();
}
