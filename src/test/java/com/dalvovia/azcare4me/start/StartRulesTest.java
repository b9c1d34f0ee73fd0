/*
 * Most tests change the server's "app" settings or the user's account, then start the app at the
 * splash screen or through signIn. Each then checks where the start ends: an alert, an update
 * prompt, a nationality dialog, the login screen or the home screen. The "app" object and the
 * account are deep-copied before each test and written back after it, so later tests see the seed
 * values. Framework alerts are found through waitForAlert, and the appcompat update prompt through
 * ShadowDialog.
 */
package com.dalvovia.azcare4me.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.SplashScreenActivity;
import com.dalvovia.azcare4me.view.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules the start rests on: the root check, the server's update types, the nationality
 * prompt, terms that need no screen, a session the server has ended, and the notification badge.
 */
public class StartRulesTest extends AppTestBase {

    /**
     * Deep copies are taken before each test, so what the test writes does not reach them.
     */
    private JsonObject seedApp;
    private JsonObject seedAccount;

    /** The tests change the server's data; each starts from the seed. */
    @Before
    public void keepSeed() {
        seedApp = app().deepCopy();
        seedAccount = server.store().account(USER).deepCopy();
    }

    @After
    public void restoreSeed() {
        // Writes each saved key back, replacing whatever the test put under it.
        seedApp.entrySet().forEach(entry -> app().add(entry.getKey(), entry.getValue()));
        seedAccount.entrySet().forEach(entry -> server.store().account(USER).add(entry.getKey(), entry.getValue()));
    }

    private static SplashScreenActivity launchApp() {
        return launch(SplashScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
    }

    /**
     * Polls until the latest framework alert shows exactly this message. contentEquals compares it
     * with the CharSequence that the shadow returns.
     */
    private static AlertDialog waitForAlert(String message) {
        MainLooperWait.until("alert '" + message + "'", TIMEOUT_MS, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static JsonObject app() {
        return server.store().object("app");
    }

    @Test
    public void rootedDeviceStopsAtTheRootAlert() {
        // Setting the build tags to test-keys makes the start treat the device as rooted.
        ShadowBuild.setTags("test-keys");
        launchApp();
        waitForAlert("Root Device Detected");
        // The start stops at the alert, and no activity has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateCanBeDeclined() {
        // Only latestBuild is raised, so after login the update is offered and can be declined.
        app().addProperty("latestBuild", 81);
        launchApp();
        LoginActivity login = next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.input_username)).setText(USER);
        ((TextView) login.findViewById(R.id.input_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // This prompt is an appcompat AlertDialog, which waitForAlert does not see, so it is read
        // from ShadowDialog.
        MainLooperWait.until("update prompt", TIMEOUT_MS, () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No, thanks", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining the update continues to the home screen.
        next(MainActivity.class);
    }

    @Test
    public void forcedUpdateOnlyLeadsToTheStore() {
        signIn();
        // The minimum build is raised only after signIn, so that sign-in runs under the seed
        // settings and the relaunch meets the forced update.
        app().addProperty("minimumBuild", 81);
        SplashScreenActivity splash = launchApp();
        AlertDialog prompt = waitForAlert("Please update i-Switch+ to new version on Google Play Store to continue.");
        // A forced update offers no way to decline, because the negative button is hidden.
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        // The splash screen finishes once the store has been opened.
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void autoLoginAsksForAMissingNationality() {
        signIn();
        // An empty nationality code on the account makes the auto-login at launch ask for one.
        server.store().account(USER).addProperty("nationalityCode", "");
        SplashScreenActivity splash = launchApp();
        MainLooperWait.until("nationality list", TIMEOUT_MS,
                () -> splash.nationalitySpinner != null && splash.nationalitySpinner.getAdapter() != null);
        // Position 2, in the list the server supplied, is the entry whose code the final assertion
        // expects.
        splash.nationalitySpinner.setSelection(2);
        splash.nricInput.setText("S8012345A");
        // OK sends the chosen nationality together with the NRIC, and the start then goes on to
        // the home screen.
        splash.nationalityDialog.findViewById(R.id.dialog_nationality_ok).performClick();
        next(MainActivity.class);
        assertEquals("MY", server.store().account(USER).get("nationalityCode").getAsString());
    }

    @Test
    public void termsThatNeedNoScreenLeadHome() {
        JsonObject accepted = new JsonObject();
        accepted.addProperty("programId", "102");
        accepted.addProperty("clinicId", "202");
        accepted.addProperty("tncAccepted", true);
        // The first programme's terms are marked as not accepted, and a second programme with
        // accepted terms is added. The test passes when signIn completes as usual.
        server.store().account(USER).getAsJsonArray("programs").get(0).getAsJsonObject().addProperty("tncAccepted", false);
        server.store().account(USER).getAsJsonArray("programs").add(accepted);
        signIn();
    }

    @Test
    public void endedSessionReturnsToLoginWithTheUserId() {
        signIn();
        // Revoking the account's tokens on the server ends the stored session, so the relaunch
        // does not sign in by itself.
        server.store().revokeTokens(server.store().account(USER));
        launchApp();
        LoginActivity login = next(LoginActivity.class);
        // The login screen comes back with the user id already filled in.
        assertEquals(USER, ((TextView) login.findViewById(R.id.input_username)).getText().toString());
    }

    @Test
    public void unreadNotificationShowsItsBadge() {
        JsonObject unread = new JsonObject();
        // Setting isNew to 1 marks the added notification as unread.
        unread.addProperty("isNew", 1);
        server.store().account(USER).getAsJsonArray("notifications").add(unread);
        MainActivity main = signIn();
        RecyclerView tiles = main.findViewById(R.id.rv);
        waitForText(tiles, "Notification");
        // Only the tiles laid out as children are checked. Each must show the isNotify badge
        // exactly when its title is Notification.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            boolean notification = "Notification".contentEquals(((TextView) tile.findViewById(R.id.iconTitle)).getText());
            assertEquals(notification ? View.VISIBLE : View.GONE, tile.findViewById(R.id.isNotify).getVisibility());
        }
    }
}
