/*
 * Drives the forgotten-password screen from the login screen and checks three server outcomes.
 * When the contact number and date of birth match, the password is reset and the app returns to
 * login. When they don't match, the stored password stays as it was. A locked account's error is
 * shown and ends the progress dialog. The shared helper fills the form, and each test then taps
 * save and inspects dialogs, the SMS sent and the stub server's account store.
 */
package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.ForgotPasswordActivity;
import com.dalvovia.azcare4me.view.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Forgotten password: contact number and date of birth; the server sends a temporary password by
 * SMS, and the app goes back to the login screen.
 */
public class ForgotPasswordTest extends AccountTestBase {

    /**
     * Opens the form through the login screen's link and fills both fields; the month is
     * zero-based, so month 4 picks May, as the "12 May 1980" check shows. Tapping save is left to
     * the caller.
     */
    private static ForgotPasswordActivity openForgotPassword(String contact, int year, int month, int day) {
        LoginActivity login = openLogin();
        click(root(login), "Forgot password");
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        type(forgot, R.id.edit_contact_no, contact);
        forgot.findViewById(R.id.text_dob).performClick();
        pickDate(year, month, day);
        return forgot;
    }

    @Test
    public void matchingDetailsSendTemporaryPasswordAndReturnToLogin() {
        ForgotPasswordActivity forgot = openForgotPassword("91234567", 1980, 4, 12);
        assertShown(root(forgot), "12 May 1980");
        forgot.findViewById(R.id.btn_save).performClick();

        answer("You will receive your password through SMS", DialogInterface.BUTTON_POSITIVE);
        started(LoginActivity.class);
        assertTrue(forgot.isFinishing());
        // The temporary password is read back from the SMS sent to the contact number and must
        // equal the stored one, which is also flagged to be changed at the next sign-in.
        String password = lastSms("91234567", "password is (\\S+)\\.");
        JsonObject account = server.store().account(USER);
        assertEquals(password, Store.str(account, "password"));
        assertTrue(Store.bool(account, "passwordChangeRequired"));
    }

    @Test
    public void wrongDateOfBirthShowsServerMessageAndKeepsPassword() {
        // The year 1981 instead of 1980 is the only difference from the matching case, so the
        // server rejects the pair.
        ForgotPasswordActivity forgot = openForgotPassword("91234567", 1981, 4, 12);
        forgot.findViewById(R.id.btn_save).performClick();

        dialogShowing("The contact number and date of birth do not match our records.");
        assertFalse(forgot.isFinishing());
        assertEquals(PASSWORD, Store.str(server.store().account(USER), "password"));
    }

    /** A locked account gets no new password: the failure ends the progress and is shown. */
    @Test
    public void lockedAccountFailureEndsProgress() {
        ForgotPasswordActivity forgot = openForgotPassword("90001111", 1968, 1, 20);
        forgot.findViewById(R.id.btn_save).performClick();

        waitForToast("Your account is locked. Please unlock it first.");
        // Waits until no ProgressDialog is still showing, so the test fails if the failure path
        // leaves the spinner up.
        MainLooperWait.until("progress dismissed", TIMEOUT_MS, () -> !ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }
}
