/*
 * Tests the sync button on the blood pressure screen against a stub of the monitor's app and the
 * stub server. Each test installs and fills the stub app with readings before the screen opens, or
 * leaves it out. The tests check what the screen shows, what the server account holds under
 * "ixdadexReadings" and what the local blood pressure store holds. The server store is shared by
 * all tests, so the setup clears that account's readings first.
 */
package com.dalvovia.azcare4me.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.TrackerLocal.BloodPressure;
import com.dalvovia.azcare4me.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;

import stubdevice.IxdadexConnect;
import stubserver.Store;

/**
 * Blood pressure readings from the monitor: the sync button on the blood pressure screen sends the
 * readings the monitor's app holds to the server and shows the server's readings in their week.
 */
public class MonitorReadingsTest extends DevicesTestBase {

    /**
     * One hour in milliseconds, used to place readings before the current time.
     */
    private static final long HOUR = 3_600_000L;

    /** The app as installed is signed; the server holds no monitor readings yet. */
    @Before
    public void signedAppNoReadings() {
        // Gives the app's own package info one signature, so the installed app has signatures to
        // read.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[] {new Signature("a1b2c3d4e5f6")};
        // The server store outlives a single test, so earlier syncs would otherwise add to the
        // counts asserted below.
        server.store().account(USER).remove("ixdadexReadings");
    }

    /** The monitor's app, which lets this app read, with one monitor and two readings. */
    private static IxdadexConnect monitorAppWithReadings() {
        // The stub app is installed and linked to this app's package before any screen opens, so
        // the first sync finds it.
        IxdadexConnect monitor = IxdadexConnect.install(app());
        monitor.link(app().getPackageName());
        monitor.addMonitor(7, 1, "BPM-0042", "Upper arm monitor");
        long now = System.currentTimeMillis();
        // A reading 26 hours back falls on an earlier calendar day than the one an hour back, yet
        // both are inside the week shown.
        monitor.addReading(7, 1, now - 26 * HOUR, 121, 79, 66);
        monitor.addReading(7, 1, now - HOUR, 128, 84, 70);
        return monitor;
    }

    private static BloodPressureActivity openBloodPressure() {
        // The blood pressure screen is reached through the trackers screen, so a signed-in home
        // screen comes first.
        StepTrackerActivity tracker = openTrackers(signIn());
        click(root(tracker), "Blood pressure");
        return next(BloodPressureActivity.class);
    }

    private static JsonArray readingsOnServer() {
        return Store.array(server.store().account(USER), "ixdadexReadings");
    }

    @Test
    public void syncSendsMonitorReadingsToServerAndShowsThem() {
        monitorAppWithReadings();
        BloodPressureActivity screen = openBloodPressure();

        screen.findViewById(R.id.btn_ixdadex_sync).performClick();

        // Waiting for the newer reading lets the sync finish before the older one and the counts
        // are checked.
        waitForText(root(screen), "128/84");
        assertShown(root(screen), "121/79");
        assertEquals(2, readingsOnServer().size());
        assertEquals(121, Store.integer(readingsOnServer().get(0).getAsJsonObject(), "sys", 0));
        // The synced readings are also kept in the local store, one entry per reading.
        assertEquals(2, BloodPressure.sharedInstance().getLocalBP(app()).size());
    }

    @Test
    public void syncingAgainAddsOnlyNewReadings() {
        IxdadexConnect monitor = monitorAppWithReadings();
        BloodPressureActivity screen = openBloodPressure();
        screen.findViewById(R.id.btn_ixdadex_sync).performClick();
        waitForText(root(screen), "128/84");

        // Half an hour back makes this reading newer than the two already synced.
        monitor.addReading(7, 1, System.currentTimeMillis() - HOUR / 2, 132, 86, 72);
        screen.findViewById(R.id.btn_ixdadex_sync).performClick();

        waitForText(root(screen), "132/86");
        // Three rather than five on the server shows that the second sync did not send the first
        // two readings again.
        assertEquals(3, readingsOnServer().size());
        assertEquals(3, BloodPressure.sharedInstance().getLocalBP(app()).size());
    }

    @Test
    public void withoutTheMonitorsAppNothingIsSent() {
        BloodPressureActivity screen = openBloodPressure();

        screen.findViewById(R.id.btn_ixdadex_sync).performClick();

        // With no stub app installed, the sync ends in the not-found toast and sends nothing.
        waitForToast(screen.getString(R.string.not_found));
        assertEquals(0, readingsOnServer().size());
    }
}
