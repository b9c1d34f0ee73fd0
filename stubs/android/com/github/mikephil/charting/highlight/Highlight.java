/*
 * Stand-in for the chart library's Highlight (the chart library is not served by any registry).
 * A selected value, as the selection listener and highlightValues take it.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
