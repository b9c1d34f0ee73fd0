/*
 * Shows one MedicineReminder: its time, drug name, strength, intake amount with unit, and drug
 * image, plus buttons to dismiss or open TodayActivity for that reminder. The reminder and unit
 * come from the constructor, are saved to the bundle, and are restored at the start of
 * onCreateDialog before any view reads them. TodayActivity is opened by sending a PendingIntent
 * built with TaskStackBuilder, so its back stack contains the declared parent activities.
 */
package com.dalvovia.azcare4me.view.iremind.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.DialogFragment;

import com.koushikdutta.ion.Ion;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.view.iremind.IRemindActivity;
import com.dalvovia.azcare4me.view.iremind.today.TodayActivity;

public class ReminderDialog extends DialogFragment {

    /**
     * Written to the saved state with putSerializable, so MedicineReminder has to stay
     * Serializable.
     */
    public MedicineReminder reminder;
    public String intakeUnit;

    public ReminderDialog() {
    }

    public ReminderDialog(MedicineReminder reminder, String intakeUnit) {
        this.reminder = reminder;
        this.intakeUnit = intakeUnit;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("reminder", reminder);
        outState.putString("intakeUnit", intakeUnit);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Restored first because every label below reads the reminder.
        if (savedInstanceState != null) {
            reminder = (MedicineReminder) savedInstanceState.getSerializable("reminder");
            intakeUnit = savedInstanceState.getString("intakeUnit");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_reminder, null);
        builder.setView(view);

        // set the data
        ((TextView) view.findViewById(R.id.reminderTime)).setText(reminder.getReminderTimeFormat());
        ((TextView) view.findViewById(R.id.drugName)).setText(reminder.getDrugName());
        ((TextView) view.findViewById(R.id.drugDosage)).setText(reminder.getStrength());
        ((TextView) view.findViewById(R.id.intake)).setText(reminder.getQuantityintake() + " " + intakeUnit);
        ImageView drugImage = view.findViewById(R.id.drugImage);
        // Ion loads the image in the background and sets it on the view when it is ready, so the
        // dialog opens without waiting for it.
        Ion.with(getContext())
                .load(reminder.getDrugImage())
                .intoImageView(drugImage);

        // set on click listener
        Button dismiss = view.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(v -> dismiss());

        Button yes = view.findViewById(R.id.yes);
        yes.setOnClickListener(v -> openTodayActivity());

        return builder.create();
    }

    private void openTodayActivity() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
        // Adds the manifest-declared parent chain of IRemindActivity, then TodayActivity's
        // parents, then the TodayActivity intent on top.
        stackBuilder.addParentStack(IRemindActivity.class);

        Intent todayIntent = new Intent(getContext(), TodayActivity.class);
        // TodayActivity receives this id to identify the reminder entry.
        todayIntent.putExtra("myMedicineReminderMinutesId", reminder.getMyMedicineReminderMinutesId());
        stackBuilder.addParentStack(TodayActivity.class);
        stackBuilder.addNextIntent(todayIntent);

        PendingIntent todayPendingIntent;
        // From Android 12 a PendingIntent must state whether it is mutable, so FLAG_MUTABLE is
        // added only there. FLAG_UPDATE_CURRENT refreshes the extras of an existing matching
        // intent with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            todayPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            todayPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // send the pending intent
        try {
            // Launches the stack right away. A cancelled intent is only logged, and the dialog is
            // not dismissed on either path.
            todayPendingIntent.send();
        } catch (PendingIntent.CanceledException exception) {
            exception.printStackTrace();
        }
    }

    // Entry points used by the click listener classes.
    public static void dismissDialog(ReminderDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void openTodayActivity(ReminderDialog dialog, View view) {
        dialog.openTodayActivity();
    }

}
