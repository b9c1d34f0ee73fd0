/*
 * Collects a patient's self-enrolment details for the programme handed in by start, loads the
 * choices its spinners need, and sends the form as a background job. onCreate reads the programme
 * and token from the intent, shows or hides the nationality, prescription and next-of-kin sections
 * by the programme's flags, and queues the brand/therapy and, when shown, nationality fetches.
 * Each result comes back as an EventBus event, whose handler fills a spinner or reports the
 * outcome and dismisses the shared progress dialog mDialog. A picked image is cropped by UCrop
 * into imageFile, becomes preFile once the crop returns, and onSignUpClick requires it before
 * building the request.
 */
package com.dalvovia.azcare4me.view.signup;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityPatientDetailsBinding;
import com.dalvovia.azcare4me.entity.ChasCard;
import com.dalvovia.azcare4me.entity.NationalityDetails;
import com.dalvovia.azcare4me.entity.PartcipatingBrand;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.entity.TermsConditionsContent;
import com.dalvovia.azcare4me.entity.Therapy;
import com.dalvovia.azcare4me.event.ChasCardEvent;
import com.dalvovia.azcare4me.event.NationalityEvent;
import com.dalvovia.azcare4me.event.PatientBrandTherapyEvent;
import com.dalvovia.azcare4me.network.GetChasCardTypeNetwork;
import com.dalvovia.azcare4me.network.GetNationalityListNetwork;
import com.dalvovia.azcare4me.network.GetPartcipatingBrandandTherapyNetwork;
import com.dalvovia.azcare4me.network.PostCreatePatientSelfEnrolmentNetwork;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.ImageUtils;
import com.dalvovia.azcare4me.util.PhotoPickerHelper;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class PatientDetailsActivity extends BaseActivity {
    /**
     * Intent extra keys: start writes the programme and the token under these, and onCreate reads
     * them back.
     */
    private static final String PATIENT_DETAILS = "patient_details";
    private static final String DATA = "data";
    private ActivityPatientDetailsBinding binding;
    /**
     * Last date picked in setDate; it is overwritten on every pick, even one that is then rejected
     * as future or past.
     */
    private Instant dateTime;
    /**
     * One progress dialog shared by the requests here; each result and failure handler except the
     * CHAS card one dismisses it if it is showing.
     */
    private Dialog mDialog;

    /**
     * Position 0 is always the placeholder "Select a CHAS card"; the CHAS card event rebuilds the
     * list after that entry.
     */
    private final ArrayList<String> chasCardTypeList = new ArrayList<>();
    private ArrayAdapter<String> chasCardAdapter;
    /**
     * Empty until the brand/therapy event replaces them, and onSignUpClick refuses to send while
     * either is empty. Their order matches the spinner adapters, so a spinner position indexes
     * them directly.
     */
    public List<PartcipatingBrand> brandList = new ArrayList<>();
    public List<Therapy> therapyList = new ArrayList<>();
    public ArrayAdapter<String> drugNameAdapter, drugAreaAdapter;



    /**
     * Taken from the DATA extra in onCreate; stays null when the extra is absent and is passed as
     * is to the enrolment job.
     */
    private String token;
    /**
     * Read from the PATIENT_DETAILS extra; onSignUpClick reads its flags without a null check, so
     * the activity needs start to have supplied it.
     */
    private TermsConditionsContent patientDetails;
    /**
     * imageFile is the output target of the crop in progress; preFile is the last file whose crop
     * returned a result, and it is the one uploaded.
     */
    private File imageFile, preFile;

    /**
     * Entry point for other screens: packs the programme (Serializable) and token into the intent
     * under the two keys read by onCreate.
     */
    public static void start(final Context context,
                             final TermsConditionsContent termsConditionsContent, final String token) {
        final Intent intent = new Intent(context, PatientDetailsActivity.class);
        intent.putExtra(PATIENT_DETAILS, termsConditionsContent);
        intent.putExtra(DATA, token);
        context.startActivity(intent);
    }

    /**
     * Shows the offline dialog instead of queueing when there is no connection. No progress dialog
     * is opened here; the result arrives as a brand/therapy success or failure event.
     */
    public void callNetworkDrugType(String programId) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetPartcipatingBrandandTherapyNetwork(programId));
        }
    }

    /**
     * Builds the self-enrolment job from the form values; its outcome arrives as
     * ScanQrEvent.OnGetData or OnGetDataFailed, both of which dismiss mDialog.
     */
    private void callNetwork(final String token, TermsConditionsContent patientDetails, final String patientName, final String patientNric, final String patientDob,
                             final String patientContactNo, final String patientKinName, final String patientKinContactNo,
                             final String patientBrandId, final File prescriptionFile, final String patientTherapyId, String patientNationality) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            // A progress dialog is shown whenever none is showing; the event handlers dismiss it
            // when a result arrives.
            if (mDialog == null || !mDialog.isShowing()) {
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            }
            MyApplication.addJobInBackground(new PostCreatePatientSelfEnrolmentNetwork(1114121, token, patientDetails, patientName,
                    patientNric, patientDob, patientContactNo, patientKinName, patientKinContactNo, patientBrandId, prescriptionFile, patientTherapyId, patientNationality));
        }
    }

    /**
     * Unlike callNetwork, an existing but hidden dialog is shown again here rather than replaced
     * by a new one; the list arrives as NationalityEvent.OnGetList or OnGetListFailed.
     */
    private void callNetworkNationality() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            if (mDialog == null) {
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            } else if (!mDialog.isShowing()) {
                mDialog.show();
            }
            MyApplication.addJobInBackground(new GetNationalityListNetwork());
        }
    }

    /**
     * Handles two kinds of result: photo picker results, which are sent on to UCrop, and the crop
     * result itself, which sets preFile. A UCrop error is handled whatever the request code; any
     * other non-OK result is ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The helper is called for every OK result, before the request code is checked; its
            // URIs are used only when the code belongs to the picker.
            final Uri[] imageUris = PhotoPickerHelper.onActivityResult(this, requestCode, resultCode, data);
            if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && imageUris.length > 0) {
                Uri uri = null;
                // A URI in the result intent takes precedence over the helper's first URI, so the
                // helper's list is read only when the intent carries no URI.
                if (data != null) {
                    uri = data.getData();
                }
                if (uri == null && imageUris[0] != null) {
                    uri = imageUris[0];
                }
                if (uri != null) {
                    final UCrop.Options cropOption = new UCrop.Options();
                    cropOption.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    cropOption.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    cropOption.setToolbarTitle(getString(R.string.crop_img));
                    // A fresh name per crop from the current time, e.g. 1234567890123 ms gives
                    // 1234567890123.jpg, in the app's image cache directory.
                    final String name = System.currentTimeMillis() + ".jpg";
                    imageFile = new File(ImageUtils.getIndividualCacheDirectory(this), name);
                    // The crop output goes straight to imageFile; handleCropResult relies on that
                    // same field still pointing at this file when the crop returns.
                    UCrop.of(uri, Uri.fromFile(imageFile))
                            .withAspectRatio(4, 3)
                            .withOptions(cropOption)
                            .start(this);
                }
            } else if (requestCode == 69) {
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Reports the crop by imageFile, kept as preFile, rather than the returned URI, since the crop
     * was told to write to imageFile; the URI is only checked for null.
     */
    private void handleCropResult(@NonNull final Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            preFile = imageFile;
            UserUtil.setTeamImg(this, preFile.getAbsolutePath());
            binding.activityPatientDetailsPrescription.setText(preFile.getName());
        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the crop library's error message when one is attached to the intent, else a generic
     * message; preFile is left as it was.
     */
    private void handleCropError(@NonNull final Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the placeholder CHAS list and adapter and the toolbar, then applies the programme's
     * flags to the layout and queues the fetches they need.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patient_details);

        // Added before the adapter is created so the placeholder sits at position 0.
        chasCardTypeList.add("Select a CHAS card");

        chasCardAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, chasCardTypeList);
        chasCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        setToolbar();

        if (getIntent().hasExtra(PATIENT_DETAILS)) {
            patientDetails = (TermsConditionsContent) getIntent().getSerializableExtra(PATIENT_DETAILS);
            binding.textHospitalClinicName.setText(patientDetails.getClinicName());
            binding.textProgramName.setText(patientDetails.getProgramName());
            // The two-argument fromHtml exists from Android N on; older devices use the
            // one-argument form, so the tooltip HTML renders on both.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.textPhoneFormat.setText(Html.fromHtml(patientDetails.getcontactNumberTooltips(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.textPhoneFormat.setText(Html.fromHtml(patientDetails.getcontactNumberTooltips()));
            }
            // The nationality list is fetched only when its spinner is shown, which also decides
            // whether onSignUpClick sends a nationality code.
            if (patientDetails.getShowNationality()) {
                binding.activityPatientDetailsNationalityTv.setVisibility(View.VISIBLE);
                binding.activityPatientDetailsNationality.setVisibility(View.VISIBLE);
                callNetworkNationality();
            } else {
                binding.activityPatientDetailsNationalityTv.setVisibility(View.GONE);
                binding.activityPatientDetailsNationality.setVisibility(View.GONE);
            }
            // One flag drives all three prescription views, and onSignUpClick demands a
            // prescription under the same flag.
            binding.tvUploadPrescription.setVisibility(patientDetails.isShowPrescriptions()
                    ? View.VISIBLE : View.GONE);
            binding.llUploadPrescription.setVisibility(patientDetails.isShowPrescriptions()
                    ? View.VISIBLE : View.GONE);
            binding.tvRemarks.setVisibility(patientDetails.isShowPrescriptions()
                    ? View.VISIBLE : View.GONE);
            if (patientDetails.getShowNextOfKin()) {
                binding.activityPatientDetailsKinLl.setVisibility(View.VISIBLE);
            } else {
                binding.activityPatientDetailsKinLl.setVisibility(View.GONE);
            }
            // Brand and therapy choices are always requested once the programme is known; without
            // them sign-up stops with "No Drug & Therapeutic Area found".
            callNetworkDrugType(patientDetails.getProgramId());
        }

        if (getIntent().hasExtra(DATA)) {
            token = getIntent().getStringExtra(DATA);
        }

        // The date field opens a picker instead of taking typed text, so its content is always a
        // date formatted by setDate, or empty after Cancel.
        binding.textDob.setOnClickListener(this::onDobClick);
        binding.chasUploadButton.setOnClickListener(this::onUploadPhotoClick);
        binding.btnSignUp.setOnClickListener(this::onSignUpClick);
    }

    /**
     * Checks run in a fixed order and the first failing one shows its toast and stops, so the user
     * sees one message per tap; only a form passing all of them is sent.
     */
    private void onSignUpClick(final View view) {
        if (TextUtils.isEmpty(binding.textPatientName.getText().toString())) {
            Toast.makeText(this, "Patient name cannot be empty!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.textPatientNric.getText().toString())) {
            Toast.makeText(this, "Patient NRIC cannot be empty!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.textDob.getText().toString())) {
            Toast.makeText(this, "Date of birth cannot be empty!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.editContactNo.getText().toString())) {
            Toast.makeText(this, "Contact No. cannot be empty!", Toast.LENGTH_SHORT).show();
        } else if (patientDetails.isShowCHASCard() && preFile == null) {
            // A programme that asks for the CHAS card needs its picture (the picked and cropped
            // image) before the form is sent.
            Toast.makeText(this, "Please upload your CHAS card!", Toast.LENGTH_SHORT).show();
        } else {
                // Checked before indexing the lists below, so get is never called on an empty
                // list.
                if (brandList.size() == 0 || therapyList.size() == 0) {
                    Toast.makeText(this, "No Drug & Therapeutic Area found", Toast.LENGTH_SHORT).show();
                } else {
                    // preFile is set only once a crop succeeds, so a cancelled or failed crop
                    // does not count as an uploaded prescription.
                    if (preFile == null && patientDetails.isShowPrescriptions()) {
                        Toast.makeText(this, "Please upload prescription!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Sent as an empty string when nationality is hidden or position 0 is
                        // selected; any exception while reading the selected code is printed and
                        // the empty string is sent.
                        String selectedNationality = "";
                        if (patientDetails.getShowNationality()) {
                            if (binding.activityPatientDetailsNationality.getSelectedItemPosition() != 0) {
                                try {
                                    selectedNationality = ((NationalityDetails) binding.activityPatientDetailsNationality.getSelectedItem()).getNationalityCode();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        // Drug brand and therapy are looked up by the positions of their own
                        // spinners, which are built from the two lists in the same order.
                        callNetwork(token, patientDetails, binding.textPatientName.getText().toString(), binding.textPatientNric.getText().toString(),
                                binding.textDob.getText().toString(), binding.editContactNo.getText().toString(), binding.activityPatientDetailsKinName.getText().toString().trim(), binding.activityPatientDetailsKinContactNo.getText().toString().trim(),
                                brandList.get(binding.activityPatientDetailsDrugName.getSelectedItemPosition()).brandGroupId + "", preFile, therapyList.get(binding.activityPatientDetailsDrugArea.getSelectedItemPosition()).therapyId + "",
                                selectedNationality);
                    }
                }
        }
    }

    /**
     * The CHAS card types are requested on every start, including returns from the picker and crop
     * screens, with no connection check.
     */
    @Override
    public final void onStart() {
        super.onStart();
        MyApplication.addJobInBackground(new GetChasCardTypeNetwork(1));
    }

    /**
     * Type 1 with data is success: its message is shown in a dialog that cannot be cancelled and
     * whose OK closes this screen. Type 1 without data shows "no data"; any other type shows the
     * event's data as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnGetData event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (event.getType() == 1) {
            if (event.getData() != null) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Success")
                        .setMessage(event.getData())
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                finish();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            } else {
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, event.getData(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnGetDataFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on a background thread. Only type 1 is acted on: the list becomes the placeholder plus
     * each card's type name, e.g. two cards give three entries.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventMainThread(final ChasCardEvent.OnGetChasCardTypeEvent event) {
        if (event.getType() == 1) {
            chasCardTypeList.clear();
            chasCardTypeList.add("Select a CHAS card");
            for (ChasCard card : event.getList()) {
                chasCardTypeList.add(card.getChasCardType());
            }
        }
    }

    /**
     * Replaces both lists and builds new adapters from them in the same order, so spinner position
     * i maps to brandList.get(i) and therapyList.get(i). A type other than 1 changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetwork event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (event.getType() == 1) {
            if (event.getData() != null) {
                List<String> spinnerArray1 = new ArrayList<>();
                List<String> spinnerArray2 = new ArrayList<>();
                brandList = event.getData().programList;
                therapyList = event.getData().therapyList;
                for (PartcipatingBrand partcipatingBrand : brandList) {
                    spinnerArray1.add(partcipatingBrand.brandGroupName);
                }
                for(Therapy therapy: therapyList){
                    spinnerArray2.add(therapy.therapyDesc);
                }
                drugNameAdapter =
                        new ArrayAdapter<>(
                                getApplicationContext(), android.R.layout.simple_spinner_item, spinnerArray1);
                drugNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.activityPatientDetailsDrugName.setAdapter(drugNameAdapter);
                drugAreaAdapter =
                        new ArrayAdapter<>(
                                getApplicationContext(), android.R.layout.simple_spinner_item, spinnerArray2);
                drugAreaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.activityPatientDetailsDrugArea.setAdapter(drugAreaAdapter);

            } else {
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetworkFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventMainThread(final NationalityEvent.OnGetList event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        final ArrayAdapter<NationalityDetails> nationalityAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, event.getList().getNationalityList());
        nationalityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityPatientDetailsNationality.setAdapter(nationalityAdapter);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NationalityEvent.OnGetListFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }


    /**
     * Static dispatchers let PatientDetailsClickListener reach the private click handlers.
     */
    public static void dobClick(PatientDetailsActivity activity, View view) {
        activity.onDobClick(view);
    }

    public static void uploadPhotoClick(PatientDetailsActivity activity, View view) {
        activity.onUploadPhotoClick(view);
    }

    public static void signUpClick(PatientDetailsActivity activity, View view) {
        activity.onSignUpClick(view);
    }

    /**
     * Same action as uploadPhotoClick; onRequestPermissionsResult binds the upload button to this
     * handler after the needed permissions are granted.
     */
    public static void uploadPhotoPermissionClick(PatientDetailsActivity activity, View view) {
        activity.onUploadPhotoPermissionClick(view);
    }

    /**
     * Passes isBirthDate true, so setDate rejects future dates and sets no minimum on the picker.
     */
    private void onDobClick(final View view) {
        setDate(binding.textDob, true);
    }

    private void onUploadPhotoClick(final View view) {
        onUploadPhoto();
    }

    private void onUploadPhotoPermissionClick(final View view) {
        onUploadPhoto();
    }

    /**
     * From Android Q on only the camera permission is asked for; below Q the helper's camera and
     * gallery checks and a direct check of CAMERA and WRITE_EXTERNAL_STORAGE must all pass. When a
     * permission is missing it is requested with code 23 and the picker is not opened, so the user
     * taps again after granting.
     */
    public void onUploadPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PhotoPickerHelper.hasRequiredCameraOnlyPermission(getApplicationContext())) {
                if (PhotoPickerHelper.getPickerDialog(this) != null)
                    PhotoPickerHelper.getPickerDialog(this).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 23);
            }
        } else {
            if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) && PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    if (PhotoPickerHelper.getPickerDialog(this) != null)
                        PhotoPickerHelper.getPickerDialog(this).show();
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 23);
            }
        }
    }

    /**
     * Ignores the request code and grant results and asks the helper for the camera and gallery
     * state. When both hold it rebinds the upload button to onUploadPhotoPermissionClick; the
     * picker itself is not opened here.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) && PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
            binding.chasUploadButton.setOnClickListener(this::onUploadPhotoPermissionClick);
        }
    }

    /**
     * The title is set only when the support action bar exists, along with a custom back icon.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Patient Details");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's back arrow ends the screen with RESULT_OK, without sending anything.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a date picker writing the chosen date into the given view.
     * A birth date may not lie in the future, any other date not in the past.
     */
    private void setDate(final TextView inputTV, boolean isBirthDate) {
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(final DatePicker view, final int year,
                                          final int monthOfYear, final int dayOfMonth) {
                        // The date is read from the picker view through DatetimeUtil rather than
                        // from the year, month and day arguments of this callback.
                        final Date date = new Date(DatetimeUtil.getTimeInMillis(view));
                        dateTime = DateTimeUtils.toInstant(date);
                        // E.g. a birth date of tomorrow shows the toast and leaves the field
                        // unchanged; only an accepted date is written to inputTV.
                        if (isBirthDate && (dateTime.isAfter(Instant.now()))) {
                            Toast.makeText(PatientDetailsActivity.this, "Date set cannot be future date", Toast.LENGTH_SHORT).show();
                        } else if (!isBirthDate && (dateTime.isBefore(Instant.now()))) {
                            Toast.makeText(PatientDetailsActivity.this, "Date set cannot be past date", Toast.LENGTH_SHORT).show();
                        } else {
                            inputTV.setText(DatetimeUtil.formatDateWithddMMMyyyy(dateTime, PatientDetailsActivity.this));
                        }
                    }
                }, year, month, day);

        // Cancel clears the field, so cancelling the picker also removes a date chosen earlier.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    inputTV.setText(null);
                }
            }
        });

        datePickerDialog.setTitle(getString(R.string.select_date));
        // For other dates the picker blocks past days itself; birth dates get no maximum, so the
        // future check in onDateSet is what stops them.
        if (!isBirthDate) {
            datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        }
        datePickerDialog.show();
    }

}
