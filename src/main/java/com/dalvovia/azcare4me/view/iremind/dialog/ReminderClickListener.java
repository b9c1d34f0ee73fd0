/*
 * Forwards reminder-dialog button clicks to ReminderDialog's static handlers: index 0 calls
 * dismissDialog and every other index calls openTodayActivity, each with the stored dialog and the
 * clicked view.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.view.View;

public final class ReminderClickListener implements View.OnClickListener {
    public final int index;

    public final ReminderDialog dialog;

    public ReminderClickListener(ReminderDialog reminderDialog, int index) {
        this.index = index;
        this.dialog = reminderDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ReminderDialog.dismissDialog(dialog, view);
                break;
            default:
                ReminderDialog.openTodayActivity(dialog, view);
        }
    }
}
