/*
 * Drives the join-a-programme flow from the programme list to a stored enrolment, through the
 * Robolectric app and the stub server. openEnrolForm fakes two cameras and the camera permission,
 * taps add, passes a QR string straight to the scanner's callback, accepts the terms, and waits
 * until the form's nationality and drug spinners have adapters. Each test then fills the form its
 * own way and checks two things: the dialog the app shows and what the stub server's Store holds
 * for the account. One test expects the programme, its brand group, one prescription and a
 * nationality code to be saved. The other leaves nationality unset and expects a refusal with
 * nothing stored.
 */
package com.dalvovia.azcare4me.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.graphics.PointF;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.TnCWebViewActivity;
import com.dalvovia.azcare4me.view.program.AddProgramDetailsActivity;
import com.dalvovia.azcare4me.view.program.ProgramFragment;
import com.dalvovia.azcare4me.view.signup.ScanQrActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Joining another programme: "+" on the programme list, the clinic's QR code, the programme's
 * terms, then the enrolment form (drug, therapy area, nationality, next of kin, prescription).
 */
public class EnrolProgramTest extends ProgramTestBase {

    /** From the programme list to the enrolment form of the QR code's programme, lists loaded. */
    private static AddProgramDetailsActivity openEnrolForm(MainActivity main, String qrCode) {
        // openPrograms returns only once the list has at least one row, so the add button belongs
        // to a laid-out fragment.
        ProgramFragment programs = openPrograms(main);
        // The device has a back and a front camera, and the user allows the app to use them.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Each facing is registered with ShadowCamera under its own id, so a lookup of either the
        // back or the front camera finds a CameraInfo.
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            ShadowCamera.addCameraInfo(facing, camera);
        }
        // The grant comes before the tap on add, so any camera permission check made while the
        // scanner opens already sees it granted.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        programs.getView().findViewById(R.id.fragment_program_add).performClick();
        ScanQrActivity scan = next(ScanQrActivity.class);
        // Calls the scanner's read callback directly, with no corner points, so no frame is
        // decoded and the string goes straight to the app.
        scan.onQRCodeRead(qrCode, new PointF[0]);
        TnCWebViewActivity terms = next(TnCWebViewActivity.class);
        ((CheckBox) terms.findViewById(R.id.checkBoxAcknowledge)).setChecked(true);
        terms.findViewById(R.id.agreeBtn).performClick();
        AddProgramDetailsActivity form = next(AddProgramDetailsActivity.class);
        Spinner nationality = form.findViewById(R.id.activity_add_program_details_nationality);
        Spinner drug = form.findViewById(R.id.activity_add_program_details_drug_name);
        // Fails after TIMEOUT_MS unless both spinners have adapters; setting a nationality by
        // position needs the adapter in place.
        MainLooperWait.until("the form's lists", TIMEOUT_MS, () -> nationality.getAdapter() != null && drug.getAdapter() != null);
        return form;
    }

    private static void enterNextOfKin(AddProgramDetailsActivity form) {
        ((TextView) form.findViewById(R.id.activity_add_program_details_kin_name_)).setText("Jamie Tan");
        ((TextView) form.findViewById(R.id.activity_add_program_details_kin_contact_no)).setText("98765432");
    }

    @Test
    public void enrolByQrCodeJoinsTheProgramme() throws Exception {
        AddProgramDetailsActivity form = openEnrolForm(signIn(), "CLINIC-201-PROGRAM-103");
        assertShown(root(form), "CareShield CHAS Programme");
        assertShown(root(form), "Riverside Family Clinic");
        ((Spinner) form.findViewById(R.id.activity_add_program_details_nationality)).setSelection(2, false);
        // pickPhoto runs the gallery and crop steps and returns the cropped image to the form; the
        // check on prescriptions below expects exactly one.
        pickPhoto(form, form.findViewById(R.id.activity_add_program_details_prescription_upload));

        form.findViewById(R.id.button_enroll_new_program).performClick();

        waitForDialogText("You have joined the CareShield CHAS Programme.");
        Dialog result = ShadowDialog.getLatestDialog();
        // Tapping this button is what finishes the form, which is checked next.
        click(result.getWindow().getDecorView(), "Go back to Program");
        assertEquals(true, form.isFinishing());
        JsonObject account = server.store().account(USER);
        // The enrolment is looked up on the server by programId, so a pass shows the scanned code
        // led to this programme.
        JsonObject enrolment = Store.find(account.getAsJsonArray("programs"), "programId", "103");
        assertNotNull(enrolment);
        assertEquals("421", Store.str(enrolment, "brandGroupId"));
        assertEquals(1, enrolment.getAsJsonArray("prescriptions").size());
        // Nationality is checked on the account itself, not on the enrolment, so the enrolment
        // also has to update the user's profile.
        assertEquals("MY", Store.str(account, "nationalityCode"));
    }

    @Test
    public void enrolmentWithoutNationalityIsRefused() {
        AddProgramDetailsActivity form = openEnrolForm(signInAs(CARD_USER), "CLINIC-201-PROGRAM-101");
        // Next of kin is filled in, so the only field left empty is nationality and the refusal
        // can be pinned on it.
        enterNextOfKin(form);

        form.findViewById(R.id.button_enroll_new_program).performClick();

        waitForDialogText("Please choose your nationality.");
        // A refused form must not reach the server: the account has no entry for programme 101.
        assertEquals(null, Store.find(server.store().account(CARD_USER).getAsJsonArray("programs"), "programId", "101"));
    }
}
