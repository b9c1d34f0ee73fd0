package com.dalvovia.azcare4me;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The stop on a rooted device: an alert that cannot be dismissed except by its button, which
 * closes the app.
 */
public class rootControl {

    private final Activity activity;

    /**
     * Only keeps the activity: the launcher creates this while it is itself being constructed.
     */
    public rootControl(Activity activity) {
        this.activity = activity;
    }

    public void showAlertDialogAndExitApp(String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    activity.finishAffinity();
                })
                .show();
    }
}
