/*
 * Forwards a click to one of three static handlers chosen by mode; a mode other than 1, 2 or 6
 * makes the click do nothing.
 */
package com.dalvovia.azcare4me.util;

import android.view.View;

import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.Dialogs.DialogEnlarge;
import com.dalvovia.azcare4me.view.iremind.dialog.TimePickerFrag;

/**
 * One click listener for several screens: the mode picks the static handler that receives the
 * target and the clicked view.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public DispatchingClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The target must be of the class that the mode names, or the cast throws
        // ClassCastException. For example, mode 2 needs a DialogEnlarge.
        switch (this.mode) {
            case 1:
                ChangePasswordActivity.onSaveButtonClick((ChangePasswordActivity) this.target, view);
                return;
            case 2:
                DialogEnlarge.onCloseClicked((DialogEnlarge) this.target, view);
                return;
            case 6:
                TimePickerFrag.dismissDialog((TimePickerFrag) this.target, view);
                return;
        }
    }
}
