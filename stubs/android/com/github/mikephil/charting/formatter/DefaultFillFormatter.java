/*
 * Stand-in for the chart library's DefaultFillFormatter (the chart library is not served by any
 * registry). Fills to zero when the set crosses zero, else to the chart edge nearest the set.
 * The app subclasses it to fill to fixed levels.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class DefaultFillFormatter implements IFillFormatter {

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        if (dataSet.getYMax() > 0f && dataSet.getYMin() < 0f) {
            return 0f;
        }
        return dataSet.getYMin() >= 0f ? dataProvider.getYChartMin() : dataProvider.getYChartMax();
    }
}
