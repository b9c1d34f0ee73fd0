/*
 * Exercises three items of the home screen's options menu: switching the language, opening the
 * help guide and signing out. Each is checked through the app's stored state, the started intent
 * or the stub server's sessions.
 */
package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The home screen's settings menu: language, help (the user guide) and sign-out.
 */
public class SettingsMenuTest extends AccountTestBase {

    @Test
    public void malayMakesServerAnswerInMalay() {
        MainActivity main = signIn();
        shadowOf(main).clickMenuItem(R.id.action_language_screen);
        pickItem("Bahasa Melayu");
        // The choice is stored as a language code; it is set back to "en" at the end so later
        // tests run in English.
        assertEquals("ms", LangUtils.getLang(app()));

        // The screen is built again: the dashboard is asked for in Malay.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        // Waiting for "Pemberitahuan" in place of "Notification" confirms the rebuilt screen's
        // request carried the new language.
        waitForText(root(again), "Pemberitahuan");
        LangUtils.setLang(app(), "en");
    }

    @Test
    public void helpOpensUserGuide() {
        MainActivity main = signIn();
        waitForText(root(main), "Profile");
        shadowOf(main).clickMenuItem(R.id.action_help);
        Intent guide = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        // The guide's URL is built from the stub server's base URL, so the app follows whichever
        // server it is pointed at.
        assertEquals(server.url() + "/Html/UserGuide", guide.getDataString());
    }

    @Test
    public void signOutEndsSessionAndOpensLogin() {
        MainActivity main = signIn();
        String token = UserUtil.getToken(app());
        shadowOf(main).clickMenuItem(R.id.action_logout);
        answer("Are you sure you want to sign out?", DialogInterface.BUTTON_POSITIVE);

        started(LoginActivity.class);
        // Sign-out empties the saved token, and the server no longer maps the old token to an
        // account.
        assertEquals("", UserUtil.getToken(app()));
        assertNull(server.store().accountForToken(token));
    }
}
