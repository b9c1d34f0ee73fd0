/*
 * Collects a patient's enrolment details for one program and sends them as a background job. The
 * TermsConditionsContent passed to start() decides which sections are shown (CHAS card, next of
 * kin, prescription upload) and supplies the program id used to load brands and therapeutic areas.
 * Nationalities and CHAS card types are loaded separately. Each load is queued with
 * MyApplication.addJobInBackground, and its result comes back as an EventBus event handled by one
 * of the onEventMainThread overloads, which fill the spinners and, for most events, dismiss the
 * shared progress dialog mDialog. A prescription image goes through the photo picker and then a
 * uCrop step before preFile is set, and onEnrollClicked reads spinner positions against brandList
 * and therapyList to build the request.
 */
package com.dalvovia.azcare4me.view.program;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityAddProgramDetailsBinding;
import com.dalvovia.azcare4me.entity.ChasCard;
import com.dalvovia.azcare4me.entity.NationalityDetails;
import com.dalvovia.azcare4me.entity.PartcipatingBrand;
import com.dalvovia.azcare4me.entity.TermsConditionsContent;
import com.dalvovia.azcare4me.entity.Therapy;
import com.dalvovia.azcare4me.event.ChasCardEvent;
import com.dalvovia.azcare4me.event.NationalityEvent;
import com.dalvovia.azcare4me.event.PatientBrandTherapyEvent;
import com.dalvovia.azcare4me.network.GetChasCardTypeNetwork;
import com.dalvovia.azcare4me.network.GetNationalityListNetwork;
import com.dalvovia.azcare4me.network.GetPartcipatingBrandandTherapyNetwork;
import com.dalvovia.azcare4me.network.PostCreatePatientSelfEnrolmentForProgramNetwork;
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

public class AddProgramDetailsActivity extends BaseActivity {

    /**
     * Backs chasCardAdapter. Index 0 is the placeholder "Select a CHAS card", which is added again
     * after every clear, so real card types start at position 1.
     */
    private final ArrayList<String> chasCardTypeList = new ArrayList<>();
    /**
     * Replaced each time a nationality list arrives. It holds NationalityDetails objects rather
     * than strings, so onEnrollClicked can cast the selected item back and read its code.
     */
    public ArrayAdapter<NationalityDetails> nationalityAdapter;
    private ActivityAddProgramDetailsBinding binding;
    /**
     * Set only in onCreate, and only when the intent carries the PATIENT_DETAILS extra.
     */
    private TermsConditionsContent patientDetails;
    private static final String PATIENT_DETAILS = "patient_details";
    /**
     * One progress dialog shared by every call that shows it. It is created on first use, shown
     * again on later calls, and dismissed by the result handlers.
     */
    private Dialog mDialog;
    /**
     * Last date picked in setDate. It is assigned even when the date is then rejected as past.
     */
    private Instant dateTime;
    /**
     * Cropped prescription image. It is assigned only in handleCropResult, after uCrop has
     * returned an output Uri.
     */
    private File preFile;
    /**
     * Destination file for the crop currently in progress. It is created in onActivityResult just
     * before uCrop starts.
     */
    private File imageFile;
    private ArrayAdapter<String> chasCardAdapter;
    /**
     * Replaced, not merged, by the brand/therapy event. The drug-name spinner positions index
     * straight into this list, so its adapter must be built from it in the same order.
     */
    public List<PartcipatingBrand> brandList = new ArrayList<>();
    /**
     * Same rule as brandList: the therapeutic-area spinner position is used as an index into this
     * list.
     */
    public List<Therapy> therapyList = new ArrayList<>();
    public ArrayAdapter<String> drugNameAdapter;
    public ArrayAdapter<String> drugAreaAdapter;
    public ArrayAdapter<String> programNameAdapter;
    public ArrayAdapter<String> hcpAdapter;
    private String clinicName;
    private String programName;

    /**
     * Without a connection, only the offline dialog is shown and nothing is sent. Otherwise the
     * progress dialog is shown and the enrolment job is queued with the kin details, brand group
     * id, prescription file, therapy id and nationality code. The 0 and empty strings fill the
     * job's other fields. The OnEnrollNewProgram handler dismisses the dialog.
     */
    private void callNetwork(TermsConditionsContent patientDetails, String kinName, String kinContactNo, String brandGroupId, File preFile, String therapyId, String nationality) {

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));

        } else {

            //noinspection MagicConstant
            if (mDialog == null)
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            else if (!mDialog.isShowing()) mDialog.show();

            // The last two arguments of ProgressDialog.show above make the dialog indeterminate
            // and cancelable, so the user can dismiss it while the job is still running.
            MyApplication.addJobInBackground(new PostCreatePatientSelfEnrolmentForProgramNetwork(0, "", patientDetails, "", "", "", "", kinName, kinContactNo, brandGroupId, preFile, therapyId, nationality));
        }
    }

    /**
     * Shows the shared progress dialog before queuing the nationality load. Either
     * NationalityEvent handler dismisses it.
     */
    private void callNetworkNationality() {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));

        } else {

            //noinspection MagicConstant
            if (mDialog == null)
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            else if (!mDialog.isShowing()) mDialog.show();

            MyApplication.addJobInBackground(new GetNationalityListNetwork());
        }
    }

    /**
     * Shows uCrop's own error message when there is one, otherwise a generic toast.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The output Uri is only checked for null. The file recorded is imageFile, the destination
     * given to UCrop.of, so preFile is the cropped copy and not the picked original.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            preFile = imageFile;
            // The cropped file's path is also stored through UserUtil, and its file name becomes
            // the visible label of the upload row.
            UserUtil.setTeamImg(this, preFile.getAbsolutePath());
            binding.activityAddProgramDetailsPrescriptionTv.setText(preFile.getName());

        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the date picker for the CHAS validity field.
     */
    private void onChasValidityClicked(View view) {
        setDate(binding.textChasValidity);
    }

    private void onEnrollClicked(View view) {
        // Prescription upload is only required when the program enables it; preFile is set only
        // once a crop has succeeded, so a cancelled picker or crop does not set it.
        if ((patientDetails.isShowPrescriptions()) && (preFile==null)) {
            Toast.makeText(this, "Please upload prescription!", Toast.LENGTH_SHORT).show();
        } else if (brandList.size()==0 || therapyList.size()==0) {
            Toast.makeText(this, "No Drug & Therapeutic Area found", Toast.LENGTH_SHORT).show();
        } else {
            // The next-of-kin name field is sent as the kin name.
            String patientName = binding.activityAddProgramDetailsKinName.getText().toString().trim();
            String contactNo = binding.activityAddProgramDetailsKinContactNo.getText().toString().trim();
            // The selected position indexes brandList directly. For example, position 2 sends
            // brandList.get(2).brandGroupId, turned into a String by concatenating "". The size
            // check above guarantees both lists are non-empty.
            String brandname = brandList.get(binding.activityAddProgramDetailsDrugName.getSelectedItemPosition()).brandGroupId+"";
            // The nationality spinner holds NationalityDetails; its code is sent.
            Object nationality = binding.activityAddProgramDetailsNationality.getSelectedItem();
            // Same pattern for the therapeutic area: the spinner position picks therapyList's
            // entry and its therapyId is sent.
            String therapeuticarea = therapyList.get(binding.activityAddProgramDetailsDrugArea.getSelectedItemPosition()).therapyId+"";

            // getSelectedItem is null when no nationality adapter is set yet, for example if the
            // list has not arrived. In that case an empty string is sent as the nationality.
            callNetwork(patientDetails,patientName, contactNo, brandname, preFile,therapeuticarea,nationality == null ? "" : ((NationalityDetails) nationality).getNationalityCode());
        }

    }


    /**
     * Opens a DatePickerDialog preset to today. A date that is not past is written into textView,
     * a past one only triggers a toast, and Cancel empties the field.
     */
    private void setDate(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(this, (DatePicker view, int yearSelected, int monthOfYear, int dayStarting) -> {

            // The chosen date, read back as its midnight, is compared with the current instant, so
            // today counts as past, as in AddChasCardActivity.
            Instant instant = Instant.now();
            // DatetimeUtil turns the picker's current selection into epoch millis, which is then
            // converted through Date into a threeten Instant.
            dateTime = DateTimeUtils.toInstant(new Date(DatetimeUtil.getTimeInMillis(view)));
            if (dateTime.isBefore(instant)) {
                Toast.makeText(this, "Date set cannot be past date", Toast.LENGTH_SHORT).show();
            } else {
                // The date is written in the dd MMM yyyy form given by DatetimeUtil.
                textView.setText(DatetimeUtil.formatDateWithddMMMyyyy(dateTime, this));
            }
        }, year, month, day);

        // Cancel is replaced with a button that clears the field, so cancelling also removes a
        // date that was set earlier.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    textView.setText(null);
                }
            }
        });

        datePickerDialog.setTitle(getString(R.string.select_date));
        datePickerDialog.show();
    }

    /**
     * Initial click handler for the prescription upload row.
     */
    private void onUploadPhotoClicked(View view) {
        onUploadPhoto();
    }

    /**
     * Attached by onRequestPermissionsResult once permissions are granted. It behaves the same as
     * onUploadPhotoClicked.
     */
    private void onPermissionUploadClicked(View view) {
        onUploadPhoto();
    }

    /**
     * Sets a fixed "Program Details" title and a back arrow. The arrow is handled in
     * onOptionsItemSelected.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Program Details");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The details travel as an intent extra and are read back in onCreate with
     * getSerializableExtra, so TermsConditionsContent must be Serializable.
     */
    public static void start(Context context, TermsConditionsContent details) {
        Intent intent = new Intent(context, AddProgramDetailsActivity.class);
        intent.putExtra(PATIENT_DETAILS, details);
        context.startActivity(intent);
    }

    /**
     * No progress dialog is shown here. Its result handlers still dismiss mDialog, which onCreate
     * has already shown through callNetworkNationality.
     */
    public void callNetworkDrugType(String programId) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetPartcipatingBrandandTherapyNetwork(programId));
        }
    }

    /**
     * Handles two stages in turn. An OK picker result with a usable Uri starts uCrop, and an OK
     * result for UCrop.REQUEST_CROP records the cropped file. uCrop's RESULT_ERROR goes to
     * handleCropError, and any other result code, such as a cancel, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            final Uri[] photoPickerResults = PhotoPickerHelper.onActivityResult(this, requestCode, resultCode, data);
            // The picker helper is called for every OK result, but its output is used only when
            // the request code belongs to the picker and it returned at least one Uri.
            if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && photoPickerResults.length > 0) {
                Uri pickerChoice;
                // The intent data is preferred over the helper's result; the helper's first Uri is
                // used only when the intent carries no Uri, such as after a camera capture.
                if (data != null && data.getData() != null) {
                    pickerChoice = data.getData();
                } else if (photoPickerResults[0] != null) {
                    pickerChoice = photoPickerResults[0];
                } else {
                    pickerChoice = null;
                }
                // With no Uri from either source, nothing happens and preFile keeps its previous
                // value.
                if (pickerChoice != null) {
                    final UCrop.Options options = new UCrop.Options();
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.crop_img));
                    // After prompting a retrieve existing or take new photo, start the crop activity.

                    imageFile = new File(ImageUtils.getIndividualCacheDirectory(this), System.currentTimeMillis() + ".jpg");
                    // The crop is written to a new .jpg in the cache directory, named from the
                    // current time in milliseconds, and cropping is locked to a 4:3 aspect ratio.
                    UCrop.of(pickerChoice, Uri.fromFile(imageFile))
                            .withAspectRatio(4, 3)
                            .withOptions(options)
                            .start(this);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Crop result and crop error both arrive here. Only RESULT_OK reaches
                // handleCropResult.
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Steps run in this order: binding, the CHAS spinner with its placeholder, the toolbar, then
     * the program-dependent setup. That setup, including both network loads, runs only when the
     * PATIENT_DETAILS extra is present. The click and selection listeners are attached in every
     * case.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_add_program_details);

        chasCardTypeList.add("Select a CHAS card");
        chasCardAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, chasCardTypeList);
        chasCardAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        binding.chasType.setAdapter(chasCardAdapter);
        // Position 0 is the placeholder entry, so no card type is preselected.
        binding.chasType.setSelection(0); // Set  the default value

        setToolbar();

        if (getIntent().hasExtra(PATIENT_DETAILS)) {
            patientDetails = ((TermsConditionsContent) getIntent().getSerializableExtra(PATIENT_DETAILS));
            binding.textHospitalClinicName.setText(patientDetails.getClinicName());
            binding.textProgramName.setText(patientDetails.getProgramName());
            // Both loads start here. The nationality call shows the progress dialog that the
            // brand/therapy handlers may dismiss first.
            callNetworkDrugType(patientDetails.getProgramId());
            callNetworkNationality();

            // The program and clinic spinners each hold a single entry from patientDetails, so
            // they only display the values and offer no real choice.
            ArrayList<String> programname = new ArrayList<String>();
            ArrayList<String> clinicname = new ArrayList<String>();
            programname.add(patientDetails.getProgramName());
            clinicname.add(patientDetails.getClinicName());

            programNameAdapter = new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_item, programname);

            programNameAdapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);

            binding.activityAddProgramDetailsPname.setAdapter(programNameAdapter);


            hcpAdapter = new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_item, clinicname);

            hcpAdapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);

            binding.activityAddProgramDetailsHcp.setAdapter(hcpAdapter);


            // The CHAS section is shown only when the program asks for a CHAS card and does not
            // limit it to display-only.
            if (patientDetails.isShowCHASCard() && !patientDetails.isDisplayOnlyCHASCard()) {
                binding.chasLayout.setVisibility(View.VISIBLE);
            } else {
                binding.chasLayout.setVisibility(View.GONE);
            }

            // The next-of-kin fields appear only when the program asks for them. They are still
            // read and sent on enrol.
            if (patientDetails.getShowNextOfKin()) {
                binding.activityAddProgramDetailsKinLl.setVisibility(View.VISIBLE);
            } else {
                binding.activityAddProgramDetailsKinLl.setVisibility(View.GONE);
            }

            // The prescription label and upload row are hidden together. onEnrollClicked requires
            // preFile only when this flag is set.
            if (patientDetails.isShowPrescriptions()) {
                binding.tvUploadPrescription.setVisibility(View.VISIBLE);
                binding.llUploadPrescription.setVisibility(View.VISIBLE);
            } else {
                binding.tvUploadPrescription.setVisibility(View.GONE);
                binding.llUploadPrescription.setVisibility(View.GONE);
            }
        }
        binding.textChasValidity.setOnClickListener(this::onChasValidityClicked);
        binding.activityAddProgramDetailsPrescriptionUpload.setOnClickListener(this::onUploadPhotoClicked);

        binding.chasType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Positions count the placeholder as 0, so position 3 is the third card type from
                // the server list. Only that choice hides the validity date row.
                if(pos==3){
                    binding.chasValidityLayout.setVisibility(View.GONE);
                }else{
                    binding.chasValidityLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        binding.buttonEnrollNewProgram.setOnClickListener(this::onEnrollClicked);
    }

    /**
     * Result of the enrolment job. When event type is 1 and there is a message, it is shown in a
     * dialog whose only button sets RESULT_OK and finishes. When type is 1 and the message is
     * null, a no-data toast is shown. Any other type shows the unexpected-error toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnEnrollNewProgram event) {

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if(patientDetails != null) {
            String programName = patientDetails.programName;
        }
        if (event.getType() == 1) {
            if (event.getType() == 1) {
                if (event.getMsg() != null) {
                    // The custom dialog's title and first button are hidden, leaving just the
                    // message and the go-back button.
                    Dialog dialog = DialogUtil.showDialogCustom(this, "", event.getMsg());
                    TextView title = dialog.findViewById(R.id.dialog_message_title);
                    title.setVisibility(View.GONE);
                    Button btnOk = dialog.findViewById(R.id.dialog_message_btn1);
                    btnOk.setVisibility(View.GONE);
                    Button btnBack = dialog.findViewById(R.id.dialog_message_btn2);
                    btnBack.setText(getResources().getString(R.string.go_back_to_program));
                    dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // setResult must come before finish so the caller receives RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (event.getMsg() != null) {
                    Dialog dialog = DialogUtil.showDialogCustom(this, getString(R.string.failed), event.getMsg());
                    TextView tvTitle = dialog.findViewById(R.id.dialog_message_title);
                    tvTitle.setTextColor(Color.RED);
                    Button btnOk = dialog.findViewById(R.id.dialog_message_btn1);
                    btnOk.setVisibility(View.GONE);
                    Button btnBack = dialog.findViewById(R.id.dialog_message_btn2);
                    btnBack.setText(getResources().getString(R.string.back));
                    dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    dialog.show();
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * The toolbar back arrow also returns RESULT_OK before closing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after any permission prompt. When camera and gallery permissions are all granted, the
     * upload row is rebound, but the picker is not opened, so the user has to tap again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) && PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
            binding.activityAddProgramDetailsPrescriptionUpload.setOnClickListener(this::onPermissionUploadClicked);
        }
    }

    /**
     * CHAS card types are requested on every start, with no connectivity check and no progress
     * dialog. The handler rebuilds the list from scratch, so repeated starts do not duplicate
     * entries.
     */
    @Override
    public final void onStart() {
        super.onStart();
        MyApplication.addJobInBackground(new GetChasCardTypeNetwork(1));

    }

    /**
     * From Android Q only the camera permission is needed. Below Q, both camera and
     * external-storage write are needed. Both branches use request code 23, and the picker dialog
     * opens only when the permissions are already held.
     */
    public void onUploadPhoto() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PhotoPickerHelper.hasRequiredCameraOnlyPermission(getApplicationContext())) {
                if (PhotoPickerHelper.getPickerDialog(this) != null) {
                    PhotoPickerHelper.getPickerDialog(this).show();
                }
            }
            else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 23);
            }
        }
        else {
            if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) && PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (PhotoPickerHelper.getPickerDialog(this) != null) {
                        PhotoPickerHelper.getPickerDialog(this).show();
                    }
                }
            }
            else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 23);
            }
        }
    }
    /**
     * Enrolment variant without brand, therapy or nationality. It uses the shorter job constructor
     * with only the kin details and an image file.
     */
    private void callNetwork(TermsConditionsContent patientDetails, String kinName, String kinContactNo, File imagefile) {

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));

        } else {

            //noinspection MagicConstant
            if (mDialog == null)
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            else if (!mDialog.isShowing()) mDialog.show();

            MyApplication.addJobInBackground(new PostCreatePatientSelfEnrolmentForProgramNetwork(0, "", patientDetails, "", "", "", "", kinName, kinContactNo, imagefile));
        }
    }

    /**
     * Failure of the enrolment's nationality step. It closes the progress dialog and shows the
     * message in a plain dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnEnrollNewProgramNationalityFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        DialogUtil.showDialog(this, "", event.getMsg(), false, true);
    }


    /**
     * Delivered on the main thread; it edits the list behind chasCardAdapter and notifies the
     * adapter so the spinner shows the new entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChasCardEvent.OnGetChasCardTypeEvent event) {
        // Only type 1 is handled. Other types leave the current list and spinner unchanged.
        if (event.getType() == 1) {
            chasCardTypeList.clear();
            chasCardTypeList.add("Select a CHAS card");

            for (ChasCard str : event.getList()) {
                chasCardTypeList.add(str.getChasCardType());
            }
            chasCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The brand/therapy result replaces both lists and builds fresh adapters, so both spinners
     * reset to their first entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetwork event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (event.getType() == 1) {
            if (event.getData() != null) {
                ArrayList<String> brandname = new ArrayList<String>();
                ArrayList<String> therapyarea = new ArrayList<String>();

                // The lists come from the event and replace the old ones. The name lists below are
                // built from them in the same order, which keeps spinner positions aligned with
                // list indexes.
                brandList = event.getData().programList;
                therapyList = event.getData().therapyList;
                for (PartcipatingBrand str : brandList) {
                    brandname.add(str.brandGroupName);
                }

                for (Therapy str : therapyList) {
                    therapyarea.add(str.therapyDesc);
                }


                drugNameAdapter = new ArrayAdapter<String>(getApplicationContext(),
                        android.R.layout.simple_spinner_item, brandname);

                drugNameAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);

                binding.activityAddProgramDetailsDrugName.setAdapter(drugNameAdapter);


                drugAreaAdapter = new ArrayAdapter<String>(getApplicationContext(),
                        android.R.layout.simple_spinner_item, therapyarea);

                drugAreaAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);

                binding.activityAddProgramDetailsDrugArea.setAdapter(drugAreaAdapter);


            } else {
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PatientBrandTherapyEvent.OnGetPartcipatingBrandandTherapyNetworkFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * With ThreadMode.ASYNC this handler runs on a background thread. The adapter is built here,
     * and only setAdapter is posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventMainThread(NationalityEvent.OnGetList event) {

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        // getNationalityList's entries go straight into the adapter, which shows each
        // NationalityDetails through its toString.
        List<NationalityDetails> nationality = event.getList().getNationalityList();   // load name

        nationalityAdapter = new ArrayAdapter<NationalityDetails>(getApplicationContext(),android.R.layout.simple_spinner_item, nationality);

        nationalityAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        AddProgramDetailsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityAddProgramDetailsNationality.setAdapter(nationalityAdapter);
            }
        });
    }

    /**
     * Failed nationality load. The dialog is closed, and the spinner keeps whatever adapter it
     * already had.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NationalityEvent.OnGetListFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }
}
