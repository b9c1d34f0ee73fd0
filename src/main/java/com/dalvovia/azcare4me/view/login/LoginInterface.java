/*
 * Click callbacks for login, registration, the two recovery paths and the privacy policy, each
 * given the clicked view.
 */
package com.dalvovia.azcare4me.view.login;

import android.view.View;

public interface LoginInterface {
    void onLogin(View v);

    void onRegister(View v);

    void onForgot(View v);

    void onForgotId(View v);

    void onPrivacyPolicy(View v);
}
