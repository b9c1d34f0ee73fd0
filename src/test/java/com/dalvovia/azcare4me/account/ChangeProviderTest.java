package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.ChangeProviderActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.WebViewActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import stubserver.Store;

/**
 * Changing the step tracker from the settings menu: the server's trackers, the save, and the
 * tracker's sign-in page, which ends the change through the page's call to the app.
 */
public class ChangeProviderTest extends AccountTestBase {

    @Before
    public void googleFit() {
        server.store().account(USER).addProperty("trackerProvider", "GoogleFit");
    }

    private static ChangeProviderActivity openChangeProvider() {
        MainActivity main = signIn();
        // The home screen's dashboard answer also reaches the tracker list: let it come first.
        waitForText(root(main), "Step Tracker");
        shadowOf(main).clickMenuItem(R.id.action_change_tracker);
        ChangeProviderActivity change = next(ChangeProviderActivity.class);
        waitForText(root(change), "Garmin");
        return change;
    }

    /** The tracker's page ends with window.Mobile.handleWebViewMessage(1, ...), as its script does. */
    private static void pageReportsLinked(WebViewActivity page) throws Exception {
        Object mobile = ((ShadowWebView) shadowOf(page.webView)).getJavascriptInterface("Mobile");
        Method handle = mobile.getClass().getMethod("handleWebViewMessage", int.class, String.class);
        handle.setAccessible(true);
        handle.invoke(mobile, 1, "Fitbit is linked.");
    }

    @Test
    public void pickedTrackerSavedThenSignedIn() throws Exception {
        ChangeProviderActivity change = openChangeProvider();
        View row = (View) find(root(change), "Fitbit").getParent();
        row.findViewById(R.id.tracker_select).performClick();
        waitForToast("Selected Tracker: Fitbit");
        change.findViewById(R.id.btn_save).performClick();

        Intent signInPage = started(WebViewActivity.class);
        assertTrue(signInPage.getStringExtra("link"),
                signInPage.getStringExtra("link").startsWith(server.url() + "/Tracker/Fitbit?"));
        assertEquals("Fitbit", Store.str(server.store().account(USER), "trackerProvider"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, signInPage).setup().get();
        pageReportsLinked(page);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(change).receiveResult(signInPage, Activity.RESULT_OK, null);
        assertTrue(change.isFinishing());
    }

    /** Saving at once keeps the first tracker of the list, with its own sign-in page. */
    @Test
    public void saveWithoutPickingUsesFirstTrackersPage() {
        JsonArray devices = server.store().array("stepDevices");
        devices.add(devices.remove(0));
        try {
            ChangeProviderActivity change = openChangeProvider();
            change.findViewById(R.id.btn_save).performClick();

            Intent signInPage = started(WebViewActivity.class);
            assertTrue(signInPage.getStringExtra("link").startsWith(server.url() + "/Tracker/Fitbit?"));
        } finally {
            for (int i = 1; i < devices.size(); i++) {
                devices.add(devices.remove(0));
            }
        }
    }
}
