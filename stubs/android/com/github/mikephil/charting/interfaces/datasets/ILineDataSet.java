/*
 * Stand-in for the chart library's ILineDataSet (the chart library is not served by any
 * registry). A line set as line data and fill formatters see it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
