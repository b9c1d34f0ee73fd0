/*
 * Toggles one of seven day entries in the intake-frequency dialog by passing the stored
 * CheckedTextView and the clicked view to the matching static IntakeFrequencyDialog.toggleDay
 * method. Unlike the other listeners here, it holds no dialog reference, only the checked text
 * view.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.view.View;
import android.widget.CheckedTextView;

public final class IntakeFrequencyCheckedClickListener implements View.OnClickListener {
    public final int index;

    public final CheckedTextView checkedTextView;

    public IntakeFrequencyCheckedClickListener(CheckedTextView checkedTextView,
                                               int index) {
        this.index = index;
        this.checkedTextView = checkedTextView;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 5 map to toggleDay1 through toggleDay6; every other value, including
        // negatives and anything above 5, falls through to toggleDay7.
        switch (index) {
            case 0:
                IntakeFrequencyDialog.toggleDay1(checkedTextView, view);
                break;
            case 1:
                IntakeFrequencyDialog.toggleDay2(checkedTextView, view);
                break;
            case 2:
                IntakeFrequencyDialog.toggleDay3(checkedTextView, view);
                break;
            case 3:
                IntakeFrequencyDialog.toggleDay4(checkedTextView, view);
                break;
            case 4:
                IntakeFrequencyDialog.toggleDay5(checkedTextView, view);
                break;
            case 5:
                IntakeFrequencyDialog.toggleDay6(checkedTextView, view);
                break;
            default:
                IntakeFrequencyDialog.toggleDay7(checkedTextView, view);
        }
    }
}
