/*
 * Records a purchase in one of two modes chosen by the launching intent. In QR mode a
 * ScanQrPurchase fills the program, clinic and brand spinners, and Next posts a
 * PostPurchaseNetwork job with the current time and the scanned code. In receipt mode
 * (needCalendar) the user enters a receipt number, a date from the last 30 days and up to five
 * images or one PDF, and Next posts a PostPurchaseFileNetwork job. Jobs run through
 * MyApplication.addJobInBackground and their results return as EventBus events to the
 * onEventMainThread overloads. A successful submit with an eligible quantity leads on to a
 * redemption step: fetch brands for the redemption ID, let the user pick one, then post the brand
 * update.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityNewPurchaseBinding;
import com.dalvovia.azcare4me.entity.Purchase.AllBrands;
import com.dalvovia.azcare4me.entity.Purchase.ClinicDrugs;
import com.dalvovia.azcare4me.entity.Purchase.ClinicList;
import com.dalvovia.azcare4me.entity.Purchase.NewPurchaseEvent;
import com.dalvovia.azcare4me.entity.ScanQrPurchase;
import com.dalvovia.azcare4me.entity.ScanQrPurchaseBrandList;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.network.GetBrandByProgramNetwork;
import com.dalvovia.azcare4me.network.GetBrandByRedemptionIdNetwork;
import com.dalvovia.azcare4me.network.GetPurchaseNew;
import com.dalvovia.azcare4me.network.PostPurchaseFileNetwork;
import com.dalvovia.azcare4me.network.PostPurchaseNetwork;
import com.dalvovia.azcare4me.network.PostUpdateRedemptionBrand;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.ImageUtils;
import com.dalvovia.azcare4me.util.PhotoPickerHelper;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.util.uriUtil;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.AllPrograms;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class NewPurchaseActivity extends BaseActivity {


    /**
     * Intent extra keys. The static start overloads write them and onCreate reads them back to
     * choose the mode.
     */
    private static final String NEED_CALENDAR = "needCalendar";
    private static final String NEED_CALENDAR_PID = "programId";
    private static final String NEED_CALENDAR_PNAME = "programName";
    private static final String ALL_PROGRAMS = "all_programs";
    private static final String PROGRAM_NAME = "program_name";
    private static final String PROGRAM_ID = "program_id";
    private static final String MOD_PURCHASE = "mod_purchase";

    private String spinnerSelected;
    /**
     * Shared label buffer. Each init*Spinner call replaces it, so it only holds the names of the
     * spinner that was filled last.
     */
    private ArrayList<String> arrayListSpinner;
    private List<ClinicList> allClinics;
    private List<ClinicList> arrayClinicSpinner;
    private List<ClinicDrugs> allDrugs;
    private List<ClinicDrugs> arrayDrugSpinner = new ArrayList<>();

    /**
     * True while imageFiles holds a single picked PDF. The next image pick clears the list first,
     * so a PDF and images are never uploaded together.
     */
    private Boolean containPDF = false;

    /**
     * Value shown in quantityNumber. It starts at 1, and the receipt-mode buttons never take it
     * below 1.
     */
    public int quantity = 1;

    /**
     * Selects receipt mode (true) or QR mode (false). It is read both when the screen is built and
     * when Next is pressed.
     */
    private Boolean needCalendar = false;
    /**
     * Program ID sent with the receipt-mode upload. It is set from the NEED_CALENDAR_PID extra.
     */
    private String programId = "";
    private String clinicId;
    private String programName;
    /**
     * Files to upload, at most five (checked in onUploadPhoto). During a crop, the last entry is
     * the destination file UCrop writes into.
     */
    private List<File> imageFiles = new ArrayList<>();

    private ActivityNewPurchaseBinding binding;
    /**
     * Hold-to-repeat flags. While either is true, RepetitiveUpdater reposts itself on
     * repeatUpdateHandler every REPEAT_DELAY (50 ms); it stops rescheduling once both are false.
     */
    private boolean autoIncrement = false;
    private boolean autoDecrement = false;
    private final long REPEAT_DELAY = 50;
    private Handler repeatUpdateHandler = new Handler();
    /**
     * Progress dialog shared by the network calls. Every event handler dismisses it if it is
     * showing.
     */
    private Dialog mDialog;


    /**
     * Instant of the date last picked in setDate.
     */
    private Instant dateTime;

    private List<AllPrograms> allPrograms;
    private List<AllPrograms> arrayProgramSpinner;
    /**
     * Scanned purchase data. Both submit paths read program, clinic and brand IDs from it, and the
     * brand spinner's positions index straight into its brand list.
     */
    private ScanQrPurchase mod;

    /**
     * Carry the eligible quantity and redemption ID from a successful submit event to the
     * redemption dialog and the brand-update call.
     */
    private int eligibleQtyForDialog;
    private int redemptionIdForDialog;

    /**
     * Upper bound that increment and decrement compare quantity against.
     */
    private int maxQty;

    /**
     * Builds the screen, then reads the extras to pick a mode and fill the spinners. It also wires
     * Next, whose behaviour depends on needCalendar and on mod having been set.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle savedInstanceState) {
        // Repeats the quantity change while a quantity button is held
        class RepetitiveUpdater implements Runnable {
            @Override
            public void run() {
                if (autoIncrement) {
                    increment();
                    repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
                } else if (autoDecrement) {
                    decrement();
                    repeatUpdateHandler.postDelayed(new RepetitiveUpdater(), REPEAT_DELAY);
                }
            }
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_purchase);
        setToolbar();

        // The ALL_PROGRAMS block assigns programName before the PROGRAM_NAME block calls
        // initProgramSpinner. That order matters because initProgramSpinner preselects the entry
        // matching programName.
        if (getIntent().getExtras().containsKey(ALL_PROGRAMS)) {
            if (getIntent().hasExtra(ALL_PROGRAMS)) {
                programName = getIntent().getStringExtra(PROGRAM_NAME);
            }
        }

        if (getIntent().getExtras().containsKey(PROGRAM_NAME)) {
            if (getIntent().hasExtra(PROGRAM_NAME)) {
                allPrograms = (List<AllPrograms>) getIntent().getSerializableExtra(ALL_PROGRAMS);
                initProgramSpinner(allPrograms);
            }
        }

        // QR mode launched with data already in hand: mod comes from the extra, and both
        // program/clinic and brand spinners are filled from it immediately.
        if (getIntent().getExtras().containsKey(MOD_PURCHASE)) {
            if (getIntent().hasExtra(MOD_PURCHASE)) {
                mod = (ScanQrPurchase) getIntent().getSerializableExtra(MOD_PURCHASE);
                binding.quantityNumber.setText("1");
                initProgramSpinner(mod);
                initBrandSpinner(mod);
            }
        }

        // Receipt mode. The boolean extra decides whether the receipt number, date, upload,
        // program, clinic, drug and quantity views are revealed and wired.
        if (getIntent().getExtras().containsKey(NEED_CALENDAR)) {
            if (getIntent().hasExtra(NEED_CALENDAR)) {
                programId = getIntent().getStringExtra(NEED_CALENDAR_PID);
                programName = getIntent().getStringExtra(NEED_CALENDAR_PNAME);
                needCalendar = getIntent().getBooleanExtra(NEED_CALENDAR, false);
                // Shows the progress bar and fetches purchase data for this program; without a
                // calendar the brand is picked from it as in QR mode. In receipt mode, until an
                // event handler sets mod, Next reports an empty field (a null mod counts as missing).
                binding.progress.setVisibility(View.VISIBLE);
                MyApplication.addJobInBackground(new GetPurchaseNew("-", programId));


                if (needCalendar) {
                    binding.editReceiptNotv.setVisibility(View.VISIBLE);
                    binding.editReceiptNo.setVisibility(View.VISIBLE);
                    binding.activityNewPurchaseDatetv.setVisibility(View.VISIBLE);
                    binding.activityNewPurchaseDate.setVisibility(View.VISIBLE);
                    binding.activityNewPurchaseUploadLl.setVisibility(View.VISIBLE);
                    binding.activityNewPurchaseUploadTitle.setVisibility(View.VISIBLE);
                    binding.activityNewPurchaseUpload.setVisibility(View.VISIBLE);
                    binding.activityNewPurchaseDrugnametv.setVisibility(View.VISIBLE);
                    binding.activityNewPurchaseDrugname.setVisibility(View.VISIBLE);
                    binding.dropdownProgramNametv.setVisibility(View.VISIBLE);
                    binding.dropdownProgramName.setVisibility(View.VISIBLE);
                    binding.activityNewPurchaseQuantitytv.setVisibility(View.VISIBLE);
                    binding.activityNewPurchaseQuantityll.setVisibility(View.VISIBLE);
                    binding.dropdownClinicNametv.setVisibility(View.VISIBLE);
                    binding.dropdownClinicName.setVisibility(View.VISIBLE);

                    binding.activityNewPurchaseDate.setOnClickListener(this::onPickDateClick);
                    binding.quantityNumber.setText("1");


                    // Upload
                    binding.activityNewPurchaseUpload.setOnClickListener(this::onUploadPhotoClick);


                    // Plus has no upper limit here, while minus stops at 1. For example, 3 becomes
                    // 2, but 1 stays 1 and is only redisplayed.
                    binding.increase.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quantity+=1;
                            binding.quantityNumber.setText(String.valueOf(quantity));
                        }
                    });

                    binding.decrease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (quantity <= 1){
                                binding.quantityNumber.setText(String.valueOf(quantity));
                            } else {
                                quantity-=1;
                                binding.quantityNumber.setText(String.valueOf(quantity));
                            }

                        }
                    });



                }
            }
        }

        binding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Receipt path. Receipt number, date and at least one file are required, plus a
                // non-null mod; if any is missing only a toast is shown.
                if (needCalendar) {
                    if (binding.editReceiptNo.getText().toString().trim().isEmpty() ||
                            binding.activityNewPurchaseDate.getText().toString().trim().isEmpty() ||
                            imageFiles.isEmpty() ||
                            mod == null)
                        Toast.makeText(NewPurchaseActivity.this, "Empty field found", Toast.LENGTH_SHORT).show();
                    else try {

                        // Converts the displayed date (day, abbreviated English month, four-digit
                        // year) into zero-padded year-month-day. Both formatters use Locale.US. If
                        // parsing fails, the catch below re-enables Next.
                        SimpleDateFormat oldFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                        SimpleDateFormat newFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                        String predata = binding.activityNewPurchaseDate.getText().toString().trim();

                        String oldDate = predata;
                        Date date = null;

                        date = oldFormatter.parse(oldDate);

                        String newDate = newFormatter.format(date);

                        // Next is disabled before the job is queued so it cannot be submitted
                        // twice. The failure handlers, the non-success event branches and the
                        // catch below turn it back on.
                        binding.buttonNext.setEnabled(false);
                        binding.progress.setVisibility(View.VISIBLE);
                        // The brand ID is taken from mod's brand list at the drug spinner's
                        // selected position. This relies on initBrandSpinner having built the
                        // spinner in exactly that list order. Quantity and receipt number come
                        // from the text fields, and the files are passed as a list.
                        MyApplication.addJobInBackground(new PostPurchaseFileNetwork(1179653, programId,
                                mod.getBrandList().get(binding.activityNewPurchaseDrugname.getSelectedItemPosition()).getBrandId()+"",
                                mod.getClinicId()+"", newDate, binding.quantityNumber.getText().toString().trim(),
                                "0", "", "-", binding.editReceiptNo.getText().toString().trim(), imageFiles
                        ));

                    } catch (Exception e) {
                        binding.buttonNext.setEnabled(true);
                        e.printStackTrace();
                    }
                } else {

                    // QR path. It needs at least one brand. When getShowConfirmSubmit() is 1, the
                    // post waits for an OK/Cancel dialog, and Cancel re-enables Next; any other
                    // value posts at once.
                    if (mod.getBrandList().size() > 0) {
                        if(mod.getShowConfirmSubmit() == 1){

                            final Dialog dialog = DialogUtil.showDialogCustom(NewPurchaseActivity.this, getResources().getString(R.string.notification), getResources().getString(R.string.kindly_ensure_you_have_selected_));
                            ((TextView) dialog.findViewById(R.id.dialog_message_btn1)).setText(getResources().getString(android.R.string.cancel));
                            ((TextView) dialog.findViewById(R.id.dialog_message_btn2)).setText(getResources().getString(android.R.string.ok));
                            dialog.findViewById(R.id.dialog_message_btn1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    binding.buttonNext.setEnabled(true);
                                    dialog.cancel();
                                }
                            });
                            dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // The purchase time sent is the device clock when OK is
                                        // tapped, as year-month-day hours:minutes:seconds.
                                        // Quantity is fixed at "1", and the code comes from the
                                        // "code" extra set by the QR start overload.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                        Date date = new Date(System.currentTimeMillis());

                                        binding.buttonNext.setEnabled(false);
                                        MyApplication.addJobInBackground(new PostPurchaseNetwork(1179653, mod.getProgramId() + "",
                                                mod.getBrandList().get(binding.activityNewPurchaseDrugname.getSelectedItemPosition()).getBrandId() + "", mod.getClinicId() + "", sdf.format(date), "1", "", "", getIntent().getStringExtra("code")));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    dialog.cancel();
                                }
                            });
                            dialog.show();
                        }else{
                            try {
                                // Same post as the confirmed path, without the dialog. Here an
                                // exception re-enables Next.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                Date date = new Date(System.currentTimeMillis());

                                binding.buttonNext.setEnabled(false);
                                MyApplication.addJobInBackground(new PostPurchaseNetwork(1179653, mod.getProgramId() + "",
                                        mod.getBrandList().get(binding.activityNewPurchaseDrugname.getSelectedItemPosition()).getBrandId() + "", mod.getClinicId() + "", sdf.format(date), "1", "", "", getIntent().getStringExtra("code")));
                            } catch (Exception e) {
                                binding.buttonNext.setEnabled(true);
                                e.printStackTrace();
                            }

                        }
                    } else {
                        Toast.makeText(NewPurchaseActivity.this, "No Drug Selected", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }

    /**
     * Gives the program and clinic spinners one entry each, taken from mod, so they only display
     * the scanned values. The adapters use the application context.
     */
    private void initProgramSpinner(ScanQrPurchase mod) {
        ArrayList<String> programName = new ArrayList<>();
        ArrayList<String> clinicName = new ArrayList<>();

        programName.add(mod.getProgramName());
        clinicName.add(mod.getClinicName());


        //Set program name spinner list
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, programName);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        binding.dropdownProgramName.setAdapter(dataAdapter);

        //Set clinic name spinner list
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, clinicName);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dropdownClinicName.setAdapter(dataAdapter2);

    }

    /**
     * Brand names are added in mod.getBrandList() order, so the selected spinner position maps
     * one-to-one back to a brand during submit.
     */
    private void initBrandSpinner(ScanQrPurchase mod) {
        ArrayList<String> brandName = new ArrayList<>();

        for(ScanQrPurchaseBrandList brandList : mod.getBrandList() ){
            brandName.add(brandList.getBrandName());
        }


        //Set brand name spinner list
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, brandName);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        binding.activityNewPurchaseDrugname.setAdapter(dataAdapter);

    }

    /**
     * Keeps the program list in arrayProgramSpinner, shows the names and preselects programName.
     * If that name is not in the list, getPosition returns -1.
     */
    private void initProgramSpinner(List<AllPrograms> allPrograms) {
        arrayProgramSpinner = allPrograms;

        arrayListSpinner = new ArrayList<>();
        for(int i = 0; i < allPrograms.size(); i++){
            arrayListSpinner.add(allPrograms.get(i).getProgramName());
        }

        //Set Program spinner list
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrayListSpinner);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        binding.dropdownProgramName.setAdapter(dataAdapter);

        int spinnerPosition = dataAdapter.getPosition(programName);
        binding.dropdownProgramName.setSelection(spinnerPosition);
    }


    /**
     * Keeps the clinic list in arrayClinicSpinner so spinner positions line up with it, then shows
     * the clinic names in dropdownClinicName.
     */
    private void initClinicSpinner(List<ClinicList> clinicLists) {
        arrayClinicSpinner = clinicLists;

        arrayListSpinner = new ArrayList<>();
        for(int i = 0; i < clinicLists.size(); i++){
            arrayListSpinner.add(clinicLists.get(i).getClinicName());
        }

        //Set clinic spinner list
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrayListSpinner);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        binding.dropdownClinicName.setAdapter(dataAdapter);

    }

    /**
     * Keeps the drug list in arrayDrugSpinner and shows brand names in dropdownDrugName. This is a
     * different view from activityNewPurchaseDrugname, which the submit path reads.
     */
    private void initDrugSpinner(List<ClinicDrugs> clinicDrugs) {
        arrayDrugSpinner = clinicDrugs;

        arrayListSpinner = new ArrayList<>();
        for(int i = 0; i < clinicDrugs.size(); i++){
            arrayListSpinner.add(clinicDrugs.get(i).getBrandName());
        }

        //Set drug spinner list
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrayListSpinner);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        binding.dropdownDrugName.setAdapter(dataAdapter);
    }

    /**
     * Opens a date picker on today's date, limited to the last 30 days up to now. A chosen date is
     * written to dateView as day-month-year text; Cancel clears it, so the receipt check then
     * treats the date as empty.
     */
    private void setDate(final TextView dateView) {

        final Calendar calendar = Calendar.getInstance();
        // Lower bound of the range: the current time moved back 30 days, applied below with
        // setMinDate.
        calendar.add(Calendar.DATE, -30);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                dateTime = Instant.now();
                // The date is read back from the picker through DatetimeUtil rather than from the
                // callback arguments. It is then converted via java.util.Date into a threeten
                // Instant for formatting.
                long timeInMillis = DatetimeUtil.getTimeInMillis(view);
                Date date = new Date(timeInMillis);
                dateTime = DateTimeUtils.toInstant(date);
                dateView.setText(DatetimeUtil.formatDateWithddMMMyyyy(dateTime, NewPurchaseActivity.this));
            }
        }, year, month, day);


        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dateView.setText(null);
                }
            }
        });

        // The maximum is the current moment, so future dates cannot be chosen.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());

        String title = getString(R.string.select_date);
        dialog.setTitle(title);

        dialog.show();
    }

    /**
     * Shows UCrop's own error message when there is one, and a generic toast otherwise.
     */
    private void handleCropError(@NonNull Intent data) {
        final Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success the crop has been written to the last file in imageFiles. That path is stored
     * through UserUtil.setTeamImg and the file name list is refreshed.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (null != resultUri) {
            UserUtil.setTeamImg(this, imageFiles.get(imageFiles.size()-  1).getAbsolutePath());
            refreshName();
        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    void onPickDateClick(View view) {
        setDate(binding.activityNewPurchaseDate);
    }

    void onUploadPhotoClick(View view) {
        onUploadPhoto();
    }

    void onUploadPhotoPermissionClick(View view) {
        onUploadPhoto();
    }

    /**
     * RESULT_OK either comes from the photo picker or, for UCrop.REQUEST_CROP, from the crop
     * screen; UCrop.RESULT_ERROR goes to handleCropError. Picker results either replace the list
     * with a single document or start a crop into a new cache file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] imageUris;
        Uri originalUri;

        if(resultCode == RESULT_OK){
            imageUris = PhotoPickerHelper.onActivityResult(this, requestCode, resultCode, data);
            // The source URI prefers data.getData() and falls back to the first URI the helper
            // returned, such as after a camera capture.
            if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && imageUris.length > 0) {
                //get the original uri
                //this uri can be null if multiple select uri is used
                if (data != null && data.getData() != null)
                    originalUri = data.getData();
                else if (imageUris[0] != null)
                    originalUri = imageUris[0];
                else
                    originalUri = null;

                // For this request code the picked file replaces the whole list as a single entry,
                // and containPDF is set. No crop is started.
                if(requestCode == 31337) {

                    imageFiles.clear();
                    imageFiles.add(new File(new uriUtil().getFileAbsolutePath(this, data.getData())));

                    containPDF = true;
                    refreshName();
                }else if (null != originalUri) {
                    // Handle result
                    final UCrop.Options options = new UCrop.Options();
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.crop_img));

                    // Drops an earlier PDF before adding an image, so the two kinds are never
                    // mixed.
                    if (containPDF) {
                        containPDF = false;
                        imageFiles.clear();
                    }

                    // The crop target is a new "<current millis>.jpg" file in the cache directory.
                    // The crop is fixed at a 4:3 aspect ratio.
                    imageFiles.add(new File(ImageUtils.getIndividualCacheDirectory(this), (System.currentTimeMillis() + ".jpg")));
                    UCrop.of(originalUri, Uri.fromFile(imageFiles.get(imageFiles.size() - 1)))
                            .withAspectRatio(4, 3)
                            .withOptions(options)
                            .start(this);

                }
            } else if(requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
        // A crop that does not succeed drops its target, added to the list before the crop ran.
        if (requestCode == UCrop.REQUEST_CROP && resultCode != RESULT_OK && !imageFiles.isEmpty()) {
            imageFiles.remove(imageFiles.size() - 1);
            refreshName();
        }
    }

    /**
     * Rebuilds the settings menu every time. Each ViewUtils call returns the submenu used by the
     * next call; the language item gets false while help, change password and change tracker get
     * true, and consent and tips2 are hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        SubMenu sub;
        sub = menu.findItem(R.id.action_setting).getSubMenu();

        sub = ViewUtils.showItemAndGetSubMenu(sub, R.id.action_language_screen, false, menu, R.id.action_setting);
        sub = ViewUtils.showItemAndGetSubMenu(sub, R.id.action_help, true, menu, R.id.action_setting);
        sub = ViewUtils.showItemAndGetSubMenu(sub, R.id.action_change_password, true, menu, R.id.action_setting);
        sub = ViewUtils.showItemAndGetSubMenu(sub, R.id.action_change_tracker, true, menu, R.id.action_setting);

        sub.findItem(R.id.action_consent).setVisible(false);
        menu.findItem(R.id.action_tips2).setVisible(false);

        return true;
    }

    /**
     * Up/home returns RESULT_OK to the caller before finishing. Other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * After a permission reply, the upload button is rebound only if both camera and gallery
     * permissions are now held. The picker is not opened here, so the user has to tap again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) &&
                PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
            binding.activityNewPurchaseUpload.setOnClickListener(this::onUploadPhotoPermissionClick);
        }
    }

    /**
     * Clears the multi-pick flag that showPickerDialog sets.
     */
    @Override
    public final void onStop() {
        super.onStop();
        PhotoPickerHelper.setSupportMultiPick(false);
    }

    /**
     * Joins file names with ", ", for example two files become "a.jpg, b.jpg". An empty list sets
     * empty text.
     */
    private void refreshName() {
        String images = "";
        for (File photo : imageFiles) {
            if (images.isEmpty())
                images = photo.getName();
            else
                images += ", " + photo.getName();
        }

        binding.fileContent.setText(images);
    }


    /**
     * Adds one only when quantity is above 1 and below maxQty; otherwise it just redisplays the
     * value. With maxQty 5: 3 becomes 4, while 5 and 1 stay as they are.
     */
    public void increment() {

        if (quantity <= 1)
            binding.quantityNumber.setText(quantity + "");
        else {
            if (quantity >= maxQty)
                binding.quantityNumber.setText(quantity + "");
            else{
                quantity += 1;
                binding.quantityNumber.setText(quantity + "");
            }

        }
    }


    /**
     * Subtracts one only when quantity is above 1 and not above maxQty. With maxQty 5: 3 becomes
     * 2, while 1 and 6 stay as they are.
     */
    public void decrement() {

        if (quantity <= 1)
            binding.quantityNumber.setText(quantity + "");
        else {

            if (quantity > maxQty)
                binding.quantityNumber.setText(quantity + "");
            else {
                quantity += -1;
                binding.quantityNumber.setText(quantity + "");
            }

        }

    }

    /**
     * Refuses once exactly five files are held. On Android Q and later only camera permission is
     * requested; earlier versions need both external storage write and camera. Both requests use
     * request code 23.
     */
    public void onUploadPhoto() {
        if (imageFiles.size() != 5) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (PhotoPickerHelper.hasRequiredCameraOnlyPermission(getApplicationContext())) {
                    showPickerDialog();
                } else {
                    ActivityCompat.requestPermissions(NewPurchaseActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            23);
                }
            } else {
                if (!PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) ||
                        !PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
                    ActivityCompat.requestPermissions(NewPurchaseActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            23);
                } else {
                    if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        return;
                    }
                    showPickerDialog();
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.maximum_5_img_or_pdf), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns on multi-pick (onStop turns it off) and shows the helper's picker dialog, which also
     * offers PDFs. Nothing is shown if the helper returns null.
     */
    private void showPickerDialog() {
        PhotoPickerHelper.setSupportMultiPick(true);
        Dialog pickerDialog = PhotoPickerHelper.getPickerPDFDialog(this);
        if (pickerDialog != null) {
            pickerDialog.show();
        }
    }

    /**
     * Installs the bound toolbar with a white "New Purchase" title and a back arrow that
     * onOptionsItemSelected handles.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("New Purchase");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * QR launch. The code is passed as "code" for the post, and mod as MOD_PURCHASE to fill the
     * spinners.
     */
    public static void start(Context context, String qrCode, ScanQrPurchase mod) {
        Intent intent = new Intent(context, NewPurchaseActivity.class);
        intent.putExtra("code", qrCode);
        intent.putExtra(MOD_PURCHASE, mod);
        context.startActivity(intent);
    }


    /**
     * Program-list launch. The list must be Serializable because it is read back with
     * getSerializableExtra.
     */
    public static void start(Context context, List<AllPrograms> allPrograms, String programName) {
        Intent intent = new Intent(context, NewPurchaseActivity.class);
        intent.putExtra(ALL_PROGRAMS, (Serializable) allPrograms);
        intent.putExtra(PROGRAM_NAME, programName);
        context.startActivity(intent);
    }

    public static void start(Context context, String qrCode, String drugName) {
        context.startActivity(new Intent(context, NewPurchaseActivity.class));
    }

    /**
     * Receipt-mode launch. It passes the program ID and name plus the flag that reveals the
     * receipt form.
     */
    public static void start(Context context, String programId, String programName, Boolean needCalendar) {
        Intent intent = new Intent(context, NewPurchaseActivity.class);
        intent.putExtra(NEED_CALENDAR, needCalendar);
        intent.putExtra(NEED_CALENDAR_PID, programId);
        intent.putExtra(NEED_CALENDAR_PNAME, programName);
        context.startActivity(intent);
    }


    /**
     * Type 1 with data replaces mod and rebuilds the program/clinic and brand spinners. Type 1
     * without data shows a no-data popup and toast; any other type shows an invalid-code dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnGetNewPurchaseQRNew event) {
        binding.progress.setVisibility(View.GONE);

        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (event.getType() == 1) {
            if (event.getData() != null) {
                this.mod = event.getData();
                initProgramSpinner(mod); //Set program name
                initBrandSpinner(mod); //set brand name

            } else {
                scannerPopup(getString(R.string.no_data));
                Toast.makeText(NewPurchaseActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            DialogUtil.showDialog(NewPurchaseActivity.this, "", getString(R.string.invalid_code), Boolean.FALSE, Boolean.TRUE);
        }
    }

    /**
     * Failure of the same request: hides progress and re-enables Next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnGetNewPurchaseQRNewFailed event) {
        binding.progress.setVisibility(View.GONE);

        binding.buttonNext.setEnabled(true);
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Both dialogs are non-cancelable. OK on success finishes the activity, while OK on error only
     * closes the dialog and leaves the form open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnGetData event) {
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (event.getType() == 1) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            alertDialogBuilder
                    .setTitle("Success")
                    .setMessage(event.getData())
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });


            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            alertDialogBuilder
                    .setTitle("Error")
                    .setMessage(event.getData())
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });


            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnGetDataFailed event) {
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Result of the QR post. On success, an eligible quantity of 0 makes the single button OK and
     * finish the screen. Otherwise Next stores the quantity and redemption ID and starts the
     * redemption brand fetch. Missing data or a non-1 type re-enables Next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnPostNewPurchaseNew event) {
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (event.getType() == 1) {

            if (event.getData() != null) {

                final Dialog dialog = DialogUtil.showDialogCustom(this, "", event.getData().getMessage());
                ((TextView)dialog.findViewById(R.id.dialog_message_title)).setVisibility(View.GONE);
                ((Button)dialog.findViewById(R.id.dialog_message_btn1)).setVisibility(View.GONE);

                if( event.getData().getEligibleQty() == 0){
                    ((Button)dialog.findViewById(R.id.dialog_message_btn2)).setText(getResources().getString(R.string.ok));

                    dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

                    dialog.show();
                }else{
                    ((Button)dialog.findViewById(R.id.dialog_message_btn2)).setText(getResources().getString(R.string.next));

                    dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            // These values are only captured when Next is tapped. The
                            // OnGetBrandByRedemptionId handler and its SUBMIT button read them
                            // later.
                            eligibleQtyForDialog = event.getData().getEligibleQty();
                            redemptionIdForDialog = event.getData().getRedemptionId();
                            callNetworkRedemption(redemptionIdForDialog + "");

                        }
                    });

                    dialog.show();
                }


            }else{

                binding.buttonNext.setEnabled(true);
                scannerPopup(getString(R.string.no_data));
                Toast.makeText(NewPurchaseActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();

            }

        } else {

            binding.buttonNext.setEnabled(true);
            if(event.getData() != null){
                DialogUtil.showDialog(this, "", event.getData().getMessage(), Boolean.FALSE, Boolean.TRUE);
            }

        }
    }

    /**
     * Post failure: Next is re-enabled so the user can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnPostNewPurchaseNewFailed event) {
        binding.buttonNext.setEnabled(true);
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Result of the receipt upload. It follows the same branches as the QR post result, and also
     * hides the progress bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnPostNewPurchaseFileNew event) {
        binding.progress.setVisibility(View.GONE);

        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (event.getType() == 1) {

            if (event.getData() != null) {
                final Dialog dialog = DialogUtil.showDialogCustom(NewPurchaseActivity.this, "", event.getData().getMessage());
                ((TextView)dialog.findViewById(R.id.dialog_message_title)).setVisibility(View.GONE);
                ((Button)dialog.findViewById(R.id.dialog_message_btn1)).setVisibility(View.GONE);



                if( event.getData().getEligibleQty() == 0){
                    ((Button)dialog.findViewById(R.id.dialog_message_btn2)).setText(getResources().getString(R.string.ok));

                    dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

                    dialog.show();
                }else{
                    ((Button)dialog.findViewById(R.id.dialog_message_btn2)).setText(getResources().getString(R.string.next));

                    dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            eligibleQtyForDialog = event.getData().getEligibleQty();
                            redemptionIdForDialog = event.getData().getRedemptionId();

                            callNetworkRedemption(redemptionIdForDialog + "");

                        }
                    });

                    dialog.show();
                }


            } else {
                binding.buttonNext.setEnabled(true);
                scannerPopup(getString(R.string.no_data));
                Toast.makeText(NewPurchaseActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }

        } else {
            binding.buttonNext.setEnabled(true);
            if(event.getData() != null){
                DialogUtil.showDialog(NewPurchaseActivity.this, "", event.getData().getMessage(), Boolean.FALSE, Boolean.TRUE);
            }

        }
    }

    /**
     * Upload failure: hides progress and re-enables Next for a retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnPostNewPurchaseFileNewFailed event) {
        binding.progress.setVisibility(View.GONE);

        binding.buttonNext.setEnabled(true);
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Only a non-empty clinic list replaces allClinics and the clinic spinner; an empty one leaves
     * both unchanged. Null data or a non-1 type only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewPurchaseEvent.OnGetBrandByProgram event) {
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (event.getType() == 1) {
            if (event.getData() != null) {
                if (event.getData().getClinicList().size() > 0) {
                    allClinics = event.getData().getClinicList();
                    initClinicSpinner(event.getData().getClinicList());
                }

            } else {

                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }

        } else {

            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewPurchaseEvent.OnGetBrandByProgramFailed event) {
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }


    /**
     * Creates the progress dialog only when mDialog is null, then queues the brand-by-program
     * fetch. With no connection it shows an offline dialog instead.
     */
    private void callNetwork(String programId) {
        if(!Util.hasInternet(NewPurchaseActivity.this)) {
            DialogUtil.showOffline(NewPurchaseActivity.this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        }else{
            if (mDialog == null)
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            else if (!mDialog.isShowing()) mDialog.show();
            MyApplication.addJobInBackground(new GetBrandByProgramNetwork(programId));
        }
    }

    /**
     * Sends the chosen brand for the redemption when online. Its result is not handled by any
     * subscriber in this class.
     */
    private void callUpdateRedemptionBrandNetwork(String redemptionId, String brandId) {
        if(!Util.hasInternet(NewPurchaseActivity.this)) {
            DialogUtil.showOffline(NewPurchaseActivity.this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        }else{
            MyApplication.addJobInBackground(new PostUpdateRedemptionBrand(0, redemptionId,brandId));
        }
    }


    /**
     * Fetches the brands allowed for the redemption. The reply arrives as
     * OnGetBrandByRedemptionId.
     */
    private void callNetworkRedemption(String redemptionId) {
        if(!Util.hasInternet(NewPurchaseActivity.this)) {
            DialogUtil.showOffline(NewPurchaseActivity.this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        }else{
            MyApplication.addJobInBackground(new GetBrandByRedemptionIdNetwork(redemptionId));
        }
    }

    /**
     * Type 1 builds a non-cancelable redemption dialog showing eligibleQtyForDialog and a spinner
     * of brand names. The local TextView named quantity shadows the field, which is left
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnGetBrandByRedemptionId event) {
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (event.getType() == 1) {
            List<String> dropdownBrandName = new ArrayList<>();
            final List<AllBrands> dropdownBrandId =  new ArrayList<>(event.getData().getBrandList());

            for(int i = 0; i < event.getData().getBrandList().size();i++){
                dropdownBrandName.add(event.getData().getBrandList().get(i).getBrandName());
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NewPurchaseActivity.this);

            LayoutInflater inflater = getLayoutInflater();
            int layout = R.layout.dialog_redeem;
            View dialogView = inflater.inflate(layout, null);

            TextView quantity = (TextView) dialogView.findViewById(R.id.text_quantity);
            quantity.setText(String.valueOf(eligibleQtyForDialog));

            final Spinner drugSpinner = (Spinner) dialogView.findViewById(R.id.spinner_drug_name);
            ArrayAdapter dropAdapter = new ArrayAdapter<String>(NewPurchaseActivity.this,android.R.layout.simple_spinner_item, dropdownBrandName);
            dropAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            drugSpinner.setAdapter(dropAdapter);

            // Preselects the brand named in the reply. If that name is missing from the list,
            // getPosition yields -1.
            int spinnerPos = dropAdapter.getPosition(event.getData().getPreselectBrandName());
            drugSpinner.setSelection(spinnerPos);

            dialogBuilder.setTitle("Redemption");

             dialogBuilder.setCancelable(false).setPositiveButton("SUBMIT",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            String savedBrandId = null;
                            // Maps the selected name back to its ID by scanning the copied list;
                            // with duplicate names the last match wins. If nothing matches,
                            // savedBrandId stays null.
                            for(int i = 0; i < dropdownBrandId.size(); i++){
                                if(dropdownBrandId.get(i).getBrandName().equals(drugSpinner.getSelectedItem().toString())){
                                    savedBrandId = dropdownBrandId.get(i).getBrandId();
                                }
                            }

                            callUpdateRedemptionBrandNetwork(redemptionIdForDialog + "", savedBrandId);
                            // Call your Update Brand API
                        }
                    });
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ScanQrEvent.OnGetBrandByRedemptionIdFailed event) {
        // Dismiss the progress dialog
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Forwards the message to scannerPopup.
     */
    public void baseRef(String err_message) {
        scannerPopup(err_message);
    }
}
