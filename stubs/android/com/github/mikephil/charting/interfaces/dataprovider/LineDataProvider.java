/*
 * Stand-in for the chart library's LineDataProvider (the chart library is not served by any
 * registry). A chart that holds line data, as fill formatters see it.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();

    /** The lowest y value the chart shows. */
    float getYChartMin();

    /** The highest y value the chart shows. */
    float getYChartMax();
}
