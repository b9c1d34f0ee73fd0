/*
 * Dialog button listener with an empty handler, so its button runs no code of its own.
 */
package com.dalvovia.azcare4me.view.login;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
