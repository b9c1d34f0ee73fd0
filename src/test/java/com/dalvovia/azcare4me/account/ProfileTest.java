/*
 * Signs in, opens the home screen's profile page and checks it against the stub server's account
 * for USER. Edits to contact number, next of kin and date of birth, together with a new photo, are
 * saved and reach the store. The deletion link asks for confirmation before the server records the
 * request. Both tests share openProfile, which waits for the NRIC as the sign that the details
 * have loaded.
 */
package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

/**
 * The profile page of the home screen: the user's details from the server, edits (contact number,
 * next of kin, date of birth) with a new photo, and the request to delete the account.
 */
public class ProfileTest extends AccountTestBase {

    private static MainActivity openProfile() {
        MainActivity main = signIn();
        waitForText(root(main), "Profile");
        click(root(main), "Profile");
        // The NRIC appears only once the server's profile has arrived, so waiting for it means the
        // fields checked next are already filled.
        waitForText(root(main), "S8012345A");
        return main;
    }

    @Test
    public void editDetailsAndPhotoThenSave() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openProfile();
        assertShown(root(main), "91234567");
        assertShown(root(main), "12 May 1980");
        type(main, R.id.edit_contact_no, "98887777");
        type(main, R.id.fragment_profile_kin_name, "Jamie Lim");
        main.findViewById(R.id.text_dob).performClick();
        // Month 5 is June because months are zero-based, hence "15 Jun 1981" on screen and
        // "1981-06-15" in the store.
        pickDate(1981, 5, 15);
        assertShown(root(main), "15 Jun 1981");
        // The upload icon beside the photo.
        ((ViewGroup) main.findViewById(R.id.photo).getParent()).getChildAt(1).performClick();
        pickPictureAndCrop(main);

        main.findViewById(R.id.btn_save).performClick();
        // Saving asks for confirmation first; the message dialog's second button confirms.
        dialogShowing("Do you want to save your profile?").findViewById(R.id.dialog_message_btn2).performClick();

        dialogShowing("You have successfully updated your profile.");
        JsonObject account = server.store().account(USER);
        assertEquals("98887777", Store.str(account, "contactNumber"));
        assertEquals("Jamie Lim", Store.str(account, "nextOfKinName"));
        assertEquals("1981-06-15", Store.str(account, "dob"));
        // The store keeps the photo as a URL, so only its path part is checked, not the full
        // address.
        assertTrue(Store.str(account, "photo").contains("/Account/Photo/10001"));
    }

    @Test
    public void accountDeletionAskedOnceThenConfirmed() {
        MainActivity main = openProfile();
        TextView link = main.findViewById(R.id.fragment_profile_terminate);
        // The terminate text carries a clickable span rather than a click listener, so the test
        // takes the first span and invokes it on the view directly.
        ClickableSpan span = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0];
        span.onClick(link);

        Dialog confirm = dialogShowing("Your account and your programme records will be deleted."
                + " Do you want to request the deletion of your account?");
        // Nothing is recorded until the user confirms.
        assertFalse(server.store().account(USER).has("deletionRequested"));
        confirm.findViewById(R.id.dialog_message_btn2).performClick();

        dialogShowing("We have received your request. Your account will be deleted within 30 days.");
        assertTrue(server.store().account(USER).has("deletionRequested"));
        // The flag is removed so later tests see the account as it was before this test.
        server.store().account(USER).remove("deletionRequested");
    }
}
