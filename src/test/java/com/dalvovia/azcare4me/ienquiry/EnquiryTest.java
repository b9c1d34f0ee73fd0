/*
 * Tests the clinic enquiry tile against the stub server: a clinic's detail screen with its
 * address, opening hours and call and directions buttons, and an empty clinic list. The empty case
 * swaps the server's clinic array for an empty one and puts the old array back afterwards, holding
 * the store's lock both times.
 */
package com.dalvovia.azcare4me.ienquiry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.foodsnap.DashboardTiles;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.ienquiry.ienquiryDetails.iEnquiryDetailActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Clinic enquiry, "Contact Us" (dashboard tile DBM-11): the clinic list, a clinic's details with
 * its opening hours, calling it and asking the way; and an empty directory.
 */
public class EnquiryTest extends AppTestBase {

    @Test
    public void showsAClinicToCallOrFind() {
        MainActivity main = signIn();
        DashboardTiles.open(main, "iEnquiry");
        // Finds the clinic's row by its name, scrolling if needed, and taps the details button
        // inside that row.
        DashboardTiles.row(main.findViewById(R.id.recyclerview), R.id.layoutIenquiry, "Riverside Family Clinic")
                .findViewById(R.id.button_details).performClick();

        iEnquiryDetailActivity detail = next(iEnquiryDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertShown(root, "10 Riverside Walk, #01-02, Riverside Point, 058282, Singapore, Central, Singapore");
        // Opening hours arrive after the address, so they are awaited.
        waitForText(root, "08:30 - 17:30");
        assertShown(root, "Sunday");
        // A closed day is shown as "Close".
        assertShown(root, "Close");

        detail.findViewById(R.id.button_call).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The call button opens the dialer with the number; it does not place the call.
        assertEquals("tel:62001234", call.getDataString());
        detail.findViewById(R.id.button_directions).performClick();
        // Directions open a geo URI whose query holds the clinic's coordinates.
        assertEquals("geo:0,0?q=1.2897,103.8461",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyDirectoryShowsNoData() {
        MainActivity main = signIn();
        JsonArray clinics;
        synchronized (server.store()) {
            clinics = server.store().array("clinics");
            // Replaces the clinic list with an empty array under the lock, since the server thread
            // reads the same store.
            server.store().root().add("clinics", new JsonArray());
        }
        try {
            DashboardTiles.open(main, "iEnquiry");
            MainLooperWait.until("the no-data note", TIMEOUT_MS,
                    () -> main.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        } finally {
            synchronized (server.store()) {
                // Puts the original list back even on failure, because later tests share this
                // store.
                server.store().root().add("clinics", clinics);
            }
        }
    }
}
