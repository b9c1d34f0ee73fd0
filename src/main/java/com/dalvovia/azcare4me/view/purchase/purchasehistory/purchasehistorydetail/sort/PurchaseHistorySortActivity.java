/*
 * Lets the user pick a sort order, a date range and clinic and brand filters for a purchase or
 * redemption history, then submits them as one background network job and closes. onCreate wires
 * the buttons and reads the program id, history type and option lists from the intent. It then
 * attaches grid adapters for the two option lists. All choices live in fields: the sort buttons
 * set sortBy, the date pickers fill labels that are parsed back into yyyy-MM-dd strings, and
 * handleMessage stores the chosen clinic and brand names. Save hands those fields to callNetwork
 * and finishes with RESULT_OK, while Reset recreates the activity to restore the defaults.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.sort;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityPurchaseHistorySortBinding;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.network.GetPurchaseHistorySortFilterNetwork;
import com.dalvovia.azcare4me.network.GetRedemptionSortFilterNetwork;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.PurchaseHistoryItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

/**
 * Implements Handler.Callback so that messages carrying a chosen clinic or brand name reach
 * handleMessage; every choice made on screen stays in a field until Save passes them all to
 * callNetwork at once.
 */
public class PurchaseHistorySortActivity extends BaseActivity implements Handler.Callback {

    /**
     * Change-password mode codes; within this class only USER_CHANGE_PASSWORD is used, passed to
     * ChangePasswordActivity.start from the options menu.
     */
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;
    public static final int FIRST_TIME_CHANGE_PASSWORD = 0;

    private int changeType = USER_CHANGE_PASSWORD;

    private static final String PURCHASE_HISTORY_ITEM = "PURCHASE_HISTORY_ITEM";

    private PurchaseHistoryItem item;

    private Instant dateTimeStart;
    private Instant dateTimeEnd;
    /**
     * Scratch fields overwritten with today's date each time either picker opens; Calendar.MONTH
     * is zero-based (0 for January), which is the form DatePickerDialog takes, so no adjustment is
     * applied.
     */
    private int year,month,day;

    /**
     * Null until handleMessage receives a name, and passed to the network job as they stand, so a
     * Save with no selection sends null for them.
     */
    private String filterClinicName,filterBrandName;

    /**
     * Request-form dates built by getStartDate and getEndDate; null when never set or after the
     * matching picker's Cancel button.
     */
    private String startDate;
    private String endDate;
    /**
     * Starts at LATEST, and init sets it to LATEST again through performClick; the other values
     * set by the sort buttons are CN:A-Z, CN:Z-A, BN:A-Z and BN:Z-A.
     */
    private String sortBy = "LATEST";
    private String programId;
    /**
     * Read from the TYPE extra; callNetwork enqueues a job only when it equals purchase or
     * redemption.
     */
    private String type;

    /**
     * Dismissed by the two password event handlers, and only when it is non-null and showing.
     */
    private ProgressDialog mDialog;

    /**
     * initDate leaves adapter on rvBrand over the brand list and adapter2 on rvClinic over the
     * clinic list.
     */
    private SortClinicAdapter adapter;
    private SortBrandAdapter adapter2;

    /**
     * Option lists read from the FILTER_CLINIC and FILTER_BRAND extras; each stays null when its
     * extra is absent and is handed to the adapters unchanged.
     */
    private ArrayList<String> filterClinic;
    private ArrayList<String> filterBrand;

    private ActivityPurchaseHistorySortBinding binding;


    /**
     * Order matters here: init must run before initList and initDate, because it reads the intent
     * lists they hand to the adapters.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding has to be assigned before any listener or helper below, since they all reach the
        // views through it.
        binding = DataBindingUtil.setContentView(PurchaseHistorySortActivity.this, R.layout.activity_purchase_history_sort);

        binding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way reports RESULT_CANCELED and submits nothing.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        init();

        // initDate runs right after initList and replaces both adapters, so the pairing set by
        // initDate is what the lists finally show.
        initList();

        initDate();

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // callNetwork only enqueues a job; the activity then finishes with RESULT_OK
                // without waiting for a result, and takes the same path when callNetwork has only
                // shown the offline dialog.
                callNetwork(programId, sortBy, filterClinicName, filterBrandName, startDate, endDate);

                setResult(RESULT_OK);
                finish();
            }
        });

        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recreate builds a fresh instance from the same intent, so sortBy returns to
                // LATEST and the dates and filter names return to their start values.
                recreate();
            }
        });

    }


     /**
      * Checks connectivity first; when offline it shows a dialog and queues nothing. Otherwise
      * type picks the job class, and both jobs get the same arguments after a leading 1.
      */
     private void callNetwork(String programId, String sortBy, String filterClinicName, String filterBrandName, String startDate, String endDate) {

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, this.getString(R.string.no_internet_connection),
                    this.getString(R.string.no_internet_connection_msg));
        } else {

            // type.equals is called on the field, so type must have been set from the TYPE extra;
            // any value other than these two enqueues nothing.
            if(type.equals("purchase")){
                MyApplication.addJobInBackground(new GetPurchaseHistorySortFilterNetwork(1,programId, sortBy, filterClinicName, filterBrandName, startDate, endDate));
            }else if(type.equals("redemption")){
                MyApplication.addJobInBackground(new GetRedemptionSortFilterNetwork(1,programId, sortBy, filterClinicName, filterBrandName, startDate, endDate));
            }
        }
    }



    /**
     * Opens a picker preset to today for the start of the range. The chosen date is written to
     * textDateStart first and only then converted, because getStartDate reads the label, not the
     * picker.
     */
    private void startDate() {

        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month  = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);

        final DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // The listener's year, month and day arguments go unused; the time comes from
                // DatetimeUtil.getTimeInMillis on the picker, and dateTimeStart keeps it as an
                // Instant for the end-date check.
                Date date = new Date(DatetimeUtil.getTimeInMillis(datepicker));
                dateTimeStart = DateTimeUtils.toInstant(date);
                binding.textDateStart.setText(DatetimeUtil.formatYearMonthFullDay(dateTimeStart,PurchaseHistorySortActivity.this));

                getStartDate();
            }
        }, year, month, day);

        // Replacing the negative button gives Cancel the extra effect of clearing the chosen start
        // date.
        mDatePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE,getString(R.string.cancel_btn),new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // Cancel clears the label and startDate; dateTimeStart keeps its last value.
                if (which == DialogInterface.BUTTON_NEGATIVE){

                    binding.textDateStart.setText("");
                    startDate = null;

                }
            }});

        mDatePicker.setTitle(getString(R.string.select_date));
        mDatePicker.show();
    }


    /**
     * Opens the end-date picker only when the start label has text; an empty label means no start
     * is set, so a toast asks for one instead.
     */
    private void endDate() {

        if(!TextUtils.isEmpty(binding.textDateStart.getText())){
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month  = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DATE);


            final DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                    Date date = new Date(DatetimeUtil.getTimeInMillis(datepicker));
                    // dateTimeEnd is assigned before the check, so a rejected date still replaces
                    // the stored end instant while the label and endDate keep their old values.
                    dateTimeEnd = DateTimeUtils.toInstant(date);

                    // isBefore is strict, so an end equal to the start is accepted.
                    if(dateTimeEnd.isBefore(dateTimeStart)){

                        Toast.makeText(PurchaseHistorySortActivity.this,"The end date cannot be earlier than start date",Toast.LENGTH_SHORT).show();


                    }else {
                        binding.textDateEnd.setText(DatetimeUtil.formatYearMonthFullDay(dateTimeEnd,PurchaseHistorySortActivity.this));
                        getEndDate();
                    }
                }
            }, year, month, day);


            mDatePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE,getString(R.string.cancel_btn),new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                    // Cancel clears the end label and endDate but leaves dateTimeEnd as it was.
                    if (which == DialogInterface.BUTTON_NEGATIVE){

                        binding.textDateEnd.setText("");
                        endDate = null;

                    }
                }});

            mDatePicker.setTitle(getString(R.string.select_date));
            mDatePicker.show();

        }else {

            Toast.makeText(this,"Select start date first!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts the end label back to request form: parse it with dd MMM yyyy in the app language
     * from LangUtils, then format it as yyyy-MM-dd. Parsing succeeds only if the label matches
     * that pattern in that locale; on ParseException the trace is printed and endDate keeps its
     * earlier value.
     */
    private void getEndDate() {
        DateFormat df = new SimpleDateFormat("dd MMM yyyy", new Locale(LangUtils.getLang(PurchaseHistorySortActivity.this)));
        try {
            Date date = df.parse(binding.textDateEnd.getText().toString());
            // This second format uses Locale.US, so the output digits are always Latin.
            df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            endDate = df.format(date);



        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as getEndDate, applied to the start label and writing startDate; the month
     * name in the label becomes its two-digit number, so January becomes 01.
     */
    private void getStartDate() {
        DateFormat df = new SimpleDateFormat("dd MMM yyyy", new Locale(LangUtils.getLang(PurchaseHistorySortActivity.this)));
        try {
            Date date = df.parse(binding.textDateStart.getText().toString());
            df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            startDate = df.format(date);


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }



    /**
     * Reads the intent extras, then wires the five sort buttons as a single-choice group: each
     * click sets sortBy and paints its own button az_default with white text and the other four
     * white with black text.
     */
    private void init() {

        Intent intent = getIntent();

        // Each extra is read only when present, so a missing one leaves its field null.
        if(intent.hasExtra("TYPE")) {
            type = getIntent().getStringExtra("TYPE");
        }

        if(intent.hasExtra("PROGRAM_ID")) {
            programId = getIntent().getStringExtra("PROGRAM_ID");

        }

        if(intent.hasExtra("FILTER_BRAND")) {
            filterBrand = getIntent().getStringArrayListExtra("FILTER_BRAND");
        }

        if(intent.hasExtra("FILTER_CLINIC")) {
            filterClinic = getIntent().getStringArrayListExtra("FILTER_CLINIC");
        }




        binding.btnLastPurchaseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortBy = "LATEST";
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.az_default, binding.btnLastPurchaseDate);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameAz);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameZa);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameAz);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameZa);

            }
        });

        binding.btnClinicNameAz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortBy = "CN:A-Z";
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.az_default, binding.btnClinicNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnLastPurchaseDate);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameZa);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameAz);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameZa);


            }
        });

        binding.btnClinicNameZa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortBy = "CN:Z-A";
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.az_default, binding.btnClinicNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameAz);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnLastPurchaseDate);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameAz);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameZa);
            }
        });

        binding.btnBrandNameAz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortBy = "BN:A-Z";
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.az_default, binding.btnBrandNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameAz);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnLastPurchaseDate);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameZa);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameZa);
            }
        });

        binding.btnBrandNameZa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortBy = "BN:Z-A";
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.az_default, binding.btnBrandNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameZa);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameAz);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnLastPurchaseDate);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnLastPurchaseDate);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnClinicNameZa);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnClinicNameZa);
                ViewUtils.setButtonBackgroundFromResource(PurchaseHistorySortActivity.this, R.color.white, binding.btnBrandNameAz);
                ViewUtils.setTextColorFromResource(PurchaseHistorySortActivity.this, R.color.black, binding.btnBrandNameAz);
            }
        });

        binding.textDateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDate();
            }
        });

        binding.textDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endDate();
            }
        });

        // Clicking LATEST here, after its listener is attached, gives the group its first
        // highlight and sets sortBy to match.
        binding.btnLastPurchaseDate.performClick();


        // Analytics: records this screen's name and logs a select_content event whose content_type
        // is the class name.
        Bundle params = new Bundle();
        params.putString("content_type", "PurchaseHistorySortActivity");

        MyApplication.getFirebaseInstance().setCurrentScreen(PurchaseHistorySortActivity.this, "PurchaseHistorySortActivity",null);
        MyApplication.getFirebaseInstance().logEvent("select_content",params);

    }

    /**
     * Builds the two three-column grids, with rvBrand getting SortClinicAdapter over filterBrand
     * and rvClinic getting SortBrandAdapter over filterClinic. Because it runs last in onCreate,
     * this pairing is the one left in place.
     */
    private void initDate(){
        adapter = new SortClinicAdapter(PurchaseHistorySortActivity.this,filterBrand);
        binding.rvBrand.setLayoutManager(new GridLayoutManager(PurchaseHistorySortActivity.this,3));
        binding.rvBrand.setNestedScrollingEnabled(true);
        binding.rvBrand.setAdapter(adapter);

        adapter2 = new SortBrandAdapter(PurchaseHistorySortActivity.this,filterClinic);
        binding.rvClinic.setLayoutManager(new GridLayoutManager(PurchaseHistorySortActivity.this,3));
        binding.rvClinic.setNestedScrollingEnabled(true);
        binding.rvClinic.setAdapter(adapter2);
    }

    /**
     * Same setup as initDate with the two lists swapped; its adapters are replaced when initDate
     * runs right after it.
     */
    private void initList(){
        adapter = new SortClinicAdapter(PurchaseHistorySortActivity.this,filterClinic);
        binding.rvBrand.setLayoutManager(new GridLayoutManager(PurchaseHistorySortActivity.this,3));
        binding.rvBrand.setNestedScrollingEnabled(true);
        binding.rvBrand.setAdapter(adapter);

        adapter2 = new SortBrandAdapter(PurchaseHistorySortActivity.this,filterBrand);
        binding.rvClinic.setLayoutManager(new GridLayoutManager(PurchaseHistorySortActivity.this,3));
        binding.rvClinic.setNestedScrollingEnabled(true);
        binding.rvClinic.setAdapter(adapter2);
    }


    /*
                 * {@link android.os.Handler.Callback} components
                 * */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Code 123 stores the text of msg.obj as the brand filter and 456 as the clinic filter;
        // true marks the message handled, and other codes return false so the caller can handle
        // them.
        switch (msg.what) {
            case 123:
                filterBrandName = msg.obj.toString();
                return true;
            case 456:
                filterClinicName = msg.obj.toString();
                return true;
            default:
                return false;
        }
    }

    /**
     * Rebuilds the menu from menu_setting on each call. Each showItemAndGetSubMenu call returns
     * the submenu the next call works on, so the chain passes it along, and the consent item is
     * hidden at the end.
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
     * Runs each time the menu is about to show, hiding the tips item and keeping the settings
     * entry visible.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;

    }

    /**
     * Logout and change password are handled here, and the Up arrow cancels the same way the exit
     * button does; other items go to BaseActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_logout:
                logout(PurchaseHistorySortActivity.this);
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(PurchaseHistorySortActivity.this, USER_CHANGE_PASSWORD);
                return true;
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * EventBus delivers this on the main thread, so the dialog can be dismissed and the event's
     * message shown as a toast from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdate event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        String message = event.getOnPasswordUpdate();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Failure counterpart of the handler above: the same dismissal, then the event's error message
     * is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdateFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        String message = event.getErrorMessage();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
