/*
 * Stand-in for the chart library's IAxisValueFormatter (the chart library is not served by any
 * registry). Turns an axis value into its label; the app gives an axis one.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
