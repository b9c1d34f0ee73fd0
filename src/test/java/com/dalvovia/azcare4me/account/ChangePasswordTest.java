package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.MainActivity;

import org.junit.Test;

import stubserver.Store;

/**
 * Changing the password from the home screen's settings menu.
 */
public class ChangePasswordTest extends AccountTestBase {

    /**
     * Returns right after the save tap, before the server answers, so callers must wait for the
     * toast before checking.
     */
    private static ChangePasswordActivity openChangePassword(String current, String fresh, String retyped) {
        MainActivity main = signIn();
        shadowOf(main).clickMenuItem(R.id.action_change_password);
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, R.id.edit_cur_pass, current);
        type(change, R.id.edit_new_pass, fresh);
        type(change, R.id.edit_retype_pass, retyped);
        change.findViewById(R.id.btn_save).performClick();
        return change;
    }

    @Test
    public void menuChangePasswordSavesNewPassword() {
        // PASSWORD is the current password here because AccountTestBase resets it before each
        // test.
        ChangePasswordActivity change = openChangePassword(PASSWORD, "N3w-Secret", "N3w-Secret");

        waitForToast("Password saved successfully.");
        assertTrue(change.isFinishing());
        assertEquals("N3w-Secret", Store.str(server.store().account(USER), "password"));
    }

    @Test
    public void wrongCurrentPasswordShowsServerMessage() {
        // The new and retyped passwords match, so only the wrong current password differs from the
        // success case.
        ChangePasswordActivity change = openChangePassword("Wrong-0ne", "N3w-Secret", "N3w-Secret");

        waitForToast("The current password is incorrect.");
        // A refused change leaves the screen open and the stored password untouched.
        assertFalse(change.isFinishing());
        assertEquals(PASSWORD, Store.str(server.store().account(USER), "password"));
    }
}
