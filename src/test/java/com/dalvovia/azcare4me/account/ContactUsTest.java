/*
 * Opens the contact-us screen through the login screen's contact link, checks the support details
 * shown from the server, and checks the intent that tapping the phone number starts.
 */
package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.contactus.actv_contactus;
import com.dalvovia.azcare4me.view.login.LoginActivity;

import org.junit.Test;

/**
 * Contact us: the support contact from the server, with the number opening the dialer.
 */
public class ContactUsTest extends AccountTestBase {

    @Test
    public void contactUsFromLoginShowsSupportAndDials() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.activity_login_contactus_bg).performClick();
        actv_contactus contact = next(actv_contactus.class);

        // The number is waited for first because it arrives from the server; once it shows, the
        // email and opening hours are expected to be on screen already.
        waitForText(root(contact), "62008888");
        assertShown(root(contact), "support@azcare.example");
        assertShown(root(contact), "9:00 am - 6:00 pm");
        click(root(contact), "62008888");
        // Tapping the number starts ACTION_DIAL with a tel: URI holding the digits unchanged, so
        // the dialer opens rather than placing a call.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:62008888", dial.getDataString());
    }
}
