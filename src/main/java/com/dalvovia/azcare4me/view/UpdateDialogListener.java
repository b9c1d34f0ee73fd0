/*
 * One-method callback interface whose implementers supply the action for onUpdate.
 */
package com.dalvovia.azcare4me.view;

public interface UpdateDialogListener {
    void onUpdate();
}
