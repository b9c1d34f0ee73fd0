/*
 * Forwards clicks from the add-inventory dialog's buttons to static handlers on
 * AddInventoryDialog, chosen by the index fixed at construction: 0 calls cancelDialog and any
 * other value calls deactivate, each given the dialog and the clicked view.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.view.View;

public final class AddInventoryClickListener implements View.OnClickListener {
    public final int index;

    public final AddInventoryDialog dialog;

    public AddInventoryClickListener(AddInventoryDialog dialog,
                                     int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AddInventoryDialog.cancelDialog(dialog, view);
                break;
            default:
                AddInventoryDialog.deactivate(dialog, view);
        }
    }
}
