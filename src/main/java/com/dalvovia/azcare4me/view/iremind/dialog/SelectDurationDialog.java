/*
 * Shows a dialog for choosing how long a schedule runs: no end (DR1), until a date (DR2) or for a
 * number of days (DR3), and reports the choice to the hosting activity through
 * SelectDurationListener. onCreateDialog restores the state, wires the buttons and rows, and
 * preselects the option matching durationType. The end-date row opens DatePickerFrag with this
 * fragment, and onDateSet writes a picked date into the end-date text. The day-count row opens
 * QuantityDialog with request code 100, and its result arrives in onActivityResult.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MultiClickListener;

import java.util.Calendar;

public class SelectDurationDialog extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    /**
     * Assigned in onCreateDialog; onActivityResult, onDateSet and the click handlers use them
     * afterwards, so those only work once the dialog has been created.
     */
    public TextView numOfDaysView;
    public TextView endDateView;
    /**
     * durationType is DR1, DR2 or DR3 and must be non-null before onCreateDialog, because
     * switching on a null String throws NullPointerException. quantity holds the end-date text for
     * DR2 or the day count for DR3.
     */
    public String durationType, quantity;
    public SelectDurationListener listener;
    public Boolean isDate;

    public interface SelectDurationListener {
        void onDurationSelected(String durationType, String quantity);
    }

    public SelectDurationDialog() {
    }

    public SelectDurationDialog(String durationType, String quantity) {
        this.durationType = durationType;
        this.quantity = quantity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 100 matches the target set in onQuantityClick; for example, a returned num
        // of 5 makes quantity 5 and shows 5 in the day-count view.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                quantity = data.getStringExtra("num");

                numOfDaysView.setText(data.getStringExtra("num"));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The hosting activity must implement SelectDurationListener, or this cast throws
        // ClassCastException.
        listener = (SelectDurationListener) getActivity();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("durationType", durationType);
        outState.putString("quantity", quantity);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            durationType = savedInstanceState.getString("durationType");
            quantity = savedInstanceState.getString("quantity");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();

        View view = layoutInflater.inflate(R.layout.dialog_select_duration, null);
        builder.setView(view);

        // Arguments must be set before the dialog is shown; getBoolean yields false when the
        // isDate key is absent.
        isDate = getArguments().getBoolean("isDate");

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        numOfDaysView = (TextView) view.findViewById(R.id.numOfDays);
        endDateView = (TextView) view.findViewById(R.id.endDate);
        LinearLayout untilDate = (LinearLayout) view.findViewById(R.id.untilDate);
        LinearLayout days = (LinearLayout) view.findViewById(R.id.days);
        Button no = (Button) view.findViewById(R.id.no);
        Button yes = (Button) view.findViewById(R.id.yes);

        // Index 0 makes the cancel button call dismissDialog, which only dismisses; nothing is
        // reported to the listener.
        no.setOnClickListener(new SelectDurationClickListener(this, 0));
        yes.setOnClickListener(new MultiClickListener(this, radioGroup, 1));

        // Keeps at most one detail row visible for the checked option. Choosing an end date resets
        // its text to today as day/month/year; Calendar.MONTH is zero-based, so March, stored as
        // 2, is shown as 3.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            switch (i) {
                case R.id.noEndDate:
                    untilDate.setVisibility(View.INVISIBLE);
                    days.setVisibility(View.INVISIBLE);

                    break;
                case R.id.withEndDate:
                    Calendar now1 = Calendar.getInstance();

                    endDateView.setText(now1.get(Calendar.DAY_OF_MONTH) + "/" + (now1.get(Calendar.MONTH) + 1) + "/" + now1.get(Calendar.YEAR));

                    untilDate.setVisibility(View.VISIBLE);
                    days.setVisibility(View.INVISIBLE);

                    break;
                case R.id.endInDays:
                    untilDate.setVisibility(View.INVISIBLE);
                    days.setVisibility(View.VISIBLE);

                    break;
            }
        });

        // The change listener is registered before this switch, so it also fires on
        // radioGroup.check. For DR2 it first writes today's date, and the branch below then
        // overwrites it with a non-empty quantity. Any other durationType checks nothing and
        // leaves both rows at their layout visibility.
        switch (durationType) {
            case "DR1":
                radioGroup.check(R.id.noEndDate);
                untilDate.setVisibility(View.INVISIBLE);
                days.setVisibility(View.INVISIBLE);

                break;

            case "DR2":
                radioGroup.check(R.id.withEndDate);

                // quantity must be non-null here and under DR3; an empty one falls back to today's
                // date.
                if (quantity.isEmpty()) {
                    Calendar now = Calendar.getInstance();

                    endDateView.setText(now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR));
                } else {
                    endDateView.setText(quantity);
                }

                untilDate.setVisibility(View.VISIBLE);
                days.setVisibility(View.INVISIBLE);

                break;

            case "DR3":
                radioGroup.check(R.id.endInDays);

                if (quantity.isEmpty())
                    numOfDaysView.setText("1");
                else
                    numOfDaysView.setText(quantity);

                untilDate.setVisibility(View.INVISIBLE);
                days.setVisibility(View.VISIBLE);

                break;
        }

        // Index 1 opens the date picker for the end date, and index 2 opens the quantity dialog
        // for the day count.
        untilDate.setOnClickListener(new SelectDurationClickListener(this, 1));
        days.setOnClickListener(new SelectDurationClickListener(this, 2));

        return builder.create();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based as well, so 1 is added to match the unpadded
        // day/month/year text built elsewhere.
        String date = day + "/" + (month + 1) + "/" + year;

        endDateView.setText(date);
    }

    private void onDatePickerClick(View view) {
        // DatePickerFrag is given this fragment and the current end-date text; making it
        // non-cancelable stops a back press or outside touch from closing it.
        DialogFragment datePickerFrag = new DatePickerFrag(this, endDateView.getText().toString());
        datePickerFrag.setCancelable(false);
        datePickerFrag.show(getParentFragmentManager(), null);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onQuantityClick(View view) {
        Bundle bundle = new Bundle();
        QuantityDialog quantityDialog = new QuantityDialog("Duration", "day(s)");

        // When the dialog was opened with the isDate flag, the first visit clears the stored
        // quantity so it is not handed to QuantityDialog as a day count, and the flag stays off
        // for later visits.
        if (isDate) {
            isDate = false;
            quantity = "";
        }

        // Only a non-empty quantity is passed as the quantity argument; otherwise QuantityDialog
        // receives no arguments.
        if (!quantity.isEmpty() && !isDate) {
            bundle.putString("quantity", quantity);

            quantityDialog.setArguments(bundle);
        }

        quantityDialog.setCancelable(false);
        quantityDialog.setTargetFragment(this, 100);

        quantityDialog.show(getParentFragmentManager(), null);
    }

    private void onConfirmClick(RadioGroup radioGroup, View view) {
        // Reports DR1 with a null quantity, DR2 with the end-date text or DR3 with the day-count
        // text, then dismisses. If no option is checked, nothing is reported and the dialog stays
        // open.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.noEndDate:
                listener.onDurationSelected("DR1", null);

                dismiss();

                break;
            case R.id.withEndDate:
                listener.onDurationSelected("DR2", endDateView.getText().toString());

                dismiss();

                break;
            case R.id.endInDays:
                listener.onDurationSelected("DR3", numOfDaysView.getText().toString());

                dismiss();

                break;
        }
    }

    // Entry points used by the click listener classes.
    public static void dismissDialog(SelectDurationDialog dialog, View view) {
        dialog.onCancelClick(view);
    }

    public static void confirmDuration(SelectDurationDialog dialog, RadioGroup radioGroup, View view) {
        dialog.onConfirmClick(radioGroup, view);
    }

    public static void openQuantityDialog(SelectDurationDialog dialog, View view) {
        dialog.onQuantityClick(view);
    }

    public static void openDatePicker(SelectDurationDialog dialog, View view) {
        dialog.onDatePickerClick(view);
    }
}
