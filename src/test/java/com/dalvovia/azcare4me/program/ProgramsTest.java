/*
 * Checks the enrolled-programme list and one programme's details for the seed users, then a
 * prescription re-upload, reading results both from the screens and from the stub server's Store.
 */
package com.dalvovia.azcare4me.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.program.ProgramDetailsActivity;
import com.dalvovia.azcare4me.view.program.ProgramFragment;
import com.dalvovia.azcare4me.view.program.ProgramReuploadPrescriptions;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * The enrolled programmes (the dashboard's Program tile), one programme's details, and a
 * prescription uploaded again.
 */
public class ProgramsTest extends ProgramTestBase {

    @Test
    public void enrolledProgramsShowFromTheProgramTile() {
        // openPrograms waits for at least one row, so these assertions run on a filled list.
        ProgramFragment programs = openPrograms(signIn());

        assertShown(programs.getView(), "HeartWell Support Programme");
        assertShown(programs.getView(), "2023-03-01");
        assertShown(programs.getView(), "Active");
    }

    @Test
    public void detailsShowClinicDrugAndTherapyArea() {
        // openProgram waits until both the clinic field and the programme field have text, so both
        // of the screen's answers have arrived before any check.
        ProgramDetailsActivity details = openProgram(USER, "HeartWell Support Programme");

        assertShown(root(details), "Riverside Family Clinic");
        assertShown(root(details), "Cardiolex 10 mg");
        assertShown(root(details), "Cardiovascular");
        // This programme takes neither prescriptions nor CHAS cards.
        assertEquals(View.GONE, details.findViewById(R.id.activity_program_details_reupload).getVisibility());
        // Both sections are expected hidden for this programme, which is the reason given above.
        assertEquals(View.GONE, details.findViewById(R.id.chas_layout).getVisibility());
    }

    @Test
    public void reuploadPrescriptionSendsThePhoto() throws Exception {
        // The card user's programme is used because this test needs a visible Re-upload button.
        ProgramDetailsActivity details = openProgram(CARD_USER, "BoneStrong Care Programme");
        click(root(details), "Re-upload");
        ProgramReuploadPrescriptions reupload = next(ProgramReuploadPrescriptions.class);
        assertShown(root(reupload), "BoneStrong Care Programme");

        // The photo goes through the gallery and uCrop steps and comes back to the re-upload
        // screen, not to the details screen.
        pickPhoto(reupload, reupload.findViewById(R.id.activity_program_reupload_prescription_upload));
        reupload.findViewById(R.id.activity_program_reupload_prescription_submit).performClick();

        waitForDialogText("Your prescription has been uploaded.");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Work queued by the dialog button's click runs before the screen's isFinishing flag is
        // read.
        idle();
        assertEquals(true, reupload.isFinishing());
        JsonObject enrolment = Store.find(server.store().account(CARD_USER).getAsJsonArray("programs"), "programId", "102");
        // The upload must add exactly one prescription to programme 102 on the server, and that
        // entry must name a file.
        assertEquals(1, enrolment.getAsJsonArray("prescriptions").size());
        assertNotNull(Store.str(enrolment.getAsJsonArray("prescriptions").get(0).getAsJsonObject(), "file"));
    }
}
