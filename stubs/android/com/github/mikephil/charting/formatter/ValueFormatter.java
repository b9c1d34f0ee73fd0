/*
 * Stand-in for the chart library's value formatter (the chart library is not served by any
 * registry). The app gives chart data one.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
}
