/*
 * Acts as a single click listener for several views: the integer given at construction picks which
 * of four static PatientDetailsActivity handlers receives the clicked view.
 */
package com.dalvovia.azcare4me.view.signup;

import android.view.View;

public final class PatientDetailsClickListener implements View.OnClickListener {
    public final int which;
    public final PatientDetailsActivity activity;

    public PatientDetailsClickListener(PatientDetailsActivity patientDetailsActivity, int i) {
        this.which = i;
        this.activity = patientDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0, 1 and 2 select fixed handlers; any other value, including a negative one, goes
        // to uploadPhotoPermissionClick.
        switch (this.which) {
            case 0:
                PatientDetailsActivity.dobClick(this.activity, view);
                return;
            case 1:
                PatientDetailsActivity.uploadPhotoClick(this.activity, view);
                return;
            case 2:
                PatientDetailsActivity.signUpClick(this.activity, view);
                return;
            default:
                PatientDetailsActivity.uploadPhotoPermissionClick(this.activity, view);
                return;
        }
    }
}
