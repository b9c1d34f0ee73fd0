/*
 * Drives the unlock flow for a locked seed account. A refused sign-in reveals the unlock link,
 * submitting the NRIC sends an OTP by SMS, and the OTP typed back decides whether the store's
 * locked flag is cleared. openUnlock does the shared steps and leaves the OTP field for each test
 * to fill.
 */
package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.login.LoginActivity;
import com.dalvovia.azcare4me.view.login.LoginUnlock;

import org.junit.Test;

import stubserver.Store;

/**
 * Unlocking a locked account from the login screen: NRIC, then the OTP sent by SMS.
 */
public class UnlockTest extends AccountTestBase {

    private static final String LOCKED_USER = "locked01";

    /** Signs in with the locked account, then opens the unlock link the login screen shows. */
    private static LoginUnlock openUnlock() {
        // The account is marked locked in the store before signing in, so the attempt below is
        // refused and the unlock link appears instead of the home screen.
        server.store().account(LOCKED_USER).addProperty("locked", true);
        LoginActivity login = openLogin();
        type(login, R.id.input_username, LOCKED_USER);
        type(login, R.id.input_password, "Locked#2024");
        login.findViewById(R.id.btn_login).performClick();
        View link = login.findViewById(R.id.activity_login_unlock);
        MainLooperWait.until("the unlock link", TIMEOUT_MS, () -> link.getVisibility() == View.VISIBLE);
        link.performClick();
        LoginUnlock unlock = next(LoginUnlock.class);
        type(unlock, R.id.activity_login_unlock_nric, "S7654321D");
        unlock.findViewById(R.id.activity_login_unlock_sendotp).performClick();
        // The prompt ends in 1111, the last four digits of 90001111, the number the OTP is later
        // read from.
        waitForText(root(unlock), "Enter the OTP sent to your mobile number ending 1111.");
        return unlock;
    }

    @Test
    public void otpFromSmsUnlocksAccount() {
        LoginUnlock unlock = openUnlock();
        type(unlock, R.id.activity_login_unlock_otp, lastSms("90001111", "is (\\d{6})"));
        unlock.findViewById(R.id.activity_login_unlock_unlock).performClick();

        answer("Your account has been unlocked. Please sign in again.", DialogInterface.BUTTON_POSITIVE);
        assertTrue(unlock.isFinishing());
        assertFalse(Store.bool(server.store().account(LOCKED_USER), "locked"));
    }

    @Test
    public void wrongOtpKeepsAccountLocked() {
        LoginUnlock unlock = openUnlock();
        String otp = lastSms("90001111", "is (\\d{6})");
        // Picks a six-digit code sure to differ from the real one: 000000, unless that is the OTP,
        // in which case 111111.
        type(unlock, R.id.activity_login_unlock_otp, otp.equals("000000") ? "111111" : "000000");
        unlock.findViewById(R.id.activity_login_unlock_unlock).performClick();

        waitForToast("Invalid OTP");
        assertFalse(unlock.isFinishing());
        assertTrue(Store.bool(server.store().account(LOCKED_USER), "locked"));
    }
}
