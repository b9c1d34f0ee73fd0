/*
 * Sends clicks from SelectDurationDialog to its static entry points by index; that dialog wires 0
 * to the cancel button, 1 to the end-date row and 2 to the day-count row. Every index other than 0
 * and 1 opens the quantity dialog.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.view.View;

public final class SelectDurationClickListener implements View.OnClickListener {
    public final int index;

    public final SelectDurationDialog dialog;

    public SelectDurationClickListener(SelectDurationDialog selectDurationDialog,
                                       int i) {
        this.index = i;
        this.dialog = selectDurationDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                SelectDurationDialog.dismissDialog(dialog, view);
                break;
            case 1:
                SelectDurationDialog.openDatePicker(dialog, view);
                break;
            default:
                SelectDurationDialog.openQuantityDialog(dialog, view);
        }
    }
}
