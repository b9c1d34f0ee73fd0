/*
 * Starts the app from its launcher intent or through the base signIn, and checks the screens
 * against the stub server's data. The checks cover the empty login screen on first launch and the
 * dashboard tiles in the server's order, with the user's name and member id. They also cover the
 * server's message on a wrong password, sign-in on a second launch, the drawer, the help link and
 * the Malay titles after a language change. Wherever an expected value comes from the server, it
 * is read from the server store rather than written into the test.
 */
package com.dalvovia.azcare4me.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.Menu;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.SplashScreenActivity;
import com.dalvovia.azcare4me.view.login.LoginActivity;
import com.dalvovia.azcare4me.view.notification.NotificationFragment;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start as users see it: launch, sign-in, the home screen and its drawer.
 */
public class StartTest extends AppTestBase {

    /**
     * Builds the explicit intent for the splash screen that a launch uses.
     */
    static Intent launcher() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
    }

    @Test
    public void firstLaunchRestsOnLogin() {
        launch(SplashScreenActivity.class, launcher());
        LoginActivity login = next(LoginActivity.class);
        assertShown(login.getWindow().getDecorView(), "Login");
        // Nothing is stored yet, so the user id field starts empty.
        assertEquals("", ((TextView) login.findViewById(R.id.input_username)).getText().toString());
    }

    @Test
    public void signInShowsTheServersTiles() {
        MainActivity main = signIn();
        RecyclerView tiles = main.findViewById(R.id.rv);
        List<String> expected = new ArrayList<>();
        // Expected titles come from the account's menu codes, each looked up in menuTitles under
        // "en", kept in the menu's order.
        for (JsonElement code : server.store().account(USER).getAsJsonArray("menu")) {
            expected.add(server.store().object("menuTitles").getAsJsonObject(code.getAsString()).get("en").getAsString());
        }
        // Tiles are read only once the adapter is set and at least one tile is laid out.
        MainLooperWait.until("tiles", TIMEOUT_MS, () -> tiles.getAdapter() != null && tiles.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            int position = i;
            // A RecyclerView binds only the rows near its view port, so each position is scrolled
            // to and waited for. findViewHolderForAdapterPosition returns null until that position
            // is bound.
            tiles.scrollToPosition(position);
            MainLooperWait.until("tile " + i, TIMEOUT_MS, () -> tiles.findViewHolderForAdapterPosition(position) != null);
            View tile = tiles.findViewHolderForAdapterPosition(position).itemView;
            shown.add(((TextView) tile.findViewById(R.id.iconTitle)).getText().toString());
        }
        assertEquals(expected, shown);
        assertShown(main.getWindow().getDecorView(), "Hi, Alex Tan!");
        // The member id may be saved after the screen shows, so it is polled rather than read at
        // once.
        MainLooperWait.until("the member id", TIMEOUT_MS, () -> "10001".equals(UserUtil.getMemberId(main)));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        launch(SplashScreenActivity.class, launcher());
        LoginActivity login = next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.input_username)).setText(USER);
        ((TextView) login.findViewById(R.id.input_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The alert must carry the server's own message text.
        MainLooperWait.until("the server's message", TIMEOUT_MS, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "The user ID or password is incorrect.".equals(
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // A failed sign-in keeps the login screen open and starts no other screen.
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void secondLaunchSignsInByItself() {
        signIn();
        LoginActivity.mobile = null; // a second launch is a new process: static fields start empty
        launch(SplashScreenActivity.class, launcher());
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity still
        // returns it below.
        MainLooperWait.until("the next screen", TIMEOUT_MS,
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemOpensItsPage() {
        MainActivity main = signIn();
        ListView drawer = main.findViewById(R.id.lv);
        MainLooperWait.until("drawer items", TIMEOUT_MS, () -> drawer.getCount() > 0);
        // Stays -1 if no item is called Notification; if several are, the last one wins.
        int notification = -1;
        for (int i = 0; i < drawer.getCount(); i++) {
            if ("Notification".equals(((Menu) drawer.getItemAtPosition(i)).getAccessRightName())) {
                notification = i;
            }
        }
        // getChildAt counts laid-out children, which match adapter positions while the drawer sits
        // at its top.
        drawer.performItemClick(drawer.getChildAt(notification), notification, notification);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof NotificationFragment);
        assertEquals("Notification", ((TextView) main.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void helpOpensTheServersUserGuide() {
        MainActivity main = signIn();
        // The help link comes from the dashboard answer, so the menu click waits until userManual
        // is filled.
        MainLooperWait.until("the dashboard", TIMEOUT_MS, () -> !main.userManual.isEmpty());
        shadowOf(main).clickMenuItem(R.id.action_help);
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        // The guide link is the stub server's base URL followed by the user guide path.
        assertEquals(server.url() + "/Html/UserGuide", guide.getDataString());
    }

    @Test
    public void malayShowsTheServersMalayTitles() {
        MainActivity main = signIn();
        waitForText(main.getWindow().getDecorView(), "Profile");
        Activity[] recreated = new Activity[1];
        // Changing the language recreates MainActivity. This callback catches the new instance,
        // which the test would otherwise have no handle to.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { recreated[0] = activity; }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        shadowOf(main).clickMenuItem(R.id.action_language_screen);
        ListView languages = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the second language in the dialog's list.
        languages.performItemClick(languages.getChildAt(1), 1, 1);
        idle();
        assertTrue(recreated[0] instanceof MainActivity);
        // The recreated screen shows the server's Malay title for Profile.
        waitForText(recreated[0].getWindow().getDecorView(), "Profil");
        // The recreated screen holds one dashboard, so Back leaves it.
        assertEquals(1, ((MainActivity) recreated[0]).getSupportFragmentManager().getBackStackEntryCount());
    }
}
