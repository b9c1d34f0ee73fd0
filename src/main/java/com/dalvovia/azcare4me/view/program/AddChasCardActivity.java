/*
 * Lets the user attach a CHAS card to a program: it fetches the card types into a spinner, takes
 * an optional validity date, picks and crops a photo, and submits all three as a background job.
 * onStart queues the type fetch, and its event refills chasCardTypeList with a placeholder at
 * index 0; submit then sends the spinner position as the type. The photo path runs onUploadPhoto,
 * a permission request if needed, PhotoPickerHelper's dialog, onActivityResult, uCrop and
 * handleCropResult, which leaves imageFile set. Progress and outcome come back through EventBus
 * handlers that close the progress dialog and show the result.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.dalvovia.azcare4me.databinding.ActivityAddChasCardBinding;
import com.dalvovia.azcare4me.entity.ChasCard;
import com.dalvovia.azcare4me.entity.Program;
import com.dalvovia.azcare4me.event.ChasCardEvent;
import com.dalvovia.azcare4me.network.GetChasCardTypeNetwork;
import com.dalvovia.azcare4me.network.PostAddChasCardNetwork;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class AddChasCardActivity extends BaseActivity {
    /**
     * Intent extra key shared by start and onCreate for the Serializable Program.
     */
    private static final String PROGRAM_DATA = "program_data";

    private ActivityAddChasCardBinding binding;

    private Program program;

    /**
     * Progress dialog shown during submit; it is created only while null and is dismissed by both
     * enrol result handlers.
     */
    private Dialog mDialog;

    /**
     * Backing list for the spinner. Index 0 always holds the placeholder entry, so a card type's
     * spinner position is its index in the fetched list plus one.
     */
    private final ArrayList<String> chasCardTypeList = new ArrayList<>();

    private ArrayAdapter<String> chasCardAdapter;

    private Instant dateTime;

    /**
     * Destination file for the cropped photo in the cache directory; submit refuses to proceed
     * while it is null.
     */
    private File imageFile;
    /** Crop destination; it becomes imageFile once the crop succeeds. */
    private File cropFile;

    /**
     * Checks connectivity first and shows the offline dialog, without queuing anything, when there
     * is none. Otherwise it shows a cancelable, indeterminate progress dialog and hands the upload
     * to MyApplication's background job queue.
     */
    private void callNetwork(String programId, Program program, String chasCardType, String chasValidity, File imageFile) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            if (mDialog == null) {
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            } else if (!mDialog.isShowing()) {
                mDialog.show();
            }
            MyApplication.addJobInBackground(new PostAddChasCardNetwork(1114121, program, chasCardType, chasValidity, imageFile));
        }
    }

    /**
     * uCrop reports failures in the result intent; its message is shown when present, and a
     * generic toast otherwise.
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
     * The crop was written to cropFile, the destination given to uCrop, so it becomes imageFile,
     * whose path is stored via UserUtil.setTeamImg and whose name is shown. A null output URI leaves the label unchanged
     * and shows a toast.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            imageFile = cropFile;
            UserUtil.setTeamImg(this, imageFile.getAbsolutePath());
            binding.fileContent.setText(imageFile.getName());
        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validates in order: a real card type, then a validity date unless position 3 is chosen, then
     * a photo. The first failure shows a toast and stops. The placeholder check compares text, so
     * it depends on onCreate and the type event using the same literal. The type is sent as the
     * spinner position in text: with fetched types A and B the list is placeholder, A, B, so
     * choosing B sends "2".
     */
    private void submitChasCard(View view) {
        if (binding.chasType.getSelectedItem().equals("Select a CHAS card")) {
            Toast.makeText(this, "Select your CHAS card type!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.textChasValidity.getText().toString()) &&
                binding.chasType.getSelectedItemPosition() != 3) {
            Toast.makeText(this, "CHAS Card validity cannot be empty!", Toast.LENGTH_SHORT).show();
        } else if (imageFile == null) {
            Toast.makeText(this, "Please upload your CHAS card!", Toast.LENGTH_SHORT).show();
        } else {
            callNetwork("", program, String.valueOf(binding.chasType.getSelectedItemPosition()), binding.textChasValidity.getText().toString(), imageFile);
        }
    }

    private void openValidityDatePicker(View v) {
        setDate(binding.textChasValidity);
    }

    /**
     * Opens a date picker that starts on today, with earlier days disabled through setMinDate. The
     * chosen day is converted to an Instant through DatetimeUtil and kept in dateTime. If it is
     * earlier than the current instant, a toast is shown and the field keeps its old text;
     * otherwise the formatted date is written to textView.
     */
    private void setDate(final TextView textView) {
        Calendar minDate = Calendar.getInstance();

        java.util.Calendar cal = java.util.Calendar.getInstance();
        int myYear = cal.get(Calendar.YEAR);
        int myMonth = cal.get(Calendar.MONTH);
        int myDay = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog myDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {

                // now is taken when the user confirms, so the comparison is against the moment of
                // confirmation rather than when the dialog opened.
                Instant now = Instant.now();
                Date date = new Date(DatetimeUtil.getTimeInMillis(view));
                dateTime = DateTimeUtils.toInstant(date);

                if (dateTime.isBefore(now)) {
                    Toast.makeText(AddChasCardActivity.this, "Date set cannot be past date", Toast.LENGTH_SHORT).show();
                } else {
                    textView.setText(DatetimeUtil.formatDateWithddMMMyyyy(dateTime, AddChasCardActivity.this));
                }
            }
        }, myYear, myMonth, myDay);

        // The negative button is replaced so that cancelling also clears the field, which lets the
        // user remove a date picked earlier.
        myDateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new ClearDateOnCancelListener(textView));
        myDateDialog.setTitle(getString(R.string.select_date));
        myDateDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        myDateDialog.show();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Add Card");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void uploadPhotoClick(View v) {
        onUploadPhoto();
    }

    /**
     * Same action as uploadPhotoClick; it is bound to the button once the permission checks pass.
     */
    private void uploadPhotoFromPermissionResult(View v) {
        onUploadPhoto();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Entry point for other screens; the Program travels as a Serializable extra that onCreate
     * reads back.
     */
    public static void start(Context context, Program program) {
        Intent starter = new Intent(context, AddChasCardActivity.class);
        starter.putExtra(PROGRAM_DATA, program);
        context.startActivity(starter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_chas_card);
        // Without the extra, program stays null and is passed as null on submit.
        if (getIntent().hasExtra(PROGRAM_DATA)) {
            program = (Program) getIntent().getSerializableExtra(PROGRAM_DATA);
            binding.textProgramName.setText(program.getProgramName());
        }

        // Seeds the placeholder so the spinner has an item before the type fetch returns; submit
        // relies on position 0 holding this exact text.
        chasCardTypeList.add("Select a CHAS card");

        chasCardAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, chasCardTypeList);
        chasCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.chasType.setAdapter(chasCardAdapter);
        binding.chasType.setSelection(0);

        binding.textChasValidity.setOnClickListener(view -> openValidityDatePicker(view));

        binding.chasUploadButton.setOnClickListener(view -> uploadPhotoClick(view));

        binding.chasType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The card type at position 3 needs no validity date
                if (position == 3) {
                    binding.chasValidityLayout.setVisibility(View.GONE);
                } else {
                    binding.chasValidityLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        setToolbar();

        binding.addBtn.setOnClickListener(view -> submitChasCard(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The helper is called before the request code is checked, so selectedUris is computed
            // for every OK result.
            final Uri[] selectedUris = PhotoPickerHelper.onActivityResult(this, requestCode, resultCode, data);
            if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && selectedUris.length > 0) {
                final Uri uri;
                // When an intent came back with a data URI, it is used even if the helper found
                // others; the helper's first URI is used otherwise, such as after a camera capture.
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                } else {
                    if (selectedUris[0] != null) {
                        uri = selectedUris[0];
                    } else {
                        uri = null;
                    }
                }
                if (uri != null) {
                    UCrop.Options options = new UCrop.Options();
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.crop_img));
                    // imageFile is set only when the crop succeeds, so a cancelled crop leaves
                    // the earlier picture, or none.
                    cropFile = new File(ImageUtils.getIndividualCacheDirectory(this), System.currentTimeMillis() + ".jpg");
                    UCrop.of(uri, Uri.fromFile(cropFile))
                            .withAspectRatio(4, 3)
                            .withOptions(options)
                            .start(this);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChasCardEvent.OnGetChasCardTypeEvent chasCards) {
        if (chasCards.getType() == 1) {
            chasCardTypeList.clear();
            chasCardTypeList.add("Select a CHAS card");
            for (ChasCard chasCard : chasCards.getList()) {
                chasCardTypeList.add(chasCard.getChasCardType());
            }
            chasCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) &&
                PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
            binding.chasUploadButton.setOnClickListener(view -> uploadPhotoFromPermissionResult(view));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Queued on every onStart, so returning to the screen fetches the card types again.
        MyApplication.addJobInBackground(new GetChasCardTypeNetwork(1));
    }

    /**
     * On API 29 and above, only camera permission is required and requested. Below that, both
     * storage write and camera permissions are required, and both are requested together when the
     * helper's checks fail. The picker dialog is shown only when the helper returns one.
     */
    public void onUploadPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PhotoPickerHelper.hasRequiredCameraOnlyPermission(getApplicationContext())) {
                if (PhotoPickerHelper.getPickerDialog(this) != null) {
                    PhotoPickerHelper.getPickerDialog(this).show();
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 23);
            }
        } else {
            if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) &&
                    PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
                // An extra direct check of both runtime grants; if either is missing, the method
                // returns without showing a dialog or making a request.
                if (ContextCompat.checkSelfPermission(getApplicationContext()
                        , Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (PhotoPickerHelper.getPickerDialog(this) != null) {
                    PhotoPickerHelper.getPickerDialog(this).show();
                }
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 23);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnEnrollNewProgram programEvent) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (programEvent.getType() == 1) {
            if (programEvent.getType() == 1) {
                if (programEvent.getMsg() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Success")
                            .setMessage(programEvent.getMsg())
                            .setCancelable(false)
                            .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (programEvent.getMsg() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Failed")
                            .setMessage(programEvent.getMsg())
                            .setCancelable(false)
                            .setNegativeButton("BACK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnEnrollNewProgramFailed programEvent) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
