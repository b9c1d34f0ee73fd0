/*
 * Stand-in for the chart library's PieEntry (the chart library is not served by any registry).
 * One slice: its value, kept as y.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, String label) {
        super(0f, value);
    }
}
