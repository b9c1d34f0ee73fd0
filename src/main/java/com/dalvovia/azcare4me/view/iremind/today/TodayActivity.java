/*
 * The screen works as a chain of events. onCreate queues the unit-measure job; its reply fills
 * unitDescriptions and queues the intake details; the details reply sets reminder and fills the
 * form. Every control waits for reminder, so taps before the details arrive do nothing. Yes or No
 * sends the update through MessageController, and the update event then either closes the screen
 * or shows the low-inventory alert, whose inventory dialog posts a job whose reply finally closes
 * it. Only events of type 1 are acted on.
 */
package com.dalvovia.azcare4me.view.iremind.today;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.koushikdutta.ion.Ion;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.entity.UnitMeasure;
import com.dalvovia.azcare4me.event.ReminderEvent;
import com.dalvovia.azcare4me.event.UnitMeasureEvent;
import com.dalvovia.azcare4me.network.GetReminderTodayDetailsNetwork;
import com.dalvovia.azcare4me.network.GetUnitMeasureNetwork;
import com.dalvovia.azcare4me.network.PostInsertUpdateDeleteMyMedicineInventoryNetwork;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.QuantityDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.TimePickerFrag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Records one scheduled intake, chosen by the "myMedicineReminderMinutesId" extra, as taken or
 * skipped, with the time taken and the dose. With "editProgress" an intake already answered (or
 * one of an earlier day) is edited, so the time starts at the recorded or scheduled time rather
 * than now. After the update, a low-inventory status offers to edit the medicine's inventory.
 */
public class TodayActivity extends BaseActivity implements TimePickerFrag.ReminderListener, QuantityDialog.QuantityListener, AddInventoryDialog.InventoryListener {

    /**
     * The text of intakeTime ("hh:mm a") and intakeDose ("<number> <unit description>") is the
     * form state sent on confirm.
     */
    public TextView drugName, drugDosage, reminderTime, intakeTime, intakeDose;
    public ImageView drugImage;
    public String minutesId;
    public boolean editProgress;
    /**
     * Null until the details event arrives; each click handler checks it first.
     */
    public MedicineReminder reminder;
    /**
     * Maps unit code to unit description. It is filled from the unit-measure reply before the
     * details are requested, and an unknown code gives null from get.
     */
    public HashMap<String, String> unitDescriptions = new HashMap<>();

    /**
     * For example, "02:30 PM" becomes "14:30"; this is used to send the intake time in 24-hour
     * form. Parsing uses the default locale, so the AM/PM text must match that locale.
     */
    public String formatTime12to24(String timeString) {
        SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat outputformat = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = df.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputformat.format(date);
    }

    /**
     * For example, "14:5" becomes "02:05 PM", so an unpadded minute taken from Calendar comes out
     * as two digits.
     */
    public String formatTime24to12(String timeString) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        SimpleDateFormat outputformat = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = df.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputformat.format(date);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today);

        minutesId = getIntent().getStringExtra("myMedicineReminderMinutesId");
        // Defaults to false when the extra is absent, which gives the "Take Medicine" mode.
        editProgress = getIntent().getBooleanExtra("editProgress", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText(editProgress ? "Edit Intake" : "Take Medicine");
        toolbar.setNavigationIcon(R.drawable.az_back_24);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        drugImage = findViewById(R.id.drugImage);
        drugName = findViewById(R.id.drugName);
        drugDosage = findViewById(R.id.drugDosage);
        reminderTime = findViewById(R.id.reminderTime);

        intakeTime = findViewById(R.id.intakeTime);
        intakeTime.setOnClickListener(view -> {
            if (reminder == null) return;
            // The picked time comes back through onEditTimeReminder.
            DialogFragment timeFrag = new TimePickerFrag(true);
            Bundle args = new Bundle();
            // The picker starts at the time shown, in the same "hh:mm a" text.
            args.putString("time", intakeTime.getText().toString());
            timeFrag.setArguments(args);
            timeFrag.setCancelable(false);
            timeFrag.show(getSupportFragmentManager(), null);
        });

        intakeDose = findViewById(R.id.intakeDose);
        intakeDose.setOnClickListener(view -> {
            if (reminder == null) return;
            // The dialog is labelled with the unit description of the reminder's unit code.
            QuantityDialog dialog = new QuantityDialog("Dose", unitDescriptions.get(reminder.getUnitCode()));
            Bundle args = new Bundle();
            // Only the number is passed: "2 tablets" yields "2".
            args.putString("quantity", intakeDose.getText().toString().trim().split(" ")[0]);
            dialog.setCancelable(false);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), null);
        });

        // Both answers go through saveIntake, which ignores a tap made before the details arrive.
        findViewById(R.id.no).setOnClickListener(view -> saveIntake("N"));
        findViewById(R.id.yes).setOnClickListener(view -> saveIntake("Y"));

        // The details are requested once the unit descriptions are in, so the dose shows its unit.
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
    }

    /**
     * "Y" records the intake as taken, "N" as skipped; the screen stays until the update event.
     */
    private void saveIntake(String yesNo) {
        if (reminder == null) return;
        // The shown time is converted back to 24-hour form and the dose is cut to its first word.
        // For example, "02:30 PM" and "2 tablets" send "14:30" and "2", along with the answer and
        // the minutes id.
        MessageController.init().initNetwork(1179650, new MedicineReminder(minutesId,
                formatTime12to24(intakeTime.getText().toString()),
                intakeDose.getText().toString().trim().split(" ")[0], yesNo));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        // A reply without a unit list is ignored, and in that case the details request is never
        // made.
        if (event.getType() == 1 && event.getMedDose() != null) {
            // The map is cleared first, so a repeated reply replaces it instead of mixing old
            // codes with new ones.
            unitDescriptions.clear();
            for (UnitMeasure unitMeasure : event.getMedDose().getUnitMeasureList()) {
                unitDescriptions.put(unitMeasure.getUnitCode(), unitMeasure.getUnitDesc());
            }
            // The details are queued only after the map is filled, so the dose text built in the
            // details handler can find its unit.
            MyApplication.addJobInBackground(new GetReminderTodayDetailsNetwork(1, minutesId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnGetReminderDetails event) {
        // An empty details list leaves reminder null and the form blank; when there are entries,
        // only the first is used.
        if (event.getType() == 1 && event.getList().size() > 0) {
            reminder = event.getList().get(0);
            drugName.setText(reminder.getDrugName());
            drugDosage.setText(reminder.getStrength());
            // The image loads only when a URL is given; otherwise the layout's default image
            // stays.
            if (!reminder.getDrugImage().isEmpty()) {
                Ion.with(this).load(reminder.getDrugImage()).intoImageView(drugImage);
            }
            reminderTime.setText(reminder.getReminderTimeFormat());

            // A recorded intake keeps its time and dose; an open one starts at the planned dose,
            // and at the current time, or the scheduled time when an earlier intake is edited.
            if (!reminder.getIntakeTime().isEmpty()) {
                intakeTime.setText(reminder.getIntakeTimeFormat());
            } else if (editProgress) {
                intakeTime.setText(reminder.getReminderTime());
            } else {
                Calendar now = Calendar.getInstance();
                // For example, at 14:05 the joined text is "14:5", which formatTime24to12 turns
                // into "02:05 PM".
                intakeTime.setText(formatTime24to12(now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE)));
            }
            // An empty recorded dose falls back to the planned quantity: dosageIntake "" with
            // quantityintake "1" shows "1" followed by the unit.
            String dose = reminder.getDosageIntake().isEmpty() ? reminder.getQuantityintake() : reminder.getDosageIntake();
            intakeDose.setText(dose + " " + unitDescriptions.get(reminder.getUnitCode()));
        }
    }

    @Override
    public void onAddTimeReminder(String quantity, String time) {
    }

    @Override
    public void onEditTimeReminder(String time, int adapterPosition) {
        // The picked time replaces the text that saveIntake later converts to 24-hour form.
        intakeTime.setText(time);
    }

    @Override
    public void getQuantity(int position, String quantity) {
        // The new amount keeps the reminder's unit, so the dose text stays in the "<number>
        // <unit>" form that saveIntake splits.
        intakeDose.setText(quantity + " " + unitDescriptions.get(reminder.getUnitCode()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnUpdateMedicineIntake event) {
        // A low first inventory status offers to edit the inventory; otherwise the screen closes.
        if (event.getType() == 1) {
            // isLow is a string, and only "true" in any letter case counts as low. A missing or
            // empty status list closes the screen.
            if (event.getData().getInventoryStatus() != null && event.getData().getInventoryStatus().size() > 0
                    && Boolean.parseBoolean(event.getData().getInventoryStatus().get(0).getIsLow())) {
                // The alert cannot be cancelled, so the user must pick one button. Dismiss closes
                // the screen, while Edit Inventory keeps it open for the dialog.
                new AlertDialog.Builder(this)
                        .setMessage(event.getData().getInventoryStatus().get(0).getIsLowMessage())
                        .setCancelable(false)
                        .setPositiveButton("Edit Inventory", (dialogInterface, i) -> onEditInventoryClick(this, event, dialogInterface, i))
                        .setNeutralButton("Dismiss", (dialogInterface, i) -> finish())
                        .create()
                        .show();
            } else {
                finish();
            }
        }
    }

    /**
     * "Edit Inventory" of the low-inventory alert: the inventory dialog starts at the current and
     * remind quantities, and its result returns through onAddInventory.
     */
    public static void onEditInventoryClick(TodayActivity activity, ReminderEvent.OnUpdateMedicineIntake event, DialogInterface dialogInterface, int which) {
        // The same first status entry that triggered the alert supplies the starting quantities
        // and the unit code for the label.
        MedicineReminder status = event.getData().getInventoryStatus().get(0);
        DialogFragment dialog = new AddInventoryDialog(status.getCurrentQuantity(), status.getRemindQuantity(),
                activity.unitDescriptions.get(status.getUnitCode()));
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onAddInventory(String currentQuantity, String remindQuantity, boolean isCancel) {
        // Either field left empty removes the inventory ("D"); both filled update it ("U").
        if (!isCancel) {
            MedicineReminder inventory = new MedicineReminder(reminder.getMyMedicineId(), currentQuantity, remindQuantity);
            // For example, current "10" with remind "" sends mode "D", while "10" and "3" send
            // "U". The medicine id comes from the reminder loaded earlier.
            inventory.setMode(currentQuantity.isEmpty() || remindQuantity.isEmpty() ? "D" : "U");
            MyApplication.addJobInBackground(new PostInsertUpdateDeleteMyMedicineInventoryNetwork(1, inventory));
        } else {
            // Cancelling the dialog closes the screen without changing the inventory.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnUpdateInventory event) {
        // The screen closes only once the inventory job reports back; events of other types are
        // ignored.
        if (event.getType() == 1) {
            finish();
        }
    }
}
