/*
 * Collects a contact number and date of birth and asks the server, through MessageController, to
 * send the password by SMS. init wires the date field to a DatePickerDialog and the save button to
 * validation. checkPassword rejects empty fields, and callNetwork checks connectivity, shows the
 * shared progress dialog and sends request 65544. The reply arrives on the main thread as
 * ProfileEvent.OnUpdate or OnPasswordUpdateFailed. Both handlers dismiss mDialog; success then
 * shows a non-cancelable alert that leads to login.
 */
package com.dalvovia.azcare4me.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityForgotPasswordBinding;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.login.LoginActivity;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class ForgotPasswordActivity extends BaseActivity {

    public static final int FIRST_TIME_CHANGE_PASSWORD = 0;
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;
    private static final String CHANGE_TYPE = "change_type";
    private final static String TEMP_PASSWORD = "temp_password";
    private ActivityForgotPasswordBinding binding;
    /**
     * Starts as USER_CHANGE_PASSWORD; FIRST_TIME_CHANGE_PASSWORD and FORCED_CHANGE_PASSWORD are
     * the other public codes.
     */
    private int changeType = USER_CHANGE_PASSWORD;
    /**
     * Created on the first submission that has a connection and reused after that. Either result
     * handler dismisses it.
     */
    private ProgressDialog mDialog;
    /**
     * Filled with today's date just before the picker opens and used as its initial selection.
     */
    private int year, month, day;
    /**
     * The picked date as an Instant, set in onDateSet. The request sends the formatted text, not
     * this value.
     */
    private Instant dateTime;

    private void callNetwork(String contact, String dob) {
        // When offline, only the offline dialog is shown and no request or progress dialog is
        // started.
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            if (mDialog == null) {
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            } else if (!mDialog.isShowing()) {
                mDialog.show();
            }

            // Sends request code 65544 with a two-element array: the contact number first, then
            // the date-of-birth text.
            MessageController.init().initNetwork(65544, new String[]{contact, dob});
        }

    }

    private void checkPassword() {
        // Checks the contact number first, so only one toast shows per tap. TextUtils.isEmpty
        // tests length only, so text made of spaces passes.
        if (TextUtils.isEmpty(binding.editContactNo.getText().toString())) {
            Toast.makeText(this, "Contact number cannot be empty!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.textDob.getText().toString())) {
            Toast.makeText(this, "Date of birth cannot be empty!", Toast.LENGTH_SHORT).show();
        } else {
            // The date is sent as it appears in the field, in the format
            // DatetimeUtil.formatYearMonthFullDay produced.
            callNetwork(binding.editContactNo.getText().toString(), binding.textDob.getText().toString());

        }
    }

    private void init() {
        binding.textDob.setOnClickListener(v -> startDate());
        binding.btnSave.setOnClickListener(v -> checkPassword());

        // Logs a Firebase Analytics select-content event with this screen's name as the content
        // type, and sets the current screen name.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ForgotPasswordActivity");
        MyApplication.getFirebaseInstance().setCurrentScreen(this, "ForgotPasswordActivity", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        // Get the support action bar
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Forgot Password");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            // Shows a custom back arrow; tapping it reaches the home case in
            // onOptionsItemSelected.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);

        context.startActivity(intent);
    }


    private void startDate() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Ignores the callback's year, month and day. It reads the millis from the
                // DatePicker through DatetimeUtil, converts them to a threeten Instant, and
                // formats that into the field.
                Date date = new Date(DatetimeUtil.getTimeInMillis(view));
                dateTime = DateTimeUtils.toInstant(date);
                binding.textDob.setText(DatetimeUtil.formatYearMonthFullDay(dateTime, ForgotPasswordActivity.this));
            }
        }, year, month, day);

        // The empty listener lets Cancel close the picker and leave the field unchanged.
        dd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dd.setTitle("Date of Birth");

        dd.show();

    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        setToolbar();
        init();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clear items from the menu so we can change based on the current event
        menu.clear();

        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Each ViewUtils call passes visibility false for one settings item: language, help,
        // change password, tracker, then consent. The returned menu feeds the next call, and
        // logout is hidden last.
        Menu subMenu = menu.findItem(R.id.action_setting).getSubMenu();
        Menu subMenu1 = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_language_screen, false, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu1, R.id.action_help, false, menu, R.id.action_setting);
        subMenu1 = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_password, false, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu1, R.id.action_change_tracker, false, menu, R.id.action_setting);
        subMenu1 = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_consent, false, menu, R.id.action_setting);
        subMenu1.findItem(R.id.action_logout).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation returns RESULT_OK and closes this screen.
                setResult(Activity.RESULT_OK);
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the tips item and the settings entry every time the menu is prepared.
        MenuItem item = menu.findItem(R.id.action_tips2);
        item.setVisible(false);
        item = menu.findItem(R.id.action_setting);
        item.setVisible(false);
        return true;
    }

    /**
     * Handles {@link ProfileEvent.OnUpdate}
     *
     * @param event to be handled
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ProfileEvent.OnUpdate event) {
        // Dismisses the dialog only if it exists and is still showing; it may have been dismissed
        // already or never created.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        // Only type 1 shows the success alert. Any other type just closes the progress dialog and
        // leaves the form as it is.
        if (event.getType() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
            // Not cancelable, so OK is the only way out, and it always leads to login.
            builder.setTitle("Success").setMessage("You will receive your password through SMS").setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Opens login before finishing, so this screen is not left in the back
                            // stack.
                            LoginActivity.start(ForgotPasswordActivity.this);
                            finish();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Handles {@link ProfileEvent.OnPasswordUpdateFailed}
     *
     * @param event to be handled
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ProfileEvent.OnPasswordUpdateFailed event) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        // Shows the server's error text and leaves the form filled in for another try.
        Toast.makeText(ForgotPasswordActivity.this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

}
