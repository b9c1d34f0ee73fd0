/*
 * Stand-in for the chart library's IScatterDataSet (the chart library is not served by any
 * registry). A scatter set as scatter data sees it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IDataSet<Entry> {
}
