package com.dalvovia.azcare4me.view.program;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Dialog button listener that empties the given TextView. It acts only on the negative button, so
 * the same instance ignores other buttons.
 */
class ClearDateOnCancelListener implements DialogInterface.OnClickListener {
    private final TextView textView;

    public ClearDateOnCancelListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.textView.setText(null);
        }
    }
}
