/*
 * Callback for a back action, given the view that triggered it.
 */
package com.dalvovia.azcare4me.view.healthtips;

import android.view.View;

public interface ModuleInterface {
    void onBack(View view);
}
