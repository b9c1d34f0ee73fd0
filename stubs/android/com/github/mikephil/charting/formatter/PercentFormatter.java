/*
 * Stand-in for the chart library's PercentFormatter (the chart library is not served by any
 * registry). Shows a value with one decimal and a percent sign, e.g. 42.5 -> "42.5 %".
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
