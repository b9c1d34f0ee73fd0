/*
 * Stand-in for the chart library's data set interface (the chart library is not served by any
 * registry). What chart data needs from each of its sets.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    void calcMinMax();

    void setDrawValues(boolean enabled);
}
