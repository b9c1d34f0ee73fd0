/*
 * Stand-in for the chart library's value formatter (the chart library is not served by any
 * registry). Turns a drawn value into its text; chart data holds one.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
