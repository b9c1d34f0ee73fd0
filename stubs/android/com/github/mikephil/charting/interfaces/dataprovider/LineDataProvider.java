/*
 * Stand-in for the chart library's LineDataProvider (the chart library is not served by any
 * registry). A chart that holds line data, as fill formatters see it: its shown y range.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {

    /** The lowest y value the chart shows. */
    float getYChartMin();

    /** The highest y value the chart shows. */
    float getYChartMax();
}
