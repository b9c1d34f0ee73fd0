/*
 * Stand-in for the chart library's Description (the chart library is not served by any
 * registry). The text shown in a chart's corner.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
