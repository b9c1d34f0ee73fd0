/*
 * Both getters go through getMetrics, which fills a new DisplayMetrics from the window's default
 * display on every call, so no size is cached.
 */
package com.dalvovia.azcare4me.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the activity's display, in pixels.
 */
public class MyAppManager {

    public static int getWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
