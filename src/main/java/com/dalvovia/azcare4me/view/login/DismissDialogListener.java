/*
 * Dialog button listener that only closes the dialog it was clicked in.
 */
package com.dalvovia.azcare4me.view.login;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
