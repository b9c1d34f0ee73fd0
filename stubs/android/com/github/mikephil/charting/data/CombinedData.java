/*
 * Stand-in for the chart library's CombinedData (the chart library is not served by any
 * registry). Line data and scatter data drawn in one chart; its data sets are those of the line
 * data followed by those of the scatter data.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData lineData;
    private ScatterData scatterData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        this.lineData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        this.scatterData = data;
        notifyDataChanged();
    }

    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        if (lineData != null) {
            all.addAll(lineData.getDataSets());
        }
        if (scatterData != null) {
            all.addAll(scatterData.getDataSets());
        }
        return all;
    }
}
