/*
 * Opens a system date picker preset to a day/month/year string and passes the chosen date to the
 * caller's listener.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFrag extends DialogFragment {
    public DatePickerDialog.OnDateSetListener dateListener;
    public int year;
    public int month;
    public int day;
    public final Calendar calendar = Calendar.getInstance();

    public DatePickerFrag() {
    }

    public DatePickerFrag(DatePickerDialog.OnDateSetListener dateListener, String currentDate) {
        this.dateListener = dateListener;

        // Expects three slash-separated integers in day, month, year order, with the month from 1
        // to 12. A month of 3 is stored in the calendar as 2, the zero-based form Calendar uses.
        day = Integer.parseInt(currentDate.split("/")[0]);
        month = Integer.parseInt(currentDate.split("/")[1]);
        year = Integer.parseInt(currentDate.split("/")[2]);
        calendar.set(year, month - 1, day);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Rebuilt by the system, the picker takes its listener from the host screen.
        if (dateListener == null && getActivity() instanceof DatePickerDialog.OnDateSetListener)
            dateListener = (DatePickerDialog.OnDateSetListener) getActivity();
        // Reads the values back from the calendar, so month is now zero-based, as DatePickerDialog
        // expects.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(getActivity(), dateListener, year, month, day);
    }
}
