/*
 * Dialog for adding a blood pressure reading or editing an existing one. onCreateDialog inflates
 * the layout and binds the views with ButterKnife, then decodes the optional JSON item from the
 * arguments and passes it to init. init wires the date and time pickers, the before/after toggle
 * and the save button, then fills the fields from the item or from the current time. The moment
 * being edited is kept in dateTime, and each picker changes only its own part of it in the
 * device's time zone. On save, the reading goes to the listener set by setUpdateDataWithObj: to
 * onUpdate when editing and to onAdd when new. Readings that carry a device name are shown
 * read-only.
 */
package com.dalvovia.azcare4me.view.tracker.bloodPressure;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.PointGraphItem;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;

import java.util.Date;

import org.joda.time.DateTime;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class SetBloodPressureDialogFragment extends DialogFragment {

    /**
     * Date parsed from the edited item; the pickers open on it, or otherwise on the time init ran.
     * Picking a value does not change it.
     */
    private Date rawDate = null;
    /**
     * The instant that is saved; set to now for a new reading or to the item's date when editing,
     * then adjusted by the pickers.
     */
    private Instant dateTime;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog mTimePicker;
    /**
     * True when mealBefore is checked and false when mealAfter is, as set by the toggle listener.
     */
    private Boolean isExercise = false;
    private UpdateDialogWithObjListener updateDialogListenerObj;
    private static final String ITEM = "item";


    @BindView(R.id.exitBtn)
    public ImageView exitBtn;

    @BindView(R.id.date)
    public TextView date;

    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.toggle)
    public RadioGroup toggle;

    @BindView(R.id.mealAfter)
    public RadioButton mealAfter;

    @BindView(R.id.mealBefore)
    public RadioButton mealBefore;

    @BindView(R.id.setBtn)
    public Button setBtn;

    @BindView(R.id.systolicEt)
    public EditText systolicEt;

    @BindView(R.id.diastolicEt)
    public EditText diastolicEt;


    @BindView(R.id.layout_date)
    public LinearLayout layoutDate;

    @BindView(R.id.layout_time)
    public LinearLayout layoutTime;

    @BindView(R.id.layout_device)
    public LinearLayout layoutDevice;

    @BindView(R.id.layout_before_after)
    public LinearLayout layoutBeforeAfter;

    @BindView(R.id.device)
    public TextView device;

    @BindView(R.id.layout_systolic)
    public LinearLayout layoutSystolic;

    @BindView(R.id.layout_diastolic)
    public LinearLayout layoutDiastolic;

    /**
     * Holds the ButterKnife binding made in onCreateDialog and released in onDestroyView.
     */
    public Unbinder unbinder;

    private void init(AlertDialog dialog, @Nullable PointGraphItem item){
        DateTime now = new DateTime();


        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joda months run 1–12 but DatePickerDialog months run 0–11, hence month - 1 when
                // opening and monthChoose + 1 on return. For example, March is Joda 3, picker 2,
                // and picking it gives withMonth(3).
                int year = rawDate != null ? new DateTime(rawDate.getTime()).getYear() : now.getYear();
                int month = rawDate != null ? new DateTime(rawDate.getTime()).getMonthOfYear() : now.getMonthOfYear();
                int day = rawDate != null ? new DateTime(rawDate.getTime()).getDayOfMonth() : now.getDayOfMonth();
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int yearChoosed, int monthChoose, int dayChoose) {
                        // The picked date replaces the date part of dateTime and keeps its hour
                        // and minute in the device's zone.
                        LocalDateTime baseDateTime = dateTime != null ? LocalDateTime.ofInstant(dateTime, ZoneId.systemDefault()) : LocalDateTime.now();
                        // The year and month are set before the day, so the chosen day is checked
                        // against the chosen month. For example, a base of Jan 31 with Feb 15
                        // picked becomes Feb 28 or 29 after withMonth, then Feb 15; the reverse
                        // order could fail with a base in a shorter month.
                        dateTime = baseDateTime.withYear(yearChoosed).withMonth(monthChoose + 1).withDayOfMonth(dayChoose).atZone(ZoneId.systemDefault()).toInstant();

                        // The two leading spaces match the text that init sets for a new reading.
                        date.setText(new StringBuilder().append("  ").append(DatetimeUtil.formatDateWithDay(dateTime, getActivity())).toString());
                    }
                }, year, month -1, day);
                datePickerDialog.setTitle(getString(R.string.select_date));
                datePickerDialog.show();
            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour = rawDate != null ? new DateTime(rawDate.getTime()).getHourOfDay() : now.getHourOfDay();
                int minute = rawDate != null ? new DateTime(rawDate.getTime()).getMinuteOfHour() : now.getMinuteOfHour();
                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourChoosed, int minuteChoose) {
                        // Only the hour and minute change; the date, seconds and nanoseconds come
                        // from the current dateTime, or from the current time if none is set yet.
                        LocalDateTime localDateTime = dateTime != null ? LocalDateTime.ofInstant(dateTime, ZoneId.systemDefault()) : LocalDateTime.now();
                        localDateTime = localDateTime.withHour(hourChoosed).withMinute(minuteChoose);
                        dateTime = localDateTime.atZone(ZoneId.systemDefault()).toInstant();
                        time.setText(DatetimeUtil.formatFullTime(new DateTime(dateTime.toEpochMilli()), getActivity()));
                    }
                }, hour, minute, true);
                mTimePicker.setTitle(getString(R.string.select_time));
                mTimePicker.show();
            }
        });

        // Checked ids other than the two buttons are ignored, leaving isExercise and the colours
        // unchanged.
        toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.mealBefore: {
                        isExercise = true;
                        updateDataAndUI(checkedId);
                        break;
                    }
                    case R.id.mealAfter: {
                        isExercise = false;
                        updateDataAndUI(checkedId);
                        break;
                    }
                }
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four texts must be non-empty, otherwise a "required" toast is shown and the
                // dialog stays open. For a new reading, the date text starts with spaces, so it is
                // never empty.
                if (!TextUtils.isEmpty(time.getText().toString())&&!TextUtils.isEmpty(date.getText().toString())&&!TextUtils.isEmpty(systolicEt.getText().toString())&&!TextUtils.isEmpty(diastolicEt.getText().toString())) {
                    // The pair is passed as one string such as "120/80".
                    TrackerUtil.setBloodPressure(getContext(),systolicEt.getText().toString() + "/" + diastolicEt.getText().toString());
                    String finalDate = DatetimeUtil.convertDateTimeServer(new DateTime(dateTime.toEpochMilli()));

                    TrackerItem updateItem = new TrackerItem();
                    // Text that is not a whole number makes Integer.valueOf throw
                    // NumberFormatException.
                    updateItem.setDiastolic(Integer.valueOf(diastolicEt.getText().toString()));
                    updateItem.setSystolic(Integer.valueOf(systolicEt.getText().toString()));
                    updateItem.setDate(finalDate);
                    updateItem.setDidExercise(isExercise);
                    // An empty device marks a hand-entered reading, the same test init uses to
                    // decide whether a reading can be edited.
                    updateItem.setDevice("");
                    // Editing keeps the item's id and calls onUpdate; a new reading gets id 0 and
                    // goes to onAdd. updateDialogListenerObj must have been set by
                    // setUpdateDataWithObj beforehand.
                    if(item != null) {
                        updateItem.setId(item.getId());
                        updateDialogListenerObj.onUpdate(updateItem);
                    } else {
                        updateItem.setId(0L);
                        updateDialogListenerObj.onAdd(updateItem);
                    }
                    // The dialog closes only after a successful save.
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(),getString(R.string.field_requried),Toast.LENGTH_SHORT).show();
                }

            }
        });

        if(item != null) {
            // getDevice() must be non-null here.
            if(!item.getDevice().equals("")) {
                layoutDevice.setVisibility(View.VISIBLE);
                device.setText(item.getDevice());

                // Readings from a device lock both value fields, hide the before/after choice and
                // hide the save button, so they can only be viewed.
                systolicEt.setFocusable(false);
                systolicEt.setFocusableInTouchMode(false);
                systolicEt.setClickable(false);
                systolicEt.setBackgroundResource(R.color.white);

                diastolicEt.setFocusable(false);
                diastolicEt.setFocusableInTouchMode(false);
                diastolicEt.setClickable(false);
                diastolicEt.setBackgroundResource(R.color.white);

                layoutBeforeAfter.setVisibility(View.GONE);
                setBtn.setVisibility(View.GONE);
            } else layoutDevice.setVisibility(View.GONE);

            systolicEt.setText(String.valueOf(item.getSystolic()));
            diastolicEt.setText(String.valueOf(item.getDiastolic()));

            // performClick fires the toggle listener registered above, which sets isExercise and
            // the button colours. That is why the listener is wired before this point.
            if(item.getDidExercise()) {
                mealBefore.performClick();
            } else {
                mealAfter.performClick();
            }

            // If the conversion yields null, the date and time texts and dateTime are left unset.
            rawDate = DatetimeUtil.convertServerDateTimeToDate(item.getDate());
            if (rawDate != null) {
                dateTime = Instant.ofEpochMilli(rawDate.getTime());

                date.setText(DatetimeUtil.formatFullDate(new DateTime(rawDate.getTime()), getActivity()));
                time.setText(DatetimeUtil.formatFullTime(new DateTime(rawDate.getTime()), getActivity()));
            }
        } else {
            // A new reading defaults to the moment init ran.
            dateTime = Instant.ofEpochMilli(now.getMillis());

            date.setText(new StringBuilder().append("  ").append(DatetimeUtil.formatDateWithEddMMM(now)).toString());
            time.setText(DatetimeUtil.formatFullTime(now, getActivity()));
        }

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static SetBloodPressureDialogFragment newInstance (@Nullable String item){
        Bundle b = new Bundle();
        b.putString(ITEM, item);

        SetBloodPressureDialogFragment fragment = new SetBloodPressureDialogFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The checked button turns white and the other lime green; for example, checking mealBefore
     * gives mealBefore white and mealAfter lime green.
     */
    private void updateDataAndUI(int checkedId){
        mealBefore.setBackgroundResource(checkedId == R.id.mealBefore ? R.color.white : R.color.limeGreen);
        mealAfter.setBackgroundResource(checkedId == R.id.mealBefore ? R.color.limeGreen : R.color.white);
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mView = getActivity().getLayoutInflater().inflate(R.layout.alert_set_blood_pressure, null);
        // Binding must come before init, which uses the bound views.
        unbinder = ButterKnife.bind(this, mView);
        mBuilder.setView(mView);
        AlertDialog mAlertDialog = mBuilder.create();

        // newInstance always stores the ITEM key, even for a null item, so that call path always
        // takes the fromJson branch.
        PointGraphItem item = this.getArguments().containsKey(ITEM) ? PointGraphItem.fromJson(this.getArguments().getString(ITEM)) : null;
        init(mAlertDialog, item);

        /*========================FIREBASE IMPLEMENTATION */
        Bundle params = new Bundle();
        // Logs the screen and a select-content event to Firebase Analytics, with the class's
        // simple name as screen name and content type.
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, SetBloodPressureDialogFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), SetBloodPressureDialogFragment.class.getSimpleName(), null /* class override */);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        /*======================== */

        return mAlertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog.
        unbinder.unbind();
    }

    /**
     * Must be called before the user saves, because the save button calls this listener directly.
     */
    public void setUpdateDataWithObj(UpdateDialogWithObjListener uli) {
        this.updateDialogListenerObj = uli;
    }
}
