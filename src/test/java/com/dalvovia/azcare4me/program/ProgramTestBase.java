package com.dalvovia.azcare4me.program;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.program.ProgramDetailsActivity;
import com.dalvovia.azcare4me.view.program.ProgramFragment;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared steps of the programme tests: sign-in as a seed user, the dashboard's Program tile, a
 * programme's details from its row, and a photo picked from the gallery and cropped.
 */
public abstract class ProgramTestBase extends AppTestBase {

    /** Seed user (data/program.json) enrolled in the prescription and CHAS card programmes. */
    static final String CARD_USER = "carduser";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** As AppTestBase.signIn, for another seed user. */
    static MainActivity signInAs(String user) {
        logInAs(user);
        return next(MainActivity.class);
    }

    /** Opens the enrolled programmes from the dashboard's Program tile; waits for the rows. */
    static ProgramFragment openPrograms(MainActivity main) {
        waitForText(root(main), "Program");
        click(root(main), "Program");
        ProgramFragment[] found = new ProgramFragment[1];
        MainLooperWait.until("the program list", TIMEOUT_MS, () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
            if (shown instanceof ProgramFragment && shown.getView() != null) {
                RecyclerView rows = shown.getView().findViewById(R.id.recyclerview);
                found[0] = (ProgramFragment) shown;
                return rows.getAdapter().getItemCount() > 0;
            }
            return false;
        });
        return found[0];
    }

    /**
     * Signs in, opens the programmes and taps the row of one programme; waits for both of the
     * details screen's answers (details and CHAS cards).
     */
    static ProgramDetailsActivity openProgram(String user, String programName) {
        ProgramFragment programs = openPrograms(signInAs(user));
        waitForText(programs.getView(), programName);
        click(programs.getView(), programName);
        ProgramDetailsActivity details = next(ProgramDetailsActivity.class);
        MainLooperWait.until("the programme's details and cards", TIMEOUT_MS, () ->
                ((TextView) details.findViewById(R.id.activity_program_details_hcp)).length() > 0
                        && ((TextView) details.findViewById(R.id.program)).length() > 0);
        return details;
    }

    /** The text of the latest dialog (android or appcompat AlertDialog) once one shows it. */
    static void waitForDialogText(String text) {
        try {
            MainLooperWait.until("a dialog showing '" + text + "'", TIMEOUT_MS, () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; last dialog: "
                    + (ShadowDialog.getLatestDialog() == null ? null : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
        }
    }

    /**
     * Taps the upload button, chooses Gallery in the picker, returns a photo from the gallery and
     * runs the crop screen the app starts; the crop result goes back to the screen.
     */
    static void pickPhoto(Activity screen, View uploadButton) throws IOException {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);

        uploadButton.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = picker.getListView();
        items.performItemClick(items, 1, 1);

        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertNotNull("no gallery started", gallery);
        File photo = new File(app().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertNotNull("no crop screen started", crop);
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ShadowActivity cropShadow = shadowOf(cropScreen);
        shadow.receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());
    }
}
