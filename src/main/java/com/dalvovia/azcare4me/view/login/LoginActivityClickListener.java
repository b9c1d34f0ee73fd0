/*
 * Sends a click to one of six static LoginActivity handlers, chosen by an action code fixed at
 * construction, so a single listener class can serve several views.
 */
package com.dalvovia.azcare4me.view.login;

import android.view.View;

public final class LoginActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final LoginActivity activity;

    public LoginActivityClickListener(LoginActivity loginActivity, int i) {
        this.actionId = i;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity;
        // Codes 0 to 4 map to sign-up, forgot password, contact us, unlock and update nationality;
        // any other value, including negatives, confirms nationality.
        switch (this.actionId) {
            case 0:
                loginActivity = this.activity;
                LoginActivity.openSignUp(loginActivity, view);
                break;
            case 1:
                loginActivity = this.activity;
                LoginActivity.openForgotPassword(loginActivity, view);
                break;
            case 2:
                loginActivity = this.activity;
                LoginActivity.openContactUs(loginActivity, view);
                break;
            case 3:
                loginActivity = this.activity;
                LoginActivity.openLoginUnlock(loginActivity, view);
                break;
            case 4:
                loginActivity = this.activity;
                LoginActivity.updateNationalityClick(loginActivity, view);
                break;
            default:
                loginActivity = this.activity;
                LoginActivity.confirmNationalityClick(loginActivity, view);
                break;
        }
    }
}
