/*
 * Sends clicks from the delete-medication dialog to DeleteMedicationDialog's static handlers:
 * index 0 calls dismissDialog, and any other index calls deleteMedicine, each with the dialog
 * fixed at construction and the clicked view.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.view.View;

public final class DeleteMedicationClickListener implements View.OnClickListener {
    public final int index;

    public final DeleteMedicationDialog dialog;

    public DeleteMedicationClickListener(DeleteMedicationDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                DeleteMedicationDialog.dismissDialog(dialog, view);
                break;
            default:
                DeleteMedicationDialog.deleteMedicine(dialog, view);
        }
    }
}
