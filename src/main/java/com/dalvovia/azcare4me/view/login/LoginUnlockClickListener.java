/*
 * Sends a click to LoginUnlock's send-OTP, unlock or resend handler, based on an action code fixed
 * at construction.
 */
package com.dalvovia.azcare4me.view.login;

import android.view.View;

public final class LoginUnlockClickListener implements View.OnClickListener {
    public final int actionId;
    public final LoginUnlock unlock;

    public LoginUnlockClickListener(LoginUnlock loginUnlock, int i) {
        this.actionId = i;
        this.unlock = loginUnlock;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginUnlock loginUnlock;
        // 0 sends the OTP request, 1 submits the unlock, and any other value triggers the resend
        // timer.
        switch (this.actionId) {
            case 0:
                loginUnlock = this.unlock;
                LoginUnlock.dispatchSendOtpClick(loginUnlock, view);
                break;
            case 1:
                loginUnlock = this.unlock;
                LoginUnlock.dispatchUnlockClick(loginUnlock, view);
                break;
            default:
                loginUnlock = this.unlock;
                LoginUnlock.dispatchTimerClick(loginUnlock, view);
                break;
        }
    }
}
