package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared steps of the account tests: the dialogs the screens show, pictures picked and cropped,
 * and the SMS the stand-in server "sends".
 */
public abstract class AccountTestBase extends AppTestBase {

    /** Each test starts with the seed user's password and no SMS sent. */
    @Before
    public void startingState() {
        JsonObject account = server.store().account(USER);
        account.addProperty("password", PASSWORD);
        account.addProperty("passwordChangeRequired", false);
        server.store().root().remove("smsOutbox");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits for a showing dialog whose window shows the text; returns the latest one (screens that
     * the app finished stay registered under Robolectric and may show the same message).
     */
    static Dialog dialogShowing(String text) {
        Dialog[] found = new Dialog[1];
        MainLooperWait.until("a dialog showing '" + text + "'", TIMEOUT_MS, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first group of the regex in the last SMS sent to the number (e.g. the OTP). */
    static String lastSms(String to, String regex) {
        String text = null;
        if (server.store().root().has("smsOutbox")) {
            for (JsonElement sms : server.store().array("smsOutbox")) {
                if (to.equals(sms.getAsJsonObject().get("to").getAsString())) {
                    text = sms.getAsJsonObject().get("text").getAsString();
                }
            }
        }
        assertNotNull("no SMS to " + to, text);
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertNotNull(text, matcher.find() ? matcher : null);
        return matcher.group(1);
    }

    /** Taps the item of the list dialog showing it (e.g. the photo picker's "Gallery"). */
    static void pickItem(String item) {
        MainLooperWait.until("a list dialog with '" + item + "'", TIMEOUT_MS, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog instanceof androidx.appcompat.app.AlertDialog) {
                    ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
                    for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                        if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                            return true;
                        }
                    }
                }
            }
            return false;
        });
    }

    /** Taps a button of the dialog showing the text (its listener runs through the main looper). */
    static void answer(String text, int button) {
        Dialog dialog = dialogShowing(text);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
        idle();
    }

    /** Sets the date in the date picker the screen opened, and confirms it. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The next Intent the screen started for a result that matches (earlier ones are skipped). */
    static Intent startedForResult(ShadowActivity shadow, Predicate<Intent> wanted) {
        ShadowActivity.IntentForResult next;
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            if (wanted.test(next.intent)) {
                return next.intent;
            }
        }
        throw new AssertionError("no such Intent started for a result");
    }

    /**
     * After the photo picker opened: the user picks a picture in the gallery (through the system's
     * chooser), and the crop screen crops it; both results go back to the host screen.
     */
    static void pickPictureAndCrop(Activity host) throws Exception {
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(chooser, choose);
        File picture = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickItem("Gallery");
        ShadowActivity shadow = shadowOf(host);
        Intent gallery = startedForResult(shadow, intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = startedForResult(shadow, intent -> intent.getComponent() != null
                && UCropActivity.class.getName().equals(intent.getComponent().getClassName()));
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    }
}
