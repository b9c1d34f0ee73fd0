/*
 * A camera screen that reads QR codes and sends each scanned code to a background network job
 * chosen by a mode string in the launching Intent. It then reacts to the results that come back as
 * EventBus events. A start overload puts the extras in the Intent, and onCreate copies them into
 * fields and sets the toolbar text. The QRCodeReaderView decoder calls onQRCodeRead, which calls
 * callNetwork to queue the job for the current type. Each onEventMainThread handler then dismisses
 * any progress dialog and shows a dialog, opens the next screen or finishes. Shared state holds
 * this together: the TWICE gate, prevCode, and the eligible quantity and redemption id carried
 * through the purchase, brand-list and brand-update steps.
 */
package com.dalvovia.azcare4me.view.signup;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityScanQrBinding;
import com.dalvovia.azcare4me.entity.Purchase.AllBrands;
import com.dalvovia.azcare4me.entity.ScanQrPurchase;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.network.GetBrandByRedemptionIdNetwork;
import com.dalvovia.azcare4me.network.GetPurchaseNew;
import com.dalvovia.azcare4me.network.GetTermsConditionsContentNetwork;
import com.dalvovia.azcare4me.network.GetTermsConditionsContentbyAddProgramNetwork;
import com.dalvovia.azcare4me.network.PostScanPharmacyQRCodeForPurchaseNetwork;
import com.dalvovia.azcare4me.network.PostUpdateRedemptionBrand;
import com.dalvovia.azcare4me.network.postScanPharmacyQRCodeForRedemptionCollectionNetwork;
import com.dalvovia.azcare4me.network.postScanPharmacyQRCodeForRedemptionCollectionT2GNetwork;
import com.dalvovia.azcare4me.network.postScanPharmacyQRCodeForRedemptionCollectionT2GYesNoNetwork;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.TnCWebViewActivity;
import com.dalvovia.azcare4me.view.program.AddProgramDetailsActivity;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.NewPurchaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the decoder listener so the layout's QRCodeReaderView calls onQRCodeRead on this
 * activity for every decoded frame.
 */
public class ScanQrActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {

    private CameraSource cameraSource;
    /**
     * Request code for the camera permission prompt raised in the second check at the end of
     * onCreate.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private BarcodeDetector qrDetector;
    /**
     * Request code used by requestPermission; onRequestPermissionsResult acts on results for this
     * code.
     */
    private static final int PERMISSION_REQUEST_CODE = 202;
    /**
     * Intent extra keys written by the start overloads and read back in onCreate; both sides must
     * use the same constant or the value arrives as null.
     */
    private static final String TYPE = "type";
    private static final String DATA = "data";
    private static final String PROGRAM_ID = "programId";
    private static final String BRAND_ID = "brandId";
    private static final String CLINIC_ID = "clinicId";
    private static final String SELLING_PRICE = "sellingPrice";
    private static final String INVOICE_NO = "invoiceNo";
    private static final String PROGRAM_ENROLLED_ID = "programEnrolledId";
    private static final String REDEMPTION_ID = "redemptionId";
    private static final String REDEMPTION_T2G = "redemption_t2g";
    private static final String DRUG_NAME = "drugName";
    private static final String QUANTITY = "quantity";
    private static final String ISCHANGEPASSWORD = "isChangePassword";
    /**
     * Filled from Intent extras in onCreate. A field whose extra was not supplied stays null, so
     * each mode only has the values its start overload put in. redemptionIdForDialog is set from a
     * purchase result when the user taps Next.
     */
    private String type, data, programId, brandId, clinicId, sellingPrice, invoiceNo, quantity, programEnrolledId, drugName, redemptionId, redemptionIdForDialog;
    /**
     * Eligible quantity from the purchase result, saved on Next and later shown in the redemption
     * brand dialog.
     */
    private int eligibleQtyForDialog;
    /**
     * True only when type is "SignUp"; onPrepareOptionsMenu reads it to hide the settings menu.
     */
    private Boolean isSignUp;
    private ActivityScanQrBinding binding;
    private ProgressDialog mDialog;
    /**
     * isCalling is set true when a scan starts a request and cleared by every result handler.
     * isChangePassword decides whether sign-up goes on to the change-password screen or to the
     * main screen.
     */
    private boolean isCalling = false, isChangePassword;
    /**
     * Last scanned code; it is passed on to follow-up screens and reset to an empty string when
     * the user chooses to scan again.
     */
    private String prevCode = "";
    /**
     * Scan gate. onQRCodeRead sets it true on the first accepted read so later frames are ignored;
     * camera_toggle and onResume clear it so a new scan is accepted.
     */
    private Boolean TWICE = false;
    /**
     * Chooses between the T2G and the regular redemption collection job in callNetwork.
     */
    private Boolean redemptionT2g = false;
    private Instant dateTime;
    /**
     * Inflates the layout, prepares the camera, and configures the screen from the Intent. Type
     * sets the description text and toolbar title; a type outside the five known values keeps the
     * layout's default text and a null title.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qr);

        // Configures the decoder at once when the camera permission is already granted; otherwise
        // it shows the system prompt under PERMISSION_REQUEST_CODE.
        if (!checkPermission()) {
            requestPermission();
        } else {
            initQRScan();
        }
        // Type is read only when the extra is present; the text, title and menu setup below depend
        // on it.
        if (getIntent().hasExtra(TYPE)) {
            type = getIntent().getStringExtra(TYPE);

            String title = null;
            if (type.equals("SignUp")) {
                binding.activityScanQrDesc.setText(getResources().getString(R.string.please_get_the_qr_));
                title = "Scan QR Code";
            } else if (type.equals("NewPurchase")) {
                binding.activityScanQrDesc.setText(getResources().getString(R.string.please_get_the_qr_));
                title = "Scan Purchase QR Code";
            } else if (type.equals("NewPurchaseNew")) {
                binding.activityScanQrDesc.setText(getResources().getString(R.string.please_find_the_qrcode_from_the_drug_box));
                title = "Scan Purchase QR Code";
            } else if (type.equals("Program")) {
                binding.activityScanQrDesc.setText(getResources().getString(R.string.please_get_the_qr_));
                title = "Scan QR Code";
            } else if (type.equals("Redemption")) {
                binding.activityScanQrDesc.setText(getResources().getString(R.string.please_scan_the_redemption_qr));
                title = "Scan Redemption QR Code";
            }
            setToolbar(title);

            // Must be set before invalidateOptionsMenu so that onPrepareOptionsMenu sees the
            // current mode.
            isSignUp = type.equals("SignUp");

            // Makes the framework prepare the menu again, so the settings item is hidden or shown
            // for this mode.
            invalidateOptionsMenu();
        }

        // Each optional extra is copied only when present. For example, the redemption overload of
        // start sets only type, programEnrolledId, redemptionId and redemption_t2g, so brandId and
        // the other purchase fields stay null.
        if (getIntent().hasExtra(DATA)) {
            data = getIntent().getStringExtra(DATA);
        }
        if (getIntent().hasExtra(PROGRAM_ID)) {
            programId = getIntent().getStringExtra(PROGRAM_ID);
        }
        if (getIntent().hasExtra(BRAND_ID)) {
            brandId = getIntent().getStringExtra(BRAND_ID);
        }
        if (getIntent().hasExtra(CLINIC_ID)) {
            clinicId = getIntent().getStringExtra(CLINIC_ID);
        }
        if (getIntent().hasExtra(DRUG_NAME)) {
            drugName = getIntent().getStringExtra(DRUG_NAME);
        }
        if (getIntent().hasExtra(SELLING_PRICE)) {
            sellingPrice = getIntent().getStringExtra(SELLING_PRICE);
        }
        if (getIntent().hasExtra(INVOICE_NO)) {
            invoiceNo = getIntent().getStringExtra(INVOICE_NO);
        }
        if (getIntent().hasExtra(QUANTITY)) {
            quantity = getIntent().getStringExtra(QUANTITY);
        }
        if (getIntent().hasExtra(PROGRAM_ENROLLED_ID)) {
            programEnrolledId = getIntent().getStringExtra(PROGRAM_ENROLLED_ID);
        }
        if (getIntent().hasExtra(REDEMPTION_ID)) {
            redemptionId = getIntent().getStringExtra(REDEMPTION_ID);
        }
        if (getIntent().hasExtra(ISCHANGEPASSWORD)) {
            // Boolean extras default to false when read.
            isChangePassword = getIntent().getBooleanExtra("isChangePassword", false);
        }
        if (getIntent().hasExtra(REDEMPTION_T2G)) {
            redemptionT2g = getIntent().getBooleanExtra(REDEMPTION_T2G, false);
        }
        // Request camera permission if not granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initQRScan();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * True when the CAMERA runtime permission is currently granted to this app.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Registers this activity as the decode listener and turns on decoding, a 2000 ms autofocus
     * interval and the torch. The camera itself is started in onResume.
     */
    private void initQRScan() {
        binding.qrdecoderview.setOnQRCodeReadListener(this);

        // Use this function to enable/disable decoding
        binding.qrdecoderview.setQRDecodingEnabled(true);

        // Use this function to change the autofocus interval
        binding.qrdecoderview.setAutofocusInterval(2000L);

        // Use this function to enable/disable Torch
        binding.qrdecoderview.setTorchEnabled(true);

        // Use this function to set front camera preview
        binding.qrdecoderview.setFrontCamera();

        // Use this function to set back camera preview
        binding.qrdecoderview.setBackCamera();
    }

    /**
     * Title may be null when type is not recognised. The title text and the back arrow are applied
     * only if setting the toolbar produced an action bar.
     */
    private void setToolbar(String title) {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText(title);
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Home sets RESULT_OK before finishing, so a caller that started this for a result sees
     * success. Logout is handled by BaseActivity.logout. Unhandled items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the menu before inflating so repeated invalidation never stacks duplicate items. Each
     * ViewUtils call returns the submenu that the next call works on, and the consent item is
     * always hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        SubMenu subMenu = menu.findItem(R.id.action_setting).getSubMenu();
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_language_screen, false, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_help, true, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_password, true, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_tracker, true, menu, R.id.action_setting);
        subMenu.findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    /**
     * Launches with only a mode; used where the scan needs no extra context.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, ScanQrActivity.class);
        starter.putExtra(TYPE, type);
        context.startActivity(starter);
    }
    /**
     * Adds a data string, which onQRCodeRead passes to callNetwork as its third argument.
     */
    public static void start(Context context, String type, String data) {
        Intent starter = new Intent(context, ScanQrActivity.class);
        starter.putExtra(TYPE, type);
        starter.putExtra(DATA, data);
        context.startActivity(starter);
    }

    /**
     * Launcher for the "NewPurchase" flow; these purchase details are sent with the scanned code
     * in PostScanPharmacyQRCodeForPurchaseNetwork.
     */
    public static void start(Context context, String type, String programId, String brandId, String clinicId, String sellingPrice, String invoiceNo, String quantity) {
        Intent starter = new Intent(context, ScanQrActivity.class);
        starter.putExtra(TYPE, type);
        starter.putExtra(PROGRAM_ID, programId);
        starter.putExtra(BRAND_ID, brandId);
        starter.putExtra(CLINIC_ID, clinicId);
        starter.putExtra(SELLING_PRICE, sellingPrice);
        starter.putExtra(INVOICE_NO, invoiceNo);
        starter.putExtra(QUANTITY, quantity);
        context.startActivity(starter);
    }

    /**
     * Launcher for the "Redemption" flow. redemptionT2g chooses which redemption job callNetwork
     * queues.
     */
    public static void start(Context context, String type, String programEnrolledId, String redemptionId, Boolean redemptionT2g) {
        Intent starter = new Intent(context, ScanQrActivity.class);
        starter.putExtra(TYPE, type);
        starter.putExtra(PROGRAM_ENROLLED_ID, programEnrolledId);
        starter.putExtra(REDEMPTION_ID, redemptionId);
        starter.putExtra(REDEMPTION_T2G, redemptionT2g);
        context.startActivity(starter);
    }

    /**
     * Carries isChangePassword so that, after sign-up terms, the user can be sent to the
     * change-password screen.
     */
    public static void start(Context context, String type, Boolean isChangePassword) {
        Intent starter = new Intent(context, ScanQrActivity.class);
        starter.putExtra(TYPE, type);
        starter.putExtra(ISCHANGEPASSWORD, isChangePassword);
        context.startActivity(starter);
    }

    /**
     * Releases the camera whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.qrdecoderview.stopCamera();
    }

    /**
     * Re-arms the scan gate before restarting the camera, so a code is accepted every time the
     * screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        TWICE = false;
        binding.qrdecoderview.startCamera();
    }

    /**
     * Result type 1 with data shows a toast and closes the screen. Null data or any other type
     * goes to scannerPopup through baseRef.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetPatientDetails event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        switch (event.getType()) {
            case 1:
                if (event.getData() != null) {
                    Toast.makeText(this, "Scan successful", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    baseRef(getString(R.string.no_data));
                }
                break;
            default:
                baseRef("Error!");
                break;
        }
    }
    /**
     * Shows the failure message. OK clears isCalling and prevCode but does not reset the TWICE
     * gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetPatientDetailsFailed event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Error")
                .setMessage(event.getData())
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        isCalling = false;
                        prevCode = "";
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Walks the terms list from last to first. The last item decides where to go: its terms screen
     * when isShowTnC is set, otherwise the sign-up form (or the change-password screen). Earlier
     * items open a terms screen only when flagged, with the opposite pair of flags. Example with
     * three items [A flagged, B not, C not]: i=2 C opens PatientDetailsActivity (or
     * ChangePassword), i=1 B does nothing,
     * i=0 A opens TnCWebViewActivity(false, true). Then this screen finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetTermsConditionsContent event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        switch (event.getType()) {
            case 1:
                if (event.getData() != null) {
                    // The size is re-read on every pass; the list is not changed inside the loop.
                    for (int i = event.getData().size()  - 1; i >= 0; i--) {
                        if (i == event.getData().size()  - 1) {
                            if (event.getData().get(i).isShowTnC) {
                                TnCWebViewActivity.start(this, type, prevCode, event.getData().get(i), isChangePassword,true, false);
                            } else {
                                if (isChangePassword) {
                                    finish();
                                    ChangePasswordActivity.start(this, 0);
                                } else {
                                    finish();
                                    PatientDetailsActivity.start(this, event.getData().get(i), "");
                                }
                            }
                        } else {
                            if (event.getData().get(i).isShowTnC) {
                                TnCWebViewActivity.start(this, type, prevCode, event.getData().get(i), isChangePassword,false, true);
                            }
                        }
                    }
                    // Closes the scanner after all follow-up screens are started, whichever branch
                    // ran.
                    finish();
                } else {
                    baseRef(getString(R.string.no_data));
                    Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                baseRef("Error!");
                break;
        }
    }

    /**
     * Only clears the pending state; no message is shown to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetTermsConditionsContentFailed event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Same reverse walk as the sign-up terms handler. When the last item needs no terms screen,
     * the flow goes to AddProgramDetailsActivity with that item instead of the main screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetTermsConditionsContentbyAddProgram event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        switch (event.getType()) {
            case 1:
                if (event.getData() != null) {
                    for (int i = event.getData().size()  - 1; i >= 0; i--) {
                        if (i == event.getData().size()  - 1) {
                            if (event.getData().get(i).isShowTnC) {
                                TnCWebViewActivity.start(this, type, prevCode, event.getData().get(i), isChangePassword,true, false);
                            } else {
                                AddProgramDetailsActivity.start(this, event.getData().get(i));
                            }
                        } else {
                            if (event.getData().get(i).isShowTnC) {
                                TnCWebViewActivity.start(this, type, prevCode, event.getData().get(i), isChangePassword,false, true);
                            }
                        }
                    }
                    finish();
                } else {
                    baseRef(getString(R.string.no_data));
                }
                break;
            default:
                baseRef("Error!");
                break;
        }
    }

    /**
     * Only clears the pending state; no message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetTermsConditionsContentbyAddProgramFailed event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Type 1 with an eligible quantity of 0 ends with a Success dialog that closes the screen. A
     * quantity above 0 offers Next, which starts the brand-choice step. Any other type shows
     * Failed with BACK to close the screen, or SCAN to clear prevCode and re-arm the gate. With
     * null data in that case, nothing is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetNewPurchaseQR event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        switch (event.getType()) {
            case 1:
                if (event.getData() != null) {
                    if (event.getData().getEligibleQty() == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Success")
                                .setMessage(event.getData().getMessage())
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Success")
                                .setMessage(event.getData().getMessage())
                                .setCancelable(false)
                                .setPositiveButton("Next", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Saved here because the brand-list handler builds its
                                        // dialog later and needs both values; the lambda reads
                                        // them from the captured event.
                                        eligibleQtyForDialog = event.getData().getEligibleQty();
                                        redemptionIdForDialog = event.getData().getRedemptionId();
                                        dialog.dismiss();
                                        // Second step of the purchase redemption; its brand list
                                        // is handled by the OnGetBrandByRedemptionId handler.
                                        callNetworkRedemption(event.getData().getRedemptionId());
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else {
                    baseRef(getString(R.string.no_data));
                    Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                if (event.getData() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Failed")
                            .setMessage(event.getData().getMessage())
                            .setCancelable(false)
                            .setNegativeButton("BACK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setPositiveButton("SCAN", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    isCalling = false;
                                    prevCode = "";
                                    camera_toggle();
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;
        }
    }

    /**
     * Only clears the pending state; no message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetNewPurchaseQRFailed event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * On success, a purchase whose block flag is exactly "0" (compared ignoring case) opens
     * NewPurchaseActivity with the scanned code and result, then finishes. Any other flag value
     * shows the blocked message and keeps this screen open. Non-success types show the
     * invalid-code dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetNewPurchaseQRNew event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        switch (event.getType()) {
            case 1:
                if (event.getData() != null) {
                    ScanQrPurchase purchaseNew = event.getData();

                    if (purchaseNew.getIsBlockFromPurchase().equalsIgnoreCase("0")) {
                        NewPurchaseActivity.start(this, prevCode, purchaseNew);
                        finish();
                    } else {
                        DialogUtil.showDialog(ScanQrActivity.this, "", getString(R.string.purchase_been_blocked), false, true);
                    }


                } else {
                    baseRef(getString(R.string.no_data));
                    Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                DialogUtil.showDialog(ScanQrActivity.this, "", getString(R.string.invalid_code), false, true);
                break;
        }
    }

    /**
     * Only clears the pending state; no message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetNewPurchaseQRNewFailed event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Type 1 shows the returned text in a Success dialog whose OK closes the screen; other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetData event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        switch (event.getType()) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Success")
                        .setMessage(event.getData())
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

                break;
            default:
                break;
        }
    }

    /**
     * Only clears the pending state; no message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetDataFailed event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

    /**
     * Builds a list of brand names for the spinner and keeps a copy of the brand objects to map
     * the chosen name back to an id. The quantity label shows eligibleQtyForDialog, saved when
     * Next was tapped. The spinner starts at the position of the preselected brand name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetBrandByRedemptionId event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        switch (event.getType()) {
            case 1:
                List<String> list = new ArrayList<>();
                List<AllBrands> brands = new ArrayList<>(event.getData().getBrandList());

                for (int i = 0; i< event.getData().getBrandList().size(); i++) {
                    list.add(event.getData().getBrandList().get(i).getBrandName());
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.dialog_redeem, null);
                TextView quantity = view.findViewById(R.id.text_quantity);
                quantity.setText(String.valueOf(eligibleQtyForDialog));
                Spinner spinner = view.findViewById(R.id.spinner_drug_name);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(dataAdapter);
                // ArrayAdapter.getPosition finds the index by equals on the list of names.
                int spinnerPosition = dataAdapter.getPosition(event.getData().getPreselectBrandName());
                spinner.setSelection(spinnerPosition);
                builder.setTitle("Redemption")
                        .setCancelable(false)
                        .setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
                            // Linear scan by name: with brands [("X","10"), ("Y","20")] and "Y"
                            // selected, brandId becomes "20". When names repeat, the last match
                            // wins; when none matches, null is sent.
                            public void onClick(DialogInterface dialog, int which) {
                                String brandId = null;
                                for (int i = 0; i< brands.size(); i++) {
                                    if (brands.get(i).getBrandName().equals(spinner.getSelectedItem().toString())) {
                                        brandId = brands.get(i).getBrandId();
                                    }
                                }
                                // Third step: sends the chosen brand against the redemption id
                                // saved from the purchase result.
                                callUpdateRedemptionBrandNetwork(redemptionIdForDialog, brandId);
                            }
                        });
                builder.setView(view);
                builder.create().show();
                break;
            default:
                break;
        }

    }

    /**
     * Only clears the pending state; no message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetBrandByRedemptionIdFailed event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

    /**
     * Type 1 with showAcknowledge equal to 1 shows the message with YES and NO; any other value
     * closes the screen. Non-success types show an Error dialog whose OK clears prevCode and
     * re-arms the scan gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetT2GData event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        switch (event.getType()) {
            case 1:
                if (event.getData().getShowAcknowledge() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Acknowledgement")
                            .setMessage(event.getData().getMessage())
                            .setCancelable(false)
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    MyApplication.addJobInBackground(new postScanPharmacyQRCodeForRedemptionCollectionT2GYesNoNetwork(event.getData().getNoURL()));
                                }
                            })
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    MyApplication.addJobInBackground(new postScanPharmacyQRCodeForRedemptionCollectionT2GYesNoNetwork(event.getData().getYesURL()));
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    finish();
                }

                break;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Error")
                        .setMessage(event.getData().getMessage())
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                isCalling = false;
                                prevCode = "";
                                camera_toggle();
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }
    }

    /**
     * Only clears the pending state; no message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetT2GDataFailed event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Shows the returned text regardless of its content; OK closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetDataT2GYesno event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Acknowledgement")
                .setMessage(event.getData())
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only clears the pending state; no message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetDataT2GYesnoFailed event) {
        isCalling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Passes the message to scannerPopup, which the result handlers use for missing data and
     * errors.
     */
    public void baseRef(String result) {
        scannerPopup(result);
    }

    /**
     * Only clears the TWICE gate so the next decoded frame is processed; it does not start or stop
     * the camera.
     */
    public void camera_toggle(){
        TWICE = false;
    }

    /**
     * The decoder keeps reporting frames while a code is in view, so only the first read after the
     * gate is armed goes on. The parameter shadows the field, so the field is set through this.
     * The toast shows even when callNetwork finds no connection.
     */
    @Override
    public void onQRCodeRead(String prevCode,
                             PointF[] points) {
        if (!TWICE) {
            camera_toggle();
            TWICE = true;
            isCalling = true;
            this.prevCode = prevCode;
            callNetwork(type, prevCode, data);
            Toast.makeText(this, "Scan successful", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * With no connection, it shows the offline dialog and queues nothing. Otherwise it records the
     * code and queues one background job chosen by type. A type matching none of the five strings
     * queues nothing. The ScanQrEvent handlers above receive the results.
     */
    public void callNetwork(String type, String qrCode, String data) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            isCalling = true;
            prevCode = qrCode;
            if (type.equals("SignUp")) {
                // Sign-up sends an empty string where the Program branch sends the user's token.
                MyApplication.addJobInBackground(new GetTermsConditionsContentNetwork("", qrCode));
            } else if (type.equals("NewPurchase")) {
                // The local time is formatted as yyyy-MM-dd HH:mm:ss in the device's default zone.
                // The same Date object is formatted twice, so the printed value and the one sent
                // always match.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                System.out.println(dateFormat.format(date));
                MyApplication.addJobInBackground(new PostScanPharmacyQRCodeForPurchaseNetwork(1114128, programId, brandId, clinicId, dateFormat.format(date), quantity, sellingPrice, invoiceNo, prevCode));
            } else if (type.equals("NewPurchaseNew")) {
                MyApplication.addJobInBackground(new GetPurchaseNew(qrCode, ""));
            } else if (type.equals("Program")) {
                // Adding a program sends the stored user token from UserUtil along with the code.
                MyApplication.addJobInBackground(new GetTermsConditionsContentbyAddProgramNetwork(UserUtil.getToken(this), qrCode));
            } else if (type.equals("Redemption")) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                System.out.println(dateFormat.format(date));
                // The T2G job is given only the redemption id, while the regular job also needs
                // programEnrolledId from the Intent.
                if (redemptionT2g) {
                    MyApplication.addJobInBackground(new postScanPharmacyQRCodeForRedemptionCollectionT2GNetwork(4, redemptionId, dateFormat.format(date), qrCode));
                } else {
                    MyApplication.addJobInBackground(new postScanPharmacyQRCodeForRedemptionCollectionNetwork(4, programEnrolledId, redemptionId, dateFormat.format(date), qrCode));
                }
            }
        }
    }

    /**
     * Queues the brand lookup for the redemption id; when offline, only the offline dialog is
     * shown.
     */
    private void callNetworkRedemption(String redemptionId) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetBrandByRedemptionIdNetwork(redemptionId));
        }
    }

    /**
     * Queues the brand update. brandId may be null when the spinner name matched no brand; when
     * offline, only the offline dialog is shown.
     */
    private void callUpdateRedemptionBrandNetwork(String redemptionId, String brandId) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new PostUpdateRedemptionBrand(0, redemptionId, brandId));
        }
    }

    /**
     * Handles only PERMISSION_REQUEST_CODE. A grant calls recreate so onCreate runs again and
     * configures the decoder with permission. A denial asks again on API 23 and above, where
     * Activity.requestPermissions exists, only while the system still allows a rationale. An
     * empty result array, as when the prompt is interrupted, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean cameraPermissionAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (cameraPermissionAccepted) {
                        recreate();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs after invalidateOptionsMenu in onCreate. The tips item is always hidden, and the
     * settings menu is hidden during sign-up only.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_tips2).setVisible(false);
        if (isSignUp) {
            menu.findItem(R.id.action_setting).setVisible(false);
        } else {
            menu.findItem(R.id.action_setting).setVisible(true);
        }
        return true;
    }

    /**
     * Only delegates, so fragments and the base class still receive results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
