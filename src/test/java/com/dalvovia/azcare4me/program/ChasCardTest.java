/*
 * Robolectric tests for the CHAS cards shown on a programme's details screen, covering the card
 * list, a card's image, and the add-card form. Cards are read straight from the programme
 * enrolment with id "103" in the card user's account in the store. Before each test, the list is
 * cut back to its first card so a new one can be added. The add-card tests fill in the type, a
 * validity date through the date dialog, and a photo, then check the stored card, the date rule,
 * the camera path and a failed submit.
 */
package com.dalvovia.azcare4me.program;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.view.program.AddChasCardActivity;
import com.dalvovia.azcare4me.view.program.ProgramDetailsActivity;
import com.dalvovia.azcare4me.view.program.ViewChasCardPopUpDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.Store;

/**
 * The CHAS cards of a programme's details: the list, a card's image, and a new card (type,
 * validity date, photo).
 */
public class ChasCardTest extends ProgramTestBase {

    private static JsonArray cards() {
        // Finds the enrolment whose programId is "103" and returns the JSON array that holds its
        // cards, so removals and added cards show up in later calls.
        JsonObject enrolment = Store.find(server.store().account(CARD_USER).getAsJsonArray("programs"), "programId", "103");
        return enrolment.getAsJsonArray("chasCards");
    }

    /** Only the seed's approved card, so a new card may be added. */
    @Before
    public void seedCardsOnly() {
        // Removes from the end until one card is left, which keeps the first card.
        while (cards().size() > 1) {
            cards().remove(cards().size() - 1);
        }
    }

    private static AddChasCardActivity openAddCard() {
        ProgramDetailsActivity details = openProgram(CARD_USER, "CareShield CHAS Programme");
        click(root(details), "Add card");
        AddChasCardActivity addCard = next(AddChasCardActivity.class);
        Spinner type = addCard.findViewById(R.id.chas_type);
        // The form is treated as ready once the type spinner has more than one entry.
        MainLooperWait.until("the card types", TIMEOUT_MS, () -> type.getCount() > 1);
        return addCard;
    }

    /** Picks a validity date in the date dialog the field opens. */
    private static void pickValidity(AddChasCardActivity addCard, int year, int month, int day) {
        addCard.findViewById(R.id.text_chas_validity).performClick();
        // The click on the field opens the date dialog, so it is the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date-set handling finish before the field or the toast is checked.
        idle();
    }

    @Test
    public void cardsShowInTheDetailsAndOpenTheirImage() {
        ProgramDetailsActivity details = openProgram(CARD_USER, "CareShield CHAS Programme");
        assertShown(root(details), "CHAS-9001");
        assertShown(root(details), "Approved");

        click(root(details), "View card");

        MainLooperWait.until("the card's image", TIMEOUT_MS, () -> {
            for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ViewChasCardPopUpDialog && ((ViewChasCardPopUpDialog) fragment).getDialog() != null) {
                    return ((ViewChasCardPopUpDialog) fragment).getDialog().isShowing();
                }
            }
            return false;
        });
    }

    @Test
    public void addCardSendsTypeValidityAndPhoto() throws Exception {
        AddChasCardActivity addCard = openAddCard();
        assertShown(root(addCard), "CareShield CHAS Programme");
        ((Spinner) addCard.findViewById(R.id.chas_type)).setSelection(2, false);
        // A date next year is used so the validity date is in the future.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickValidity(addCard, year, Calendar.JANUARY, 15);
        // The chosen date shows as two-digit day, short month and year, for example "15 Jan" and
        // then next year.
        assertEquals("15 Jan " + year, ((TextView) addCard.findViewById(R.id.text_chas_validity)).getText().toString());
        pickPhoto(addCard, addCard.findViewById(R.id.chas_upload_button));

        addCard.findViewById(R.id.add_btn).performClick();

        waitForDialogText("Your CHAS card has been submitted for approval.");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Done");
        idle();
        // Tapping Done must close the form and leave the new card second in the list, with its
        // type, date and status "2".
        assertEquals(true, addCard.isFinishing());
        assertEquals(2, cards().size());
        JsonObject card = cards().get(1).getAsJsonObject();
        assertEquals("Orange", Store.str(card, "chasCardType"));
        assertEquals("15 Jan " + year, Store.str(card, "chasCardDateValidUntil"));
        assertEquals("2", Store.str(card, "status"));
    }

    @Test
    public void cameraWithoutACameraAppLeavesNoEmptyImage() {
        AddChasCardActivity addCard = openAddCard();
        // With camera permission granted, the first item of the chooser starts the camera path.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        addCard.findViewById(R.id.chas_upload_button).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items, 0, 0);

        ShadowContentResolver media = shadowOf(addCard.getContentResolver());
        // When no camera app is present, exactly one URI must be deleted. With its trailing
        // numeric id removed, that URI is the external images collection, so no empty image entry
        // is left.
        assertEquals(1, media.getDeletedUris().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
                media.getDeletedUris().get(0).toString().replaceFirst("/[0-9]+$", ""));
    }

    @Test
    public void validityDateCannotBePast() {
        AddChasCardActivity addCard = openAddCard();

        Calendar today = Calendar.getInstance();
        // Today's date counts as past: the app must show the toast and leave the field empty.
        pickValidity(addCard, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        assertEquals("Date set cannot be past date", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) addCard.findViewById(R.id.text_chas_validity)).getText().toString());
    }

    @Test
    public void unreachableServerClosesTheProgress() throws Exception {
        AddChasCardActivity addCard = openAddCard();
        ((Spinner) addCard.findViewById(R.id.chas_type)).setSelection(1, false);
        pickValidity(addCard, Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.MARCH, 1);
        pickPhoto(addCard, addCard.findViewById(R.id.chas_upload_button));
        String host = NetworkURL.SWITCHPLUS_HOST;
        // The test expects every request to this host to fail. The host is restored in finally.
        NetworkURL.SWITCHPLUS_HOST = "http://127.0.0.1:1";
        try {
            addCard.findViewById(R.id.add_btn).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            // The submit must show a progress dialog at once and close it after the request fails.
            assertEquals(true, progress.isShowing());

            MainLooperWait.until("the progress to close", TIMEOUT_MS, () -> !progress.isShowing());
        } finally {
            NetworkURL.SWITCHPLUS_HOST = host;
        }
        // The failed submit must not add a card, so only the first card remains.
        assertEquals(1, cards().size());
    }
}
