/*
 * One click-listener class serves four screens by dispatching on a mode fixed at construction,
 * passing two untyped references and the clicked view to a static handler. Mode 0 goes to
 * BaseActivity, 1 to SelectDurationDialog, 2 to TimePickerFrag, and any other value to
 * MedicationActivity.
 */
package com.dalvovia.azcare4me.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.dalvovia.azcare4me.view.iremind.dialog.SelectDurationDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.TimePickerFrag;
import com.dalvovia.azcare4me.view.iremind.medication.MedicationActivity;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * first and second must match the types cast for the mode. For example, mode 2 needs a
     * TimePickerFrag and a TimePicker; a mismatch throws ClassCastException only when the click
     * happens.
     */
    public final Object first;
    public final Object second;
    public final int mode;
    public MultiClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
        case 0:
            BaseActivity.dismissScannerPopup((BaseActivity)this.first, (Dialog)this.second, view);
            return;
        case 1:
            SelectDurationDialog.confirmDuration((SelectDurationDialog)this.first, (RadioGroup)this.second, view);
            break;
        case 2:
            TimePickerFrag.confirmTime((TimePickerFrag)this.first, (TimePicker)this.second, view);
            break;
        default:
            MedicationActivity.onClickWithExtras((MedicationActivity)this.first, (Bundle)this.second, view);
        }

    }
}
