/*
 * Logs error messages under one fixed tag.
 */
package com.dalvovia.azcare4me.debugging;

import android.util.Log;

/**
 * The app's log.
 */
public class Ln {

    private static final String TAG = "AZCare4me";

    public static void e(String message) {
        // A null message is logged as the text null.
        Log.e(TAG, String.valueOf(message));
    }
}
