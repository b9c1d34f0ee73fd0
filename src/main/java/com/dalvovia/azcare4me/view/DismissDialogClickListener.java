/*
 * View click listener that keeps the dialog it was built with and dismisses it on any click; the
 * disclaimer dialog's OK button uses it.
 */
package com.dalvovia.azcare4me.view;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
