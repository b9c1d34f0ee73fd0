/*
 * Dialog button listener that, when clicked, queues an AutoLoginNetwork job with the user token
 * and device token captured at construction.
 */
package com.dalvovia.azcare4me.view.login;

import android.content.DialogInterface;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.network.AutoLoginNetwork;

class LaterDialogListener implements DialogInterface.OnClickListener {
    private final String userToken, deviceToken;
    public LaterDialogListener(String userToken, String deviceToken) {
        this.userToken = userToken;
        this.deviceToken = deviceToken;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Type 1 is the same value callNetwork passes when no update prompt is needed, so choosing
        // this button continues that same auto-login.
        MyApplication.addJobInBackground(new AutoLoginNetwork(1, userToken, deviceToken));
    }
}
