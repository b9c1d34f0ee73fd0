/*
 * Runs new-patient sign-up from the login screen. A QR code is fed straight to the scanner, the
 * terms are accepted, and the enrolment form is filled and submitted. One test shows the CHAS-card
 * picture is required, then checks the created account, its enrolment and the temporary password
 * sent by SMS. The other shows that an NRIC already on the server is refused and the form stays
 * open. openForm holds the shared steps and returns once the form's two lists have adapters.
 */
package com.dalvovia.azcare4me.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.widget.Spinner;

import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.TnCWebViewActivity;
import com.dalvovia.azcare4me.view.login.LoginActivity;
import com.dalvovia.azcare4me.view.signup.PatientDetailsActivity;
import com.dalvovia.azcare4me.view.signup.ScanQrActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

/**
 * Sign-up of a new patient: the clinic's QR code, the programme's terms, then the self-enrolment
 * form with drug, therapy area, nationality and the picture of the CHAS card.
 */
public class SignUpTest extends AccountTestBase {

    /** From the login screen's sign-up link, through the scan and the terms, to the form. */
    private static PatientDetailsActivity openForm(String qrCode) {
        // Camera permission and the camera feature are set up for the scan screen, but the code
        // itself is passed in by calling onQRCodeRead directly, with no corner points.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        LoginActivity login = openLogin();
        click(root(login), "Sign up");
        ScanQrActivity scan = next(ScanQrActivity.class);
        scan.onQRCodeRead(qrCode, new PointF[0]);
        TnCWebViewActivity terms = next(TnCWebViewActivity.class);
        terms.findViewById(R.id.checkBoxAcknowledge).performClick();
        terms.findViewById(R.id.agreeBtn).performClick();
        PatientDetailsActivity form = next(PatientDetailsActivity.class);
        Spinner therapies = form.findViewById(R.id.activity_patient_details_drug_area);
        Spinner nationalities = form.findViewById(R.id.activity_patient_details_nationality);
        // Both spinners get adapters only once their lists have loaded; waiting for them keeps the
        // tests' setSelection calls from acting on missing lists.
        MainLooperWait.until("the form's lists", TIMEOUT_MS, () -> therapies.getAdapter() != null
                && nationalities.getAdapter() != null);
        return form;
    }

    @Test
    public void scanTermsAndFormWithCardPictureCreateAccount() throws Exception {
        // The code carries programme 103, so the form shows that programme's name and the stored
        // enrolment is expected to have programId 103.
        PatientDetailsActivity form = openForm("CLINIC-201-PROGRAM-103");
        assertShown(root(form), "CareShield CHAS Programme");
        type(form, R.id.text_patient_name, "Kim Ong");
        type(form, R.id.text_patient_nric, "S1234567Z");
        type(form, R.id.edit_contact_no, "87654321");
        form.findViewById(R.id.text_dob).performClick();
        // Month 0 is January, so the date of birth is 1 January 1990.
        pickDate(1990, 0, 1);
        ((Spinner) form.findViewById(R.id.activity_patient_details_nationality)).setSelection(1);
        ((Spinner) form.findViewById(R.id.activity_patient_details_drug_area)).setSelection(1);

        // The programme asks for the CHAS card: no picture, no sign-up.
        form.findViewById(R.id.btn_sign_up).performClick();
        waitForToast("Please upload your CHAS card!");
        form.findViewById(R.id.chas_upload_button).performClick();
        pickPictureAndCrop(form);
        // After cropping, the form shows the picture's file name ending in .jpg; if not, the
        // failure message lists every text on screen.
        assertTrue(texts(root(form)).toString(), texts(root(form)).stream().anyMatch(t -> t.endsWith(".jpg")));
        form.findViewById(R.id.btn_sign_up).performClick();

        answer("Thank you for signing up. Your user ID and temporary password will be sent to you by SMS.",
                DialogInterface.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
        JsonObject account = server.store().account("S1234567Z");
        assertNotNull(account);
        JsonObject enrolment = account.getAsJsonArray("programs").get(0).getAsJsonObject();
        assertEquals("103", Store.str(enrolment, "programId"));
        // The therapy area chosen in its own list (the second), whatever drug is chosen.
        assertEquals("522", Store.str(enrolment, "therapyId"));
        // The uploaded card must be stored as a non-empty supporting document on the enrolment.
        assertFalse(Store.str(enrolment, "supportingDocument", "").isEmpty());
        // The password stored for the new account must be the one sent by SMS to the contact
        // number on the form.
        assertEquals(Store.str(account, "password"), lastSms("87654321", "password is (\\S+)\\."));
    }

    @Test
    public void knownNricIsRefused() {
        PatientDetailsActivity form = openForm("CLINIC-201-PROGRAM-101");
        type(form, R.id.text_patient_name, "Alex Tan");
        type(form, R.id.text_patient_nric, "S8012345A");
        type(form, R.id.edit_contact_no, "91234567");
        // Here the date is typed into the field rather than chosen with the picker.
        type(form, R.id.text_dob, "12 May 1980");
        ((Spinner) form.findViewById(R.id.activity_patient_details_nationality)).setSelection(1);
        form.findViewById(R.id.btn_sign_up).performClick();

        // The server refuses the NRIC of an existing account, and the form stays open.
        waitForToast("An account with this NRIC already exists. Please sign in.");
        assertFalse(form.isFinishing());
    }
}
