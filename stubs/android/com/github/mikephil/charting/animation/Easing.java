/*
 * Stand-in for the chart library's Easing (the chart library is not served by any registry).
 * Written from the app's calls: the option is only passed to animateY, which this stand-in
 * applies at once.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutSine
    }
}
