/*
 * Stand-in for the chart library's Description (the chart library is not served by any
 * registry). The text in a chart's corner; the app only switches it off.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
