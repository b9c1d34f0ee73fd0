/*
 * Shows a dialog for entering one blood sugar reading with its date, time and before/after-meal
 * flag, then hands the reading to a listener. onCreateDialog inflates the layout, binds the views
 * through ButterKnife and then calls init. init prefills the glucose field, sets the shared
 * dateTime to now and attaches the click handlers. The date and time pickers each rewrite part of
 * dateTime and refresh their label, and the radio group sets isMealBefore. The Set button checks
 * the input, saves the glucose value, builds a TrackerItem and passes it to the listener given to
 * setUpdateData before dismissing.
 */
package com.dalvovia.azcare4me.view.tracker.bloodSugar;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;

import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class SetBloodSugarDialogFragment extends DialogFragment {
    /**
     * Returned by ButterKnife.bind in onCreateDialog and released in onDestroyView; it stays null
     * until the dialog has been created.
     */
    public Unbinder unbinder;

    @BindView(R.id.exitBtn)
    public ImageView exitBtn;

    @BindView(R.id.date)
    public TextView date;

    @BindView(R.id.layout_date)
    public LinearLayout layoutDate;

    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.layout_time)
    public LinearLayout layoutTime;

    @BindView(R.id.glucoseEt)
    public EditText glucoseEt;

    @BindView(R.id.layout_blood_sugar)
    public LinearLayout layoutBloodSugar;

    @BindView(R.id.mealBefore)
    public RadioButton mealBefore;

    @BindView(R.id.mealAfter)
    public RadioButton mealAfter;

    @BindView(R.id.toggle)
    public RadioGroup toggle;

    @BindView(R.id.layout_before_after)
    public LinearLayout layoutBeforeAfter;

    @BindView(R.id.setBtn)
    public Button setBtn;

    public int selectedHour;
    public int selectedMinute;
    public int selectedSec;

    /**
     * State
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Holds the chosen moment. It starts as now, the date picker replaces its date part, and the
     * time picker changes only its hour and minute.
     */
    private Instant dateTime;
    private TimePickerDialog mTimePicker;
    /**
     * Starts false, so a reading saved without touching the radio group is sent with mealType
     * false; only the toggle listener changes it.
     */
    private boolean isMealBefore = false;
    /**
     * Set through setUpdateData; it must be non-null by the time the Set button is tapped, because
     * the click handler calls onAdd on it directly.
     */
    private UpdateDialogWithObjListener updateDialogListener;

    /**
     * Needs the views already bound, so it runs only after ButterKnife.bind. The exit and Set
     * handlers keep the dialog argument so they can dismiss it.
     */
    private void init(AlertDialog dialog) {
        // A stored value of 0 leaves the field empty. Any other value is shown with two decimals,
        // e.g. 5.6 becomes "5.60". Locale.ROOT keeps the decimal point a '.', so the later
        // Float.parseFloat can read the text back.
        if (TrackerUtil.getBloodSugar(getContext()) != 0) {
            float tempGL = TrackerUtil.getBloodSugar(getContext());
            glucoseEt.setText(String.format(Locale.ROOT, "%.2f", tempGL));
        }
        // Both labels and dateTime come from this one moment, so until a picker is used the saved
        // reading carries the moment the dialog opened, down to the second.
        DateTime now = new DateTime();
        dateTime = Instant.ofEpochMilli(now.getMillis());
        date.setText(new StringBuilder("  ")
                .append(DatetimeUtil.formatDateWithEddMMM(now))
                .toString());
        time.setText(DatetimeUtil.formatFullTime(now, getActivity()));

        date.setOnClickListener(v -> {
            final Calendar calendar = Calendar.getInstance();
            int mYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, as DatePickerDialog expects, and the callback returns
            // the month the same way; that is why the result adds 1, so March arrives as 2 and
            // becomes month 3.
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.DATE);
            // Launch Date Picker Dialog
            datePickerDialog = new DatePickerDialog(getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // The picked date replaces the date part of dateTime and keeps its hour
                        // and minute in the device's zone.
                        dateTime = LocalDateTime.ofInstant(dateTime, ZoneId.systemDefault())
                                .withYear(year).withMonth(monthOfYear + 1).withDayOfMonth(dayOfMonth)
                                .atZone(ZoneId.systemDefault()).toInstant();
                        // After a pick the label is built with formatDateWithDay from the instant,
                        // while init used formatDateWithEddMMM on a DateTime; both keep the two
                        // leading spaces.
                        this.date.setText(new StringBuilder("  ")
                                .append(DatetimeUtil.formatDateWithDay(dateTime, getActivity()))
                                .toString());
                    }, mYear, mMonth, mDay);
            datePickerDialog.setTitle(getString(R.string.select_date));
            datePickerDialog.show();
        });

        time.setOnClickListener(v -> {
            Calendar mCurrentTime = Calendar.getInstance();
            int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mCurrentTime.get(Calendar.MINUTE);

            // The last argument true puts the picker in 24-hour mode. The picker opens on the
            // current clock time, not on the time held in dateTime.
            mTimePicker = new TimePickerDialog(getActivity(), (timePicker, selectedHour, selectedMinute) -> {
                // Only hour and minute change, so the date, seconds and milliseconds of dateTime
                // stay; for example, 09:15:42 on the chosen day with 14:05 picked becomes 14:05:42
                // on that day.
                LocalDateTime localDateTime = LocalDateTime
                        .ofInstant(dateTime, ZoneId.systemDefault())
                        .withHour(selectedHour)
                        .withMinute(selectedMinute);
                dateTime = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
                this.time.setText(DatetimeUtil.formatFullTime(new DateTime(dateTime.toEpochMilli()), getActivity()));
            }, hour, minute, true);
            mTimePicker.setTitle(getString(R.string.select_time));
            mTimePicker.show();
        });

        // Any id other than the two buttons is ignored, so isMealBefore and the backgrounds change
        // only for those.
        toggle.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.mealBefore:
                    isMealBefore = true;
                    updateDataAndUI(checkedId);
                    break;
                case R.id.mealAfter:
                    isMealBefore = false;
                    updateDataAndUI(checkedId);
                    break;
            }
        });

        exitBtn.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        setBtn.setOnClickListener((v) -> {
            // The limit of 30 is checked before the empty-field check, and only when there is
            // text. A value that cannot be parsed is treated as a missing field.
            try {
                // The limit is exclusive: 30 is accepted and 30.01 is rejected.
                if (!TextUtils.isEmpty(glucoseEt.getText().toString())
                        && Float.parseFloat(glucoseEt.getText().toString()) > Float.valueOf(30)) {
                    Toast.makeText(getActivity(), getString(R.string.cannot_input_more_than_30), Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
                return;
            }

            // At this point the glucose text is either empty or a number no greater than 30,
            // because unparsable text has already returned above.
            if (TextUtils.isEmpty(time.getText().toString()) || TextUtils.isEmpty(date.getText().toString())
                    || TextUtils.isEmpty(glucoseEt.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.field_requried), Toast.LENGTH_SHORT).show();
                return;
            }

            TrackerUtil.setBloodSugar(getContext(), Float.valueOf(glucoseEt.getText().toString()));
            // Joda's DateTime reads the instant in the device's default zone before it is turned
            // into the server date string.
            DateTime date = new DateTime(dateTime.toEpochMilli());
            String dateServer = DatetimeUtil.convertDateTimeServerZeroZero(date);

            TrackerItem trackerItem = new TrackerItem();
            trackerItem.setGlucose(Float.valueOf(glucoseEt.getText().toString()));
            trackerItem.setDate(dateServer);
            trackerItem.setMealType(isMealBefore);

            // The item goes to the listener registered with setUpdateData, and only then does the
            // dialog close.
            updateDialogListener.onAdd(trackerItem);
            dialog.dismiss();
        });
    }

    /**
     * The checked button gets a white background and the other one lime green; checking
     * mealBefore, for example, turns mealBefore white and mealAfter limeGreen. The local
     * isMealBefore hides the field of the same name and does not change it.
     */
    private void updateDataAndUI(@IdRes int tempType) {
        final boolean isMealBefore = (tempType == R.id.mealBefore);
        mealBefore.setBackgroundResource(isMealBefore ? R.color.white : R.color.limeGreen);
        mealAfter.setBackgroundResource(isMealBefore ? R.color.limeGreen : R.color.white);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Binding has to happen before init, because init reads and wires the bound views. The
        // layout is inflated without a parent because the AlertDialog hosts it through setView.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_set_blood_sugar, null);
        unbinder = ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        init(dialog);

        // NOTE: FRITEBASE ANALYSTIC
        Bundle bundle = new Bundle();
        // Each time the dialog is created, this reports the screen name and logs a SELECT_CONTENT
        // event carrying this dialog's name.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SetBloodSugarDialogFragment");
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "SetBloodSugarDialogFragment", null /* class override */);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws IllegalStateException if unbind runs a
        // second time.
        unbinder.unbind();
    }

    /**
     * Takes no arguments, so the listener has to be attached afterwards with setUpdateData.
     */
    public static SetBloodSugarDialogFragment newInstance() {
        SetBloodSugarDialogFragment dialogFragment = new SetBloodSugarDialogFragment();
        return dialogFragment;
    }

    public void setUpdateData(UpdateDialogWithObjListener updateDialog) {
        this.updateDialogListener = updateDialog;
    }
}
