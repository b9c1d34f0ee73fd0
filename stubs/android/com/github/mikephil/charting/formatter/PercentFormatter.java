/*
 * Stand-in for the chart library's PercentFormatter (the chart library is not served by any
 * registry). The formatter the app gives chart data to show values in percent.
 */
package com.github.mikephil.charting.formatter;

public class PercentFormatter extends ValueFormatter {
}
