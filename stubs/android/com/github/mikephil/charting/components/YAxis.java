/*
 * Stand-in for the chart library's YAxis (the chart library is not served by any registry).
 * A chart has a left and a right one; data sets name the one they are drawn against.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public YAxis(AxisDependency dependency) {
    }

    public void setPosition(YAxisLabelPosition position) {
    }
}
