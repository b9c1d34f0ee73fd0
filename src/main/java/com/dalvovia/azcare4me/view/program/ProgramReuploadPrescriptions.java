/*
 * Lets the user pick a photo, crop it and upload it as the program's new prescription. Control
 * runs in a fixed order: Upload checks permissions and opens the picker; onActivityResult first
 * receives the picked image and starts the crop, then receives the cropped file and keeps it in
 * prescriptionFile; Submit queues a background job with that file and the intent's ids. The job's
 * outcome comes back as one of two EventBus events on the main thread, whose handlers undo the
 * busy state that Submit set.
 */
package com.dalvovia.azcare4me.view.program;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityProgramReuploadPrescriptionsBinding;
import com.dalvovia.azcare4me.event.ReuploadPrescriptionsEvent;
import com.dalvovia.azcare4me.network.PostReuploadPrescriptionsNetwork;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.ImageUtils;
import com.dalvovia.azcare4me.util.PhotoPickerHelper;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uploads a new prescription photo for one enrolled program. Started by ProgramDetailsActivity
 * with the enrolment, program and patient ids ("eid", "proid", "patid") and the program name
 * ("pname"). The photo is picked (camera or gallery), cropped 4:3 and sent on Submit; the server's
 * message is shown and OK returns to the details screen.
 */
public class ProgramReuploadPrescriptions extends BaseActivity {

    private ActivityProgramReuploadPrescriptionsBinding binding;

    /**
     * Crop destination; Submit refuses to proceed while it is null.
     */
    private File prescriptionFile;

    /**
     * The title is set only when setSupportActionBar gave an action bar; the back arrow enabled
     * here reaches onOptionsItemSelected as android.R.id.home.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText(getString(R.string.reupload_prescription));
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_program_reupload_prescriptions);
        setToolbar();
        // The program name comes from the intent; an absent extra leaves the label empty.
        binding.activityProgramReuploadPrescriptionProgram.setText(getIntent().getStringExtra("pname"));
        binding.activityProgramReuploadPrescriptionUpload.setOnClickListener(this::onUploadClicked);
        binding.activityProgramReuploadPrescriptionSubmit.setOnClickListener(this::onSubmitClicked);
    }

    private void onUploadClicked(View view) {
        // Same permissions as the enrolment form: the camera from Android Q on, else camera and
        // storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PhotoPickerHelper.hasRequiredCameraOnlyPermission(getApplicationContext())) {
                PhotoPickerHelper.getPickerDialog(this).show();
            } else {
                // This branch only requests the permission and does not open the picker.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 23);
            }
        } else if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext())
                && PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
            PhotoPickerHelper.getPickerDialog(this).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 23);
        }
    }

    /**
     * Checks run in order: a missing crop is tested before connectivity, so an offline user with
     * no photo sees the upload prompt, not the offline dialog.
     */
    private void onSubmitClicked(View view) {
        if (prescriptionFile == null) {
            Toast.makeText(this, getString(R.string.please_upload_prescription), Toast.LENGTH_SHORT).show();
        } else if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            // The progress bar and the disabled button block a second submit until one of the two
            // event handlers below resets them.
            binding.activityProgramReuploadPrescriptionPb.setVisibility(View.VISIBLE);
            binding.activityProgramReuploadPrescriptionSubmit.setEnabled(false);
            // The ids are read from the intent at submit time and passed in the order program,
            // enrolment, patient, followed by the cropped file.
            MyApplication.addJobInBackground(new PostReuploadPrescriptionsNetwork(getIntent().getStringExtra("proid"),
                    getIntent().getStringExtra("eid"), getIntent().getStringExtra("patid"), prescriptionFile));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop matches neither branch, so an earlier prescriptionFile stays
        // selected.
        if (resultCode == Activity.RESULT_OK) {
            final Uri[] picked = PhotoPickerHelper.onActivityResult(this, requestCode, resultCode, data);
            // Both steps come back through this method: a picker result starts uCrop, whose own
            // result later arrives with REQUEST_CROP. The picker test comes first and needs a
            // non-null first Uri; only the first picked image is used.
            if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && picked.length > 0 && picked[0] != null) {
                UCrop.Options options = new UCrop.Options();
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                options.setToolbarTitle(getString(R.string.crop_img));
                // Each crop is written to a new file in the cache directory, named by the current
                // time in milliseconds plus .jpg.
                final File cropFile = new File(ImageUtils.getIndividualCacheDirectory(this), System.currentTimeMillis() + ".jpg");
                UCrop.of(picked[0], Uri.fromFile(cropFile))
                        .withAspectRatio(4, 3)
                        .withOptions(options)
                        .start(this);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The cropped image's path becomes the file that Submit sends; its name is shown
                // in the upload text view as confirmation.
                prescriptionFile = new File(UCrop.getOutput(data).getPath());
                binding.activityProgramReuploadPrescriptionUploadTv.setText(prescriptionFile.getName());
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            prescriptionFile = null;
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after the upload succeeds; the server's message text becomes the dialog body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReuploadPrescriptionsEvent.OnReuploadPrescriptions event) {
        binding.activityProgramReuploadPrescriptionPb.setVisibility(View.GONE);
        binding.activityProgramReuploadPrescriptionSubmit.setEnabled(true);
        // OK closes the screen; the details screen reloads the prescription when it resumes.
        DialogUtil.showDialog(this, "", event.getData(), true, false);
    }

    /**
     * Any failure gives the same generic toast; the button is enabled again, so Submit can be
     * retried with the same file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReuploadPrescriptionsEvent.OnReuploadPrescriptionsFailed event) {
        binding.activityProgramReuploadPrescriptionPb.setVisibility(View.GONE);
        binding.activityProgramReuploadPrescriptionSubmit.setEnabled(true);
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }
}
