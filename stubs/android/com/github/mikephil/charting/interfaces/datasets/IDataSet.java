/*
 * Stand-in for the chart library's data set interface (the chart library is not served by any
 * registry). What chart data needs from each of its sets.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The first entry whose x equals the given x, or null. */
    T getEntryForXValue(float x);

    float getYMin();

    float getYMax();

    void calcMinMax();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    int getColor();
}
