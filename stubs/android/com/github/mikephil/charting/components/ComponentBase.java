/*
 * Stand-in for the chart library's component base (the chart library is not served by any
 * registry). Takes the settings shared by the description, legend, axes and limit lines; it
 * keeps none of them.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setXOffset(float xOffset) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setTextSize(float textSize) {
    }

    public void setTextColor(int textColor) {
    }
}
