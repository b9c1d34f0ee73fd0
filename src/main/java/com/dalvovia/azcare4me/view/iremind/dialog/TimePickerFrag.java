/*
 * Shows a time picker and passes the confirmed time on in 12-hour hh:mm a form. onOkClick picks
 * the destination by target request code: 400 or 500 send the time straight to the target
 * fragment. Otherwise an edit reports the time to the hosting activity's ReminderListener, while
 * an add first opens QuantityDialog with code 700 and reports the time and quantity only once
 * onActivityResult receives the number. selectedTime carries the time from onOkClick to that later
 * callback.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.DispatchingClickListener;
import com.dalvovia.azcare4me.view.MultiClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerFrag extends DialogFragment {

    public ReminderListener listener;
    /**
     * selectedTime is the raw H:m text built in onOkClick and is not saved with the instance
     * state; quantity is passed to QuantityDialog on the add path.
     */
    public String selectedTime, quantity;
    public boolean isEdit;

    public interface ReminderListener {
        void onAddTimeReminder(String quantity, String time);

        void onEditTimeReminder(String time, int adapterPosition);
    }

    public TimePickerFrag() {
    }

    public TimePickerFrag(String quantity) {
        this.quantity = quantity;
    }

    public TimePickerFrag(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            quantity = savedInstanceState.getString("quantity");
            isEdit = savedInstanceState.getBoolean("isEdit");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("quantity", quantity);
        outState.putBoolean("isEdit", isEdit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 700 is the QuantityDialog opened on the add path. Its num extra becomes the
        // quantity, and selectedTime, set just before that dialog opened, is converted to 12-hour
        // form.
        if (requestCode == 700) {
            if (resultCode == Activity.RESULT_OK) {
                listener.onAddTimeReminder(data.getStringExtra("num"),
                        time24to12(selectedTime));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The hosting activity must implement ReminderListener, or this cast throws
        // ClassCastException.
        listener = (ReminderListener) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_time_picker, null);

        builder.setView(view);

        TimePicker pickerV = (TimePicker) view.findViewById(R.id.timePicker);

        // When arguments are present, the time key must be an hh:mm a string to preset the picker;
        // for example, 09:30 PM gives hour of day 21 and minute 30.
        if (getArguments() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time12to24(getArguments().getString("time")));

            pickerV.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            pickerV.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }

        Button cancel = (Button) view.findViewById(R.id.no);
        Button confirm = (Button) view.findViewById(R.id.yes);

        cancel.setOnClickListener(new DispatchingClickListener(this, 6));
        confirm.setOnClickListener(new MultiClickListener(this, pickerV, 2));

        return builder.create();
    }

    @TargetApi(23)
    private void onOkClick(TimePicker timePicker, View view) {
        Intent intent = new Intent();
        int hour, minute;

        // getHour and getMinute exist from API 23 onward; older devices use the deprecated
        // getters, and both return a 24-hour hour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = timePicker.getHour();
            minute = timePicker.getMinute();
        } else {
            hour = timePicker.getCurrentHour();
            minute = timePicker.getCurrentMinute();
        }

        // There is no zero padding: hour 9 and minute 5 give 9:5, which time24to12 still parses
        // and formats as 09:05 AM in an English locale.
        selectedTime = hour + ":" + minute;

        intent.putExtra("time", time24to12(selectedTime));

        // Requests 400 and 500 deliver the time under the time extra with RESULT_OK directly to
        // the target fragment, which must be set for these codes.
        switch (getTargetRequestCode()) {
            case 400: {
                Fragment targetFragment = getTargetFragment();
                targetFragment.onActivityResult(400, Activity.RESULT_OK, intent);

                break;
            }
            case 500: {
                Fragment targetFragment = getTargetFragment();
                targetFragment.onActivityResult(500, Activity.RESULT_OK, intent);

                break;
            }
            default:
                // An edit reports the new time together with the adapterPosition argument; when
                // there are no arguments, nothing is reported.
                if (isEdit) {
                    if (getArguments() != null)
                        listener.onEditTimeReminder(time24to12(selectedTime),
                                getArguments() != null ? getArguments().getInt("adapterPosition") : -1);
                } else {
                    // An add defers reporting: QuantityDialog asks for the amount, and its result
                    // returns through onActivityResult with code 700.
                    QuantityDialog quantityDialog = new QuantityDialog("Quantity", quantity);

                    quantityDialog.setTargetFragment(this, 700);
                    quantityDialog.setCancelable(false);
                    quantityDialog.show(getParentFragmentManager(), null);
                }

                break;
        }

        dismiss();
    }

    /**
     * Parses hh:mm a in the default locale, so only the time fields are set; on a parse failure it
     * prints the stack trace and returns null.
     */
    public Date time12to24(String time) {
        SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm");
        Date date = null;

        try {
            date = inFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Parses 24-hour HH:mm text and formats it as hh:mm a, so 21:30 becomes 09:30 PM; the input
     * must parse, because the formatted Date comes from that parse.
     */
    public String time24to12(String time) {
        SimpleDateFormat inFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm a");
        Date date = null;

        try {
            date = inFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outFormat.format(date);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    // Entry points used by the click listener classes.
    public static void confirmTime(TimePickerFrag frag, TimePicker timePicker, View view) {
        frag.onOkClick(timePicker, view);
    }

    public static void dismissDialog(TimePickerFrag frag, View view) {
        frag.onCancelClick(view);
    }
}
