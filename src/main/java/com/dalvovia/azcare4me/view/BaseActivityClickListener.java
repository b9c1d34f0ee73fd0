/*
 * Forwards a click to one of two static BaseActivity handlers, chosen by the mode fixed at
 * construction. Mode 0 calls confirmAccountDeletion and any other value calls
 * dismissAccountDeletionDialog, each with the stored activity and the clicked view.
 */
package com.dalvovia.azcare4me.view;

import android.view.View;

public final class BaseActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    public BaseActivityClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
        case 0:
            BaseActivity.confirmAccountDeletion(this.activity, view);
            return;
        default:
            BaseActivity.dismissAccountDeletionDialog(this.activity, view);
        }
    }
}
