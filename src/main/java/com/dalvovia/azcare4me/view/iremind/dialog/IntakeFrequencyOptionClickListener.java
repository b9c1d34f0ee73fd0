/*
 * Dispatches clicks from the intake-frequency dialog's options to static IntakeFrequencyDialog
 * methods, selected by the index given at construction, passing the dialog and the clicked view
 * through.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.view.View;

public final class IntakeFrequencyOptionClickListener implements View.OnClickListener {
    public final int index;

    public final IntakeFrequencyDialog dialog;

    public IntakeFrequencyOptionClickListener(IntakeFrequencyDialog dialog,
                                              int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 dismisses, 1 and 2 open the first and last intake time pickers, 3 the day frequency
        // dialog and 4 the dose dialog; any other index opens the hour frequency dialog.
        switch (index) {
            case 0:
                IntakeFrequencyDialog.dismissDialog(dialog, view);
                break;
            case 1:
                IntakeFrequencyDialog.openFirstIntakeTimePicker(dialog, view);
                break;
            case 2:
                IntakeFrequencyDialog.openLastIntakeTimePicker(dialog, view);
                break;
            case 3:
                IntakeFrequencyDialog.openDayFrequencyDialog(dialog, view);
                break;
            case 4:
                IntakeFrequencyDialog.openDoseDialog(dialog, view);
                break;
            default:
                IntakeFrequencyDialog.openHourFrequencyDialog(dialog, view);
        }
    }
}
