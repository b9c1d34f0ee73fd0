/*
 * Dialog button listener that dismisses the dialog whichever button was pressed; it serves as the
 * cancel button of the tracker-mismatch prompt.
 */
package com.dalvovia.azcare4me.view;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener() {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
