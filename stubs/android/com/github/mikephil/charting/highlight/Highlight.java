/*
 * Stand-in for the chart library's Highlight (the chart library is not served by any registry).
 * Names a selected value: its x value, the index of its data set and, in combined data, the index
 * of the sub data (0 line data, 1 scatter data).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final int dataSetIndex;
    private final int dataIndex;

    public Highlight(float x, int dataSetIndex) {
        this(x, dataSetIndex, -1);
    }

    public Highlight(float x, int dataSetIndex, int dataIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
        this.dataIndex = dataIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getDataIndex() {
        return dataIndex;
    }
}
