/*
 * Tests the health tips tile against the stub server: a tip shown in the app, an e-book tip handed
 * to an outside viewer, and a tip deleted from the server after the list has loaded.
 * openHealthTips signs in, dismisses the disclaimer and waits for the list before any tap.
 * Analytics events are checked in the server account's JSON, and the store is locked whenever the
 * test reads or changes it.
 */
package com.dalvovia.azcare4me.healthtips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.foodsnap.DashboardTiles;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.healthtips.ModuleDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Health tips (dashboard tile DBM-4): browsing the tips, watching or reading one in the app,
 * opening an e-book tip in an outside viewer, and a tip that is no longer on the server.
 */
public class HealthTipsTest extends AppTestBase {

    @Test
    public void watchesATip() {
        MainActivity main = openHealthTips();
        tapTip(main, "Walking for a healthy heart");

        ModuleDetailActivity detail = next(ModuleDetailActivity.class);
        TextView desc = detail.findViewById(R.id.module_desc);
        MainLooperWait.until("the tip's text", TIMEOUT_MS, () -> desc.getText().toString().startsWith(
                "Brisk walking for 30 minutes a day"));
        // The in-app tip loads the server's HTML page for its id into the web view.
        assertEquals(server.url() + "/Html/HealthTip?id=1",
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening the tip also sends its analytics event to the server.
        MainLooperWait.until("the tip's analytics event", TIMEOUT_MS, () -> recorded("TKHT1"));
    }

    @Test
    public void opensAnEbookTipOutside() {
        MainActivity main = openHealthTips();
        tapTip(main, "The healthy plate");

        // An e-book tip opens no screen of this app; it starts a view intent on the PDF's URL.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.url() + "/Files/HealthTips/healthy-plate.pdf", view.getDataString());
        MainLooperWait.until("the tip's analytics event", TIMEOUT_MS, () -> recorded("TKHT2"));
    }

    @Test
    public void tipGoneFromServerEndsTheWait() {
        MainActivity main = openHealthTips();
        // The store is locked because the stub server reads it on its own thread.
        synchronized (server.store()) {
            // Removes the third tip after the list has loaded, so the app still lists a tip that
            // the server no longer has.
            server.store().array("healthTips").remove(2);
        }
        tapTip(main, "Taking your medicine on time");

        ModuleDetailActivity detail = next(ModuleDetailActivity.class);
        // The loading indicator has to stop even though the server returned no tip.
        MainLooperWait.until("the progress to end", TIMEOUT_MS,
                () -> detail.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scrollView).getVisibility());
        MainLooperWait.until("the server's message", TIMEOUT_MS, () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("This health tip is no longer available."));
    }

    private static MainActivity openHealthTips() {
        MainActivity main = signIn();
        DashboardTiles.open(main, "Health Tips");
        // Dismisses the disclaimer that the tile shows first.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_btn2).performClick();
        waitForText(main.getWindow().getDecorView(), "Walking for a healthy heart");
        return main;
    }

    /** Taps the title part of a tip's row. */
    private static void tapTip(MainActivity main, String name) {
        DashboardTiles.row(main.findViewById(R.id.rv), R.id.module_title_layout, name).performClick();
    }

    /**
     * Reads the account's recorded events as JSON text under the store's lock.
     */
    private static boolean recorded(String event) {
        synchronized (server.store()) {
            JsonObject account = server.store().account(USER);
            // Matching the quoted name keeps "TKHT1" from matching inside a longer name such as
            // "TKHT10".
            return account.has("analyticsEvents")
                    && account.get("analyticsEvents").toString().contains("\"" + event + "\"");
        }
    }
}
