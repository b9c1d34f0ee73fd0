package com.dalvovia.azcare4me.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.ChangeProviderActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;
import com.google.gson.JsonObject;
import com.ixsanex.sdk.IxsanexWebViewActivity;
import com.ixsanex.sdk.ble.BandManager;
import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.utils.IxsanexPreferencesManager;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

/**
 * Steps from the step band: the user picks the band as step tracker and signs in to the band's
 * account on its page; the step screen then syncs the band in range and shows the days its cloud
 * answers. Without the band in range it shows what the cloud holds; without the band's sign-in,
 * nothing.
 */
public class BandStepsTest extends DevicesTestBase {

    private static final String BAND_USER = "alex.tan@example.com";
    private static final String BAND_MAC = "C0:FF:EE:00:00:01";

    /** No band in range, no band account signed in, the band's companion app not installed. */
    @Before
    public void bandState() {
        Store.array(bandUser(), "activity").remove(todayInCloud());
        BandManager.getInstance().clearRange();
        IxsanexPreferencesManager.getInstance().clearPreferences();
        shadowOf(app()).declareActionUnbindable("com.ixsanex.ixsanex.RemoteService");
        server.store().account(USER).addProperty("trackerProvider", "GoogleFit");
    }

    private static JsonObject bandUser() {
        return server.store().find("bandUsers", "email", BAND_USER);
    }

    /** Today's steps in the band's cloud (null when the band has not reported today). */
    private static JsonObject todayInCloud() {
        return Store.find(Store.array(bandUser(), "activity"), "date", java.time.LocalDate.now().toString());
    }

    /** The band, in range, holds 6789 steps today. */
    private static void bandInRange() {
        LocalDate today = LocalDate.now();
        BandManager.getInstance().putInRange(BAND_MAC, "B1A2C3D4", -60, Collections.singletonList(
                new ActivityBandData(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth(), 50, 6789, 30000, 480f)));
    }

    /** The user uses the band as step tracker (the state the provider change leaves). */
    private static void bandIsStepTracker() {
        server.store().account(USER).addProperty("trackerProvider", "Ixsanex");
        TrackerUtil.setTrackerProvider(app(), "Ixsanex");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String steps(int count) {
        return count + " " + app().getString(R.string.steps);
    }

    /**
     * The user fills in the band account's form on the page (the test does what the browser does:
     * posts the form), and the page goes on to the address the answer names.
     */
    private static void signInOnPage(IxsanexWebViewActivity page, String email, String password) throws IOException {
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        HttpURLConnection form = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        form.setDoOutput(true);
        form.getOutputStream().write(("email=" + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&password="
                + URLEncoder.encode(password, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = form.getInputStream()) {
            in.transferTo(answer);
        }
        Matcher next = Pattern.compile("url=([^\"]+)").matcher(answer.toString(StandardCharsets.UTF_8));
        assertTrue(answer.toString(StandardCharsets.UTF_8), next.find());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next.group(1));
    }

    @Test
    public void signedInBandSyncsItsStepsToItsCloudAndShowsThem() throws Exception {
        MainActivity main = signIn();
        // The home screen's dashboard answer also reaches the tracker list: let it come first.
        waitForText(root(main), "Step Tracker");
        shadowOf(main).clickMenuItem(R.id.action_change_tracker);
        ChangeProviderActivity change = next(ChangeProviderActivity.class);
        waitForText(root(change), "Ixsanex");
        ((View) find(root(change), "Ixsanex").getParent()).findViewById(R.id.tracker_select).performClick();
        waitForToast("Selected Tracker: Ixsanex");
        change.findViewById(R.id.btn_save).performClick();
        MainLooperWait.until("the band's sign-in dialog", TIMEOUT_MS, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        IxsanexWebViewActivity page = next(IxsanexWebViewActivity.class);
        // The provider screen stays until the band's sign-in has its token.
        assertEquals(false, change.isFinishing());
        signInOnPage(page, BAND_USER, "Band2go!");
        MainLooperWait.until("the band's sign-in page to close", TIMEOUT_MS, page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(change.isFinishing());
        assertEquals("Ixsanex", Store.str(server.store().account(USER), "trackerProvider"));
        shadowOf(main).receiveResult(change.getIntent(), Activity.RESULT_OK, null);

        bandInRange();
        StepTrackerActivity tracker = openTrackers(next(MainActivity.class));

        waitForText(root(tracker), "6789");
        // The week ending today: 6789 from the band, 7200 and 10400 that its cloud held before.
        assertEquals(steps((6789 + 7200 + 10400) / 7), text(tracker, R.id.totalAvg));
        JsonObject today = todayInCloud();
        assertEquals(6789, Store.integer(today, "steps", 0));
        assertEquals("B1A2C3D4", Store.str(today, "stepsTrackerToken"));
    }

    @Test
    public void bandOutOfRangeShowsTheDaysItsCloudHolds() {
        bandIsStepTracker();
        server.store().object("bandTokens").addProperty("token-of-alex", BAND_USER);
        IxsanexPreferencesManager.getInstance().setUserAccessToken("token-of-alex");

        StepTrackerActivity tracker = openTrackers(signIn());

        waitForToast("Sync Successful");
        assertEquals(steps((7200 + 10400) / 7), text(tracker, R.id.totalAvg));
    }

    @Test
    public void withoutTheBandsSignInNoStepsAreShown() {
        bandIsStepTracker();
        bandInRange();

        StepTrackerActivity tracker = openTrackers(signIn());

        waitForToast("No Data");
        assertEquals("0", text(tracker, R.id.currentStepTv));
        assertEquals(null, todayInCloud());
    }
}
