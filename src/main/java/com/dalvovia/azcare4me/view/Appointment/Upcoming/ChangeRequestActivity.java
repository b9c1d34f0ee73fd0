/*
 * Lets the user pick a new date, and optionally a time, for an upcoming appointment passed in as
 * an UpcomingItem extra, then submits it as a change request. Tapping the date field opens a date
 * picker. A valid day then opens a time picker, and either choosing or cancelling a time writes
 * the value into textDateTime and sets dateOnly. Save parses that text back with the pattern that
 * dateOnly selects and passes the appointment id and reformatted value to networkPost.
 * AppointmentEvent handlers on the main thread close the progress dialog, then either confirm
 * success and finish with RESULT_OK or show the returned message.
 */
package com.dalvovia.azcare4me.view.Appointment.Upcoming;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityChangeRequestBinding;
import com.dalvovia.azcare4me.event.AppointmentEvent;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.LangUtils;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class ChangeRequestActivity extends BaseActivity {
    /**
     * Change-password modes. USER_CHANGE_PASSWORD is the one this activity passes when the
     * settings menu opens ChangePasswordActivity.
     */
    public static final int FIRST_TIME_CHANGE_PASSWORD = 0;
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;
    /**
     * Intent extra key under which the UpcomingItem arrives. It must be present; otherwise item
     * stays null and init throws when it reads the purpose of visit.
     */
    private static final String UPCOMING_ITEM = "UPCOMING_ITEM";
    private ActivityChangeRequestBinding binding;

    private UpcomingItem item;
    private int changeType = USER_CHANGE_PASSWORD;

    /**
     * True when the field holds a date without a time, because the time picker was cancelled; it
     * selects the parse pattern on save. It starts false, so a field that was never filled reaches
     * the empty check.
     */
    private boolean dateOnly;

    /**
     * Today's date and the current time, read just before each picker opens so the picker starts
     * at now.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Day chosen in the date picker. DatetimeUtil formats it into the field text for both outcomes
     * of the time picker.
     */
    private Instant dateTime;
    /**
     * Chosen hour in 24-hour form. setupHour pads it to two digits, upTime holds it as HH:mm:ss,
     * and aTime holds the 12-hour h:mm text with AM/PM.
     */
    private int upHour;
    private String setupHour;
    private String upTime;
    private String aTime;
    /**
     * Progress dialog for a request in flight. It is reused across saves so that only one shows at
     * a time.
     */
    private ProgressDialog mDialog;


    private void init() {
        if (getIntent().hasExtra(UPCOMING_ITEM)) {
            item = (UpcomingItem) getIntent().getSerializableExtra(UPCOMING_ITEM);
        }
        binding.textPurpose.setText(item.getPurposeOfVisit());
        binding.textClinic.setText(item.getClinicName());
        binding.textDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDate();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!dateOnly) {
                    // An empty field means no date was chosen yet, or the date picker was
                    // cancelled.
                    if (binding.textDateTime.getText().equals("")) {
                        Toast.makeText(ChangeRequestActivity.this, "Date/Time cannot be empty", Toast.LENGTH_SHORT).show();
                    } else {
                        // This pattern has to match the text setTime writes, which is
                        // DatetimeUtil.formatDateWithDay followed by ", " and aTime. Text that
                        // does not match makes parse throw, and the toast below is shown instead.
                        DateFormat inputFormat = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm a", new Locale(LangUtils.getLang(ChangeRequestActivity.this)));
                        Date date;
                        try {
                            date = inputFormat.parse(binding.textDateTime.getText().toString());
                            // Sent in 24-hour form. For example, a field ending in ", 1:05 PM" is
                            // sent with 13:05:00 as its time part.
                            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            networkPost(item.getAppointmentId(), outputFormat.format(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            Toast.makeText(ChangeRequestActivity.this, "Please select a valid Date/Time", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Date-only case: the value is sent as "yyyy-MM-dd" with no time part. If the
                    // field was emptied afterwards by cancelling the date picker, parsing "" fails
                    // and the toast is shown.
                    Date date;
                    DateFormat inputFormat = new SimpleDateFormat("EEE, dd MMM yyyy", new Locale(LangUtils.getLang(ChangeRequestActivity.this)));
                    try {
                        date = inputFormat.parse(binding.textDateTime.getText().toString());
                        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        networkPost(item.getAppointmentId(), outputFormat.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(ChangeRequestActivity.this, "Please select a valid Date/Time", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Records this screen in Firebase Analytics and logs a select_content event whose content
        // type is the screen name.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ChangeRequestActivity");
        MyApplication.getFirebaseInstance().setCurrentScreen(this, "ChangeRequestActivity", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Shows the progress dialog unless one is already showing; the OnChangeRequest and
     * OnChangeRequestFailed events dismiss it.
     */
    private void networkPost(String appointmentId, String appointmentDate) {
        // When offline, shows a dialog and returns before any progress dialog or request.
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection)
                    , getString(R.string.no_internet_connection_msg));
            return;
        }
        if (mDialog == null || !mDialog.isShowing()) {
            // The dialog is indeterminate and cancelable, so the user can dismiss it without
            // waiting for a result.
            mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
        }

        // Passes both values to MessageController as a string array, appointment id first.
        MessageController.init().initNetwork(65543, new String[]{appointmentId, appointmentDate});
    }

    private void setToolbar() {
        // Fixed white "Appointment" title with the az_back_24 up arrow. The up tap is handled in
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Appointment");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_request);
        setToolbar();
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first so that items are not added twice when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem setting = menu.findItem(R.id.action_setting);
        // each call works on the sub menu returned by the previous one
        MenuItem consent = ViewUtils.showItemAndGetSubMenu(
                ViewUtils.showItemAndGetSubMenu(
                        ViewUtils.showItemAndGetSubMenu(
                                ViewUtils.showItemAndGetSubMenu(setting.getSubMenu(), R.id.action_language_screen, false, menu, R.id.action_setting),
                                R.id.action_help, true, menu, R.id.action_setting),
                        R.id.action_change_password, true, menu, R.id.action_setting),
                R.id.action_change_tracker, true, menu, R.id.action_setting)
                .findItem(R.id.action_consent);
        // The consent entry stays hidden on this screen.
        consent.setVisible(false);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnChangeRequest event) {
        // The progress dialog is closed for every result type.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Type 1 shows a non-cancelable dialog whose OK button returns RESULT_OK and finishes.
        // Type 0 shows getData as a toast when it is present. Other types only close the progress
        // dialog.
        if (event.getType() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ChangeRequestActivity.this);
            builder.setTitle("Change Request")
                    .setMessage("Appointment change request has been successfully submitted")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (event.getType() == 0) {
            if (event.getData() != null) {
                Toast.makeText(this, event.getData(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnChangeRequestFailed event) {
        // On failure only the dialog closes. The user stays on the screen and can save again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // action_tips2 and action_setting must exist in the inflated menu; otherwise findItem
        // returns null and setVisible throws.
        MenuItem item = menu.findItem(R.id.action_tips2);
        item.setVisible(false);
        MenuItem setting = menu.findItem(R.id.action_setting);
        setting.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_change_password) {
            ChangePasswordActivity.start(this, USER_CHANGE_PASSWORD);
            return true;
        } else if (i == R.id.action_logout) {
            logout(this);
            return true;
        } else if (i == android.R.id.home) {
            // The toolbar back button also returns RESULT_OK, the same code as a submitted
            // request, so the caller cannot tell the two apart by result code.
            setResult(RESULT_OK);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens a 12-hour time picker preset to the current time. It is called only after a valid date
     * is picked, so dateTime is already set.
     */
    public void setTime() {
        final Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hour, int minute) {
                // Applies the chosen time only while the picker view is still shown on screen.
                if (view.isShown()) {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    upHour = hour;
                    // Example: hour 9 and minute 5 give setupHour "09", upTime "09:05:00" and
                    // aTime "9:05 AM". Hour 13 gives "13:05:00" and "1:05 PM".
                    if (upHour < 10) {
                        setupHour = "0" + upHour;
                    } else setupHour = "" + upHour;
                    String am_pm = "";
                    // Maps hour 0 to 12 AM, 12 to 12 PM and 13 to 23 to 1 to 11 PM. The hour in
                    // aTime is not zero-padded.
                    if (hour > 12) {
                        hour -= 12;
                        am_pm = "PM";
                    } else if (hour == 0) {
                        hour += 12;
                        am_pm = "AM";
                    } else if (hour == 12) {
                        am_pm = "PM";
                    } else {
                        am_pm = "AM";
                    }
                    String minuteS;
                    if (minute < 10) {
                        minuteS = "0" + minute;
                    } else {
                        minuteS = "" + minute;
                    }
                    upTime = setupHour + ":" + minuteS + ":" + "00";
                    // The AM/PM text comes from DateFormatSymbols for the app language, index 1
                    // for PM and 0 for AM, which matches the locale of the parse pattern used on
                    // save.
                    aTime = hour + ":" + minuteS + " " + new DateFormatSymbols(new Locale(LangUtils.getLang(ChangeRequestActivity.this))).getAmPmStrings()["PM".equals(am_pm) ? 1 : 0];
                    binding.textDateTime.setText(DatetimeUtil.formatDateWithDay(dateTime, ChangeRequestActivity.this) + ", " + aTime);
                    // The field now holds both date and time, so save uses the full date-time
                    // pattern.
                    dateOnly = false;
                }
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(this
                , android.R.style.Theme_Holo_Light_Dialog_NoActionBar, timeSetListener, hour, minute, false);

        // Gives the Holo dialog theme a transparent window background.
        timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Cancelling the time keeps the chosen day as a date-only value instead of clearing the
        // field.
        timePickerDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        binding.textDateTime.setText(DatetimeUtil.formatDateWithDay(dateTime, ChangeRequestActivity.this));
                        dateOnly = true;
                        break;
                }
            }
        });

        timePickerDialog.show();

    }

    /**
     * Opens a date picker preset to today. A valid choice continues into setTime, and cancelling
     * empties the field.
     */
    public void startDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The day is read from the picker view through DatetimeUtil rather than
                        // from the year, month and day parameters.
                        Date dateTemp = new Date(DatetimeUtil.getTimeInMillis(view));
                        ChangeRequestActivity.this.dateTime = DateTimeUtils.toInstant(dateTemp);
                        // Rejects days before today. A past instant passes only when it falls on
                        // the current day. dateTime has already been updated before this check
                        // runs.
                        if (dateTemp.before(new Date()) && !DatetimeUtil.isSameDay(dateTime, Instant.now())) {
                            Toast.makeText(ChangeRequestActivity.this, getString(R.string.do_not_select_before_date), Toast.LENGTH_SHORT).show();
                        } else {

                            setTime();
                        }
                    }
                }, year, month, day);
        // Cancelling the date empties the field. If dateOnly is still false, save then reports the
        // field as empty. If dateOnly was set by an earlier time cancel, parsing the empty text
        // fails and save asks for a valid value.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                binding.textDateTime.setText("");
                                break;
                        }
                    }
                });
        datePickerDialog.setTitle(getString(R.string.select_date));
        datePickerDialog.show();
    }
}
