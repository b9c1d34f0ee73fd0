/*
 * Lets the user choose how often a medicine is taken: plain daily, every N hours between a first
 * and last intake time with a dose, every N days, or on chosen weekdays. The result goes to the
 * hosting activity through IntakeFrequencyListener. Starting values come from the constructor and
 * are carried across recreation in the saved-state bundle. onCreateDialog inflates the layout,
 * preselects the spinner from frequencyCode and fills in the fields. Tapping a value field opens a
 * QuantityDialog or TimePickerFrag aimed back at this fragment with a request code, and
 * onActivityResult writes the reply into both the field and its label. Confirm checks the fields
 * for the selected spinner position, calls the listener only when they are complete, and dismisses
 * either way.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.azcare4me.R;

import java.util.ArrayList;

public class IntakeFrequencyDialog extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Assigned in onAttach by casting the host activity, so the activity must implement
     * IntakeFrequencyListener or attaching throws ClassCastException.
     */
    public IntakeFrequencyListener listener;
    /**
     * Only read to preselect the spinner; "FQ2", "FQ3" and "FQ4" map to positions 1 to 3 and
     * anything else to position 0. The dialog itself never changes this value.
     */
    public String frequencyCode;
    /**
     * Shared by the hourly mode (hours) and the every-N-days mode (days); quantityCode records
     * which of the two the current value belongs to.
     */
    public String frequencyQuantity;
    public String doseQuantity;
    public String firstIntakeTime;
    /**
     * On open it lists the day names to pre-check in weekly mode. Confirming in that mode clears
     * it and refills it from the checked views in Monday-to-Sunday order.
     */
    public ArrayList<String> selectedDays = new ArrayList<>();
    public String lastIntakeTime;
    public String doseUnit;
    // Frequency code of the mode that frequencyQuantity was set for.
    private String quantityCode;
    /**
     * Assigned in onCreateDialog and written by onActivityResult, so picker results can only be
     * shown once the dialog view exists.
     */
    public TextView doseText, hourReminderText, firstIntakeText, lastIntakeText, dayFrequencyText;

    /**
     * No-argument constructor for the framework to recreate the fragment; the fields are then
     * refilled from the bundle in onCreate.
     */
    public IntakeFrequencyDialog() {
    }

    public IntakeFrequencyDialog(String frequencyCode, String frequencyQuantity, String doseQuantity, String firstIntakeTime, String lastIntakeTime, ArrayList<String> selectedDays, String doseUnit) {
        this.frequencyCode = frequencyCode;
        this.frequencyQuantity = frequencyQuantity;
        this.doseQuantity = doseQuantity;
        this.firstIntakeTime = firstIntakeTime;
        this.lastIntakeTime = lastIntakeTime;
        // Copies the caller's days into this fragment's own list, so later clear/add calls do not
        // touch the caller's list.
        this.selectedDays.addAll(selectedDays);
        this.doseUnit = doseUnit;
        // Treats an incoming quantity as belonging to the incoming mode. For example, code "FQ3"
        // with quantity "2" can be confirmed at spinner position 2 without reopening the picker,
        // while confirming at position 1 first needs an hour interval to be picked.
        this.quantityCode = frequencyCode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys match those written in onSaveInstanceState. Restoring here, before
        // onCreateDialog runs, means the views are built from the recreated state.
        if (savedInstanceState != null) {
            frequencyCode = savedInstanceState.getString("frequencyCode");
            frequencyQuantity = savedInstanceState.getString("frequencyQuantity");
            doseQuantity = savedInstanceState.getString("doseQuantity");
            firstIntakeTime = savedInstanceState.getString("firstIntakeTime");
            lastIntakeTime = savedInstanceState.getString("lastIntakeTime");
            selectedDays = savedInstanceState.getStringArrayList("selectedDays");
            doseUnit = savedInstanceState.getString("doseUnit");
            quantityCode = savedInstanceState.getString("quantityCode");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("frequencyCode", frequencyCode);
        outState.putString("frequencyQuantity", frequencyQuantity);
        outState.putString("doseQuantity", doseQuantity);
        outState.putString("firstIntakeTime", firstIntakeTime);
        outState.putString("lastIntakeTime", lastIntakeTime);
        outState.putStringArrayList("selectedDays", selectedDays);
        outState.putString("doseUnit", doseUnit);
        outState.putString("quantityCode", quantityCode);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (IntakeFrequencyListener) getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result that is not RESULT_OK is ignored. The request code says which field the "num"
        // or "time" extra is for.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200: {
                    doseQuantity = data.getStringExtra("num");
                    // The dose label has the unit appended; a reply of "2" with unit "mg" shows "2
                    // mg".
                    doseText.setText(data.getStringExtra("num") + " " + doseUnit);
                    break;
                }
                case 300: {
                    frequencyQuantity = data.getStringExtra("num");
                    // Marks the shared quantity as an hour interval, which the position 1 check on
                    // confirm requires.
                    quantityCode = "FQ2";
                    hourReminderText.setText(data.getStringExtra("num") + " hour(s)");
                    break;
                }
                case 400: {
                    // The picked time string is stored and shown exactly as the time picker
                    // returns it.
                    firstIntakeTime = data.getStringExtra("time");
                    firstIntakeText.setText(data.getStringExtra("time"));
                    break;
                }
                case 500: {
                    lastIntakeTime = data.getStringExtra("time");
                    lastIntakeText.setText(data.getStringExtra("time"));
                    break;
                }
                case 600: {
                    frequencyQuantity = data.getStringExtra("num");
                    // This uses the same field as the hour interval, so picking days overrides it.
                    // For example, 3 hours and then 5 days leaves "5" with code FQ3, and
                    // confirming in hourly mode then sends nothing.
                    quantityCode = "FQ3";
                    dayFrequencyText.setText(data.getStringExtra("num") + " day(s)");
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        final View view = inflater.inflate(R.layout.dialog_intake_frequency, null);
        builder.setView(view);

        Button no = view.findViewById(R.id.no);
        no.setOnClickListener(v -> dismiss());

        Spinner spinner = view.findViewById(R.id.spinner);
        // Spinner entries come from the intake_frequency array; this class treats positions 0 to 3
        // as modes FQ1 to FQ4.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.intake_frequency, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        LinearLayout certainHour = view.findViewById(R.id.certainHour);
        LinearLayout dayFrequency = view.findViewById(R.id.dayFrequency);
        ConstraintLayout daysOfWeek = view.findViewById(R.id.daysOfWeek);
        doseText = view.findViewById(R.id.dose);
        hourReminderText = view.findViewById(R.id.hourReminder);
        firstIntakeText = view.findViewById(R.id.firstIntake);
        lastIntakeText = view.findViewById(R.id.lastIntake);
        dayFrequencyText = view.findViewById(R.id.dayFrequencyTV);
        CheckedTextView monday = view.findViewById(R.id.monday);
        CheckedTextView tuesday = view.findViewById(R.id.tuesday);
        CheckedTextView wednesday = view.findViewById(R.id.wednesday);
        CheckedTextView thursday = view.findViewById(R.id.thursday);
        CheckedTextView friday = view.findViewById(R.id.friday);
        CheckedTextView saturday = view.findViewById(R.id.saturday);
        CheckedTextView sunday = view.findViewById(R.id.sunday);

        switch (frequencyCode) {
            default: {
                spinner.setSelection(0);
                break;
            }
            case "FQ2": {
                spinner.setSelection(1);
                // Hourly mode defaults to a dose of 1 and an interval of 2 when these are empty,
                // so once both times are set the confirm check passes without opening the pickers.
                if (doseQuantity.isEmpty()) {
                    doseQuantity = "1";
                }
                doseText.setText(doseQuantity + " " + doseUnit);
                if (frequencyQuantity.isEmpty()) {
                    frequencyQuantity = "2";
                }
                hourReminderText.setText(frequencyQuantity + " hour(s)");
                break;
            }
            case "FQ3": {
                spinner.setSelection(2);
                // Every-N-days mode defaults to 1 day when no quantity was given.
                if (frequencyQuantity.isEmpty()) {
                    frequencyQuantity = "1";
                }
                dayFrequencyText.setText(frequencyQuantity + " day(s)");
                break;
            }
            case "FQ4": {
                spinner.setSelection(3);
                // A box is checked only when an entry equals one of the English day names exactly;
                // any other entry is skipped.
                for (String day : selectedDays) {
                    switch (day) {
                        case "Monday": {
                            monday.setChecked(true);
                            break;
                        }
                        case "Tuesday": {
                            tuesday.setChecked(true);
                            break;
                        }
                        case "Wednesday": {
                            wednesday.setChecked(true);
                            break;
                        }
                        case "Thursday": {
                            thursday.setChecked(true);
                            break;
                        }
                        case "Friday": {
                            friday.setChecked(true);
                            break;
                        }
                        case "Saturday": {
                            saturday.setChecked(true);
                            break;
                        }
                        case "Sunday": {
                            sunday.setChecked(true);
                            break;
                        }
                    }
                }
                break;
            }
        }

        // Shows the section for the selected mode and hides the other two; position 0 (plain
        // daily) hides all three. It also runs for the preselected position, so the matching
        // section is visible when the dialog opens.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                switch (position) {
                    case 1: {
                        certainHour.setVisibility(View.VISIBLE);
                        dayFrequency.setVisibility(View.GONE);
                        daysOfWeek.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        certainHour.setVisibility(View.GONE);
                        dayFrequency.setVisibility(View.VISIBLE);
                        daysOfWeek.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        certainHour.setVisibility(View.GONE);
                        dayFrequency.setVisibility(View.GONE);
                        daysOfWeek.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {
                        certainHour.setVisibility(View.GONE);
                        dayFrequency.setVisibility(View.GONE);
                        daysOfWeek.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // toggle the checked state of each day
        monday.setOnClickListener(v -> monday.setChecked(!monday.isChecked()));
        tuesday.setOnClickListener(v -> tuesday.setChecked(!tuesday.isChecked()));
        wednesday.setOnClickListener(v -> wednesday.setChecked(!wednesday.isChecked()));
        thursday.setOnClickListener(v -> thursday.setChecked(!thursday.isChecked()));
        friday.setOnClickListener(v -> friday.setChecked(!friday.isChecked()));
        saturday.setOnClickListener(v -> saturday.setChecked(!saturday.isChecked()));
        sunday.setOnClickListener(v -> sunday.setChecked(!sunday.isChecked()));

        // Daily on Certain Hours
        doseText.setOnClickListener(this::onDoseClick);
        hourReminderText.setOnClickListener(this::onHourReminderClick);
        // An empty time leaves the layout's default label text in place.
        if (!firstIntakeTime.isEmpty()) {
            firstIntakeText.setText(firstIntakeTime);
        }
        firstIntakeText.setOnClickListener(this::onFirstIntakeClick);
        if (!lastIntakeTime.isEmpty()) {
            lastIntakeText.setText(lastIntakeTime);
        }
        lastIntakeText.setOnClickListener(this::onLastIntakeClick);

        // Interval Between Days
        dayFrequencyText.setOnClickListener(this::onDayFrequencyClick);

        Button yes = view.findViewById(R.id.yes);
        yes.setOnClickListener(v -> {
            // The spinner position decides what is sent, not the incoming frequencyCode.
            switch (spinner.getSelectedItemPosition()) {
                case 0: {
                    // Plain daily needs no details, so every optional argument is null.
                    listener.onIntakeFrequency("FQ1", "Daily", null, null, null, null, null);
                    break;
                }
                case 1: {
                    // All five values must be set and the interval must come from the hour picker.
                    // If any check fails nothing is sent, but the dialog still closes below.
                    if (!frequencyQuantity.isEmpty() && "FQ2".equals(quantityCode) && !doseQuantity.isEmpty() && !firstIntakeTime.isEmpty() && !lastIntakeTime.isEmpty()) {
                        // For example, an interval of "4" produces the description "Daily, every 4
                        // hours".
                        listener.onIntakeFrequency("FQ2", "Daily, every " + frequencyQuantity + " hours", frequencyQuantity, doseQuantity, firstIntakeTime, lastIntakeTime, null);
                    }
                    break;
                }
                case 2: {
                    // For example, "3" produces "Every 3 day(s)". The quantity must have been set
                    // for this mode, either by the day picker or by the incoming FQ3 code.
                    if (!frequencyQuantity.isEmpty() && "FQ3".equals(quantityCode)) {
                        listener.onIntakeFrequency("FQ3", "Every " + frequencyQuantity + " day(s)", frequencyQuantity, null, null, null, null);
                    }
                    break;
                }
                case 3: {
                    // The day list is rebuilt from the checked views in a fixed order, using each
                    // view's shown text as the day name.
                    selectedDays.clear();
                    if (monday.isChecked()) {
                        selectedDays.add(monday.getText().toString());
                    }
                    if (tuesday.isChecked()) {
                        selectedDays.add(tuesday.getText().toString());
                    }
                    if (wednesday.isChecked()) {
                        selectedDays.add(wednesday.getText().toString());
                    }
                    if (thursday.isChecked()) {
                        selectedDays.add(thursday.getText().toString());
                    }
                    if (friday.isChecked()) {
                        selectedDays.add(friday.getText().toString());
                    }
                    if (saturday.isChecked()) {
                        selectedDays.add(saturday.getText().toString());
                    }
                    if (sunday.isChecked()) {
                        selectedDays.add(sunday.getText().toString());
                    }

                    // Strips the brackets from the list's toString; [Monday, Friday] becomes
                    // "Monday, Friday".
                    String days = selectedDays.toString().replace("[", "").replace("]", "");
                    // With no day checked nothing is sent, and the dialog still closes.
                    if (selectedDays.size() > 0) {
                        listener.onIntakeFrequency("FQ4", days, null, null, null, null, selectedDays);
                    }
                    break;
                }
            }
            dismiss();
        });

        return builder.create();
    }

    /**
     * The current dose goes in as the "quantity" argument only when it is non-empty; otherwise
     * QuantityDialog starts at 1. Request code 200 sends the reply to the dose branch of
     * onActivityResult, and the picker cannot be cancelled by tapping outside.
     */
    private void onDoseClick(View v) {
        Bundle args = new Bundle();
        QuantityDialog dialog = new QuantityDialog("Dose", doseUnit);
        if (!doseQuantity.isEmpty()) {
            args.putString("quantity", doseQuantity);
            dialog.setArguments(args);
        }
        dialog.setTargetFragment(this, 200);
        dialog.setCancelable(false);
        dialog.show(getParentFragmentManager(), null);
    }

    /**
     * Same pattern as the dose picker, using request code 300 so the reply is stored as an hour
     * interval.
     */
    private void onHourReminderClick(View v) {
        Bundle args = new Bundle();
        QuantityDialog dialog = new QuantityDialog("Remind every", "hour(s)");
        if (!frequencyQuantity.isEmpty()) {
            args.putString("quantity", frequencyQuantity);
            dialog.setArguments(args);
        }
        dialog.setTargetFragment(this, 300);
        dialog.setCancelable(false);
        dialog.show(getParentFragmentManager(), null);
    }

    /**
     * Passes the current first time as "time" when one is set; request code 400 routes the picked
     * time back.
     */
    private void onFirstIntakeClick(View v) {
        Bundle args = new Bundle();
        TimePickerFrag timePickerFrag = new TimePickerFrag();
        if (!firstIntakeTime.isEmpty()) {
            args.putString("time", firstIntakeTime);
            timePickerFrag.setArguments(args);
        }
        timePickerFrag.setTargetFragment(this, 400);
        timePickerFrag.setCancelable(false);
        timePickerFrag.show(getParentFragmentManager(), null);
    }

    /**
     * Same as the first-time picker, using request code 500 for the last intake time.
     */
    private void onLastIntakeClick(View v) {
        Bundle args = new Bundle();
        TimePickerFrag timePickerFrag = new TimePickerFrag();
        if (!lastIntakeTime.isEmpty()) {
            args.putString("time", lastIntakeTime);
            timePickerFrag.setArguments(args);
        }
        timePickerFrag.setTargetFragment(this, 500);
        timePickerFrag.setCancelable(false);
        timePickerFrag.show(getParentFragmentManager(), null);
    }

    /**
     * Opens the picker with the shared quantity, so an hour value can be its starting point;
     * request code 600 stores the reply as a day interval.
     */
    private void onDayFrequencyClick(View v) {
        Bundle args = new Bundle();
        QuantityDialog dialog = new QuantityDialog("Every", "day(s)");
        if (!frequencyQuantity.isEmpty()) {
            args.putString("quantity", frequencyQuantity);
            dialog.setArguments(args);
        }
        dialog.setTargetFragment(this, 600);
        dialog.setCancelable(false);
        dialog.show(getParentFragmentManager(), null);
    }

    // Entry points used by the click listener classes.
    public static void dismissDialog(IntakeFrequencyDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void openDoseDialog(IntakeFrequencyDialog dialog, View view) {
        dialog.onDoseClick(view);
    }

    public static void openHourFrequencyDialog(IntakeFrequencyDialog dialog, View view) {
        dialog.onHourReminderClick(view);
    }

    public static void openFirstIntakeTimePicker(IntakeFrequencyDialog dialog, View view) {
        dialog.onFirstIntakeClick(view);
    }

    public static void openLastIntakeTimePicker(IntakeFrequencyDialog dialog, View view) {
        dialog.onLastIntakeClick(view);
    }

    public static void openDayFrequencyDialog(IntakeFrequencyDialog dialog, View view) {
        dialog.onDayFrequencyClick(view);
    }

    /**
     * Each toggleDay method flips the checked state of the view passed in, the same as the inline
     * day listeners.
     */
    public static void toggleDay1(CheckedTextView day, View view) {
        day.setChecked(!day.isChecked());
    }

    public static void toggleDay2(CheckedTextView day, View view) {
        day.setChecked(!day.isChecked());
    }

    public static void toggleDay3(CheckedTextView day, View view) {
        day.setChecked(!day.isChecked());
    }

    public static void toggleDay4(CheckedTextView day, View view) {
        day.setChecked(!day.isChecked());
    }

    public static void toggleDay5(CheckedTextView day, View view) {
        day.setChecked(!day.isChecked());
    }

    public static void toggleDay6(CheckedTextView day, View view) {
        day.setChecked(!day.isChecked());
    }

    public static void toggleDay7(CheckedTextView day, View view) {
        day.setChecked(!day.isChecked());
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

    }

    /**
     * code is FQ1 to FQ4. Arguments that the chosen mode does not use are null, and days is
     * non-null only for FQ4.
     */
    public interface IntakeFrequencyListener {
        void onIntakeFrequency(String code, String description, String frequencyQuantity, String doseQuantity, String firstIntakeTime, String lastIntakeTime, ArrayList<String> days);
    }

}
