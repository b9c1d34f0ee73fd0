/*
 * Callback with no arguments, fired when a dialog's update completes.
 */
package com.dalvovia.azcare4me.view.tracker;

public interface UpdateDialogListener {
    void onUpdate();
}
