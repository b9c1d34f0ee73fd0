/*
 * Records one as-needed intake of a medicine that arrives in the launching intent. The screen
 * shows the drug, prefills the date, the time and a dose, and lets the user change each one
 * through picker dialogs whose callbacks write back into the TextViews. Those TextViews are the
 * form state: when the user confirms, their text is parsed back into a MedicineReminder and sent
 * through MessageController. Unit descriptions are fetched on every resume, and when they arrive
 * the dose resets to 1 of the medicine's unit. After the intake update event, a low-inventory
 * status may open an alert that leads to AddInventoryDialog, whose result posts an inventory job;
 * every other path closes the screen.
 */
package com.dalvovia.azcare4me.view.iremind.prorenata;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.entity.UnitMeasure;
import com.dalvovia.azcare4me.event.PRNEvent;
import com.dalvovia.azcare4me.event.ReminderEvent;
import com.dalvovia.azcare4me.event.UnitMeasureEvent;
import com.dalvovia.azcare4me.network.GetUnitMeasureNetwork;
import com.dalvovia.azcare4me.network.PostInsertUpdateDeleteMyMedicineInventoryNetwork;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.DatePickerFrag;
import com.dalvovia.azcare4me.view.iremind.dialog.QuantityDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.TimePickerFrag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PRNDetailsActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerFrag.ReminderListener, QuantityDialog.QuantityListener, AddInventoryDialog.InventoryListener {

    /**
     * The text of these views is the form state, kept as prnDate "d/M/yyyy", prnTime "hh:mm a" and
     * prnDose "<number> <unit description>", and the yes handler parses it back in those formats.
     */
    public TextView drugName, drugDosage, drugUnit, prnDate, prnTime, prnDose;
    public MedicineReminder medicineReminder;
    /**
     * Maps a unit code to its description; it is cleared and refilled on each UnitMeasure event
     * and stays empty until the first one arrives.
     */
    public HashMap<String, String> unitDescriptions = new HashMap<>();

    /**
     * Snapshot taken when the activity object is created; the fields below seed the default date
     * and time and are never updated afterwards. The month is zero-based, hence the +1 wherever it
     * is displayed.
     */
    public Calendar calendar = Calendar.getInstance();
    public int hour = calendar.get(Calendar.HOUR_OF_DAY);
    public int minute = calendar.get(Calendar.MINUTE);
    public int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    public int month = calendar.get(Calendar.MONTH);
    public int year = calendar.get(Calendar.YEAR);

    /**
     * Turns the displayed time back into 24-hour form for the yes handler, e.g. "02:05 PM" becomes
     * "14:05"; the "a" field uses the default locale's AM/PM markers.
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
     * Also accepts unpadded input, so onCreate's "9:5" parses as 09:05 and formats as "09:05 AM".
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

    /**
     * QuantityDialog callback; position is ignored. It rebuilds the "<quantity> <unit>" text whose
     * first token both the dialog prefill and the yes handler read.
     */
    @Override
    public void getQuantity(int position, String quantity) {
        prnDose.setText(quantity + " " + unitDescriptions.get(medicineReminder.getUnitCode()));
    }

    @Override
    public void onAddInventory(String currentQuantity, String refilQuantity, boolean isCancel) {
        // Cancel closes the screen without posting a job. Otherwise, leaving either field empty
        // selects mode "D" and filling both selects "U", e.g. ("10", "") gives "D". The job is
        // tagged 1, and its OnUpdateInventory event with type 1 closes the screen.
        MedicineReminder reminder = new MedicineReminder(medicineReminder.getMyMedicineId(), currentQuantity, refilQuantity);
        if (!isCancel) {
            if (currentQuantity.isEmpty() || refilQuantity.isEmpty()) {
                reminder.setMode("D");
            } else {
                reminder.setMode("U");
            }
            MyApplication.addJobInBackground(new PostInsertUpdateDeleteMyMedicineInventoryNetwork(1, reminder));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prn_details);

        // Every view below dereferences this extra, and getCurrentQuantity must be non-null for
        // the check that follows.
        medicineReminder = (MedicineReminder) getIntent().getSerializableExtra("medicineReminder");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.title);
        title.setText("Select PRN");

        toolbar.setNavigationIcon(R.drawable.az_back_24);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        ImageView drugImage = (ImageView) findViewById(R.id.drugImage);
        drugName = (TextView) findViewById(R.id.drugName);
        drugDosage = (TextView) findViewById(R.id.drugDosage);
        drugUnit = (TextView) findViewById(R.id.drugUnit);

        drugName.setText(medicineReminder.getDrugName());
        drugDosage.setText(medicineReminder.getStrength());
        if (!medicineReminder.getCurrentQuantity().isEmpty()) {
            // The "unitCode" extra is shown as plain text; the list screen puts the unit
            // description under this key, not the code.
            drugUnit.setText(medicineReminder.getCurrentQuantity() + " " + getIntent().getStringExtra("unitCode") + " left");
        } else {
            // INVISIBLE keeps the label's layout space, so the surrounding views do not shift.
            drugUnit.setVisibility(View.INVISIBLE);
        }

        prnDate = (TextView) findViewById(R.id.prnDate);
        // E.g. day 5 with month index 2 shows "5/3/" followed by the year, the same format
        // onDateSet writes.
        prnDate.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
        prnDate.setOnClickListener(this::onDateClick);
        prnDose = (TextView) findViewById(R.id.prnDose);
        prnDose.setOnClickListener(this::onDoseClick);

        prnTime = (TextView) findViewById(R.id.prnTime);
        // E.g. hour 14 and minute 7 build "14:7", which displays as "02:07 PM".
        prnTime.setText(formatTime24to12(hour + ":" + minute));
        prnTime.setOnClickListener(this::onTimeClick);

        findViewById(R.id.no).setOnClickListener(view -> {
            finish();
        });

        // Builds a fresh reminder that carries only the id, date, time and dose. The screen stays
        // open until PRNEvent.OnUpdatePRNIntake arrives.
        findViewById(R.id.yes).setOnClickListener(this::onYesClick);
    }

    private void onDateClick(View view) {
        // The shown text is passed so the picker opens on the current value; the chosen date
        // comes back through onDateSet because this activity is the listener.
        DialogFragment newFragment = new DatePickerFrag(this, prnDate.getText().toString());
        newFragment.setCancelable(false);
        newFragment.show(getSupportFragmentManager(), null);
    }

    private void onDoseClick(View view) {
        QuantityDialog dialog = new QuantityDialog("Dose", unitDescriptions.get(medicineReminder.getUnitCode()));
        Bundle args = new Bundle();
        // Passes only the first space-separated token, e.g. "2 tablets" gives "2".
        args.putString("quantity", String.valueOf(prnDose.getText()).trim().split(" ")[0]);
        dialog.setCancelable(false);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void onTimeClick(View view) {
        // The picked time comes back through onEditTimeReminder; onAddTimeReminder does
        // nothing here.
        DialogFragment timeFrag = new TimePickerFrag(true);
        Bundle args = new Bundle();
        args.putString("time", prnTime.getText().toString());
        timeFrag.setArguments(args);
        timeFrag.setCancelable(false);
        timeFrag.show(getSupportFragmentManager(), null);
    }

    private void onYesClick(View view) {
        MedicineReminder reminder = new MedicineReminder();
        reminder.setMyMedicineId(medicineReminder.getMyMedicineId());
        reminder.setIntakeDate(prnDate.getText().toString());
        reminder.setTimetaken(formatTime12to24(prnTime.getText().toString()));
        // Only the number is sent; the unit is already known from the medicine.
        reminder.setDosageIntake(prnDose.getText().toString().trim().split(" ")[0]);
        MessageController.init().initNetwork(1179651, reminder);
    }

    private void onEditInventoryClick(PRNEvent.OnUpdatePRNIntake event) {
        // The dialog is prefilled with the current and remind quantities and the unit
        // description, and its result returns through onAddInventory.
        DialogFragment dialog = new AddInventoryDialog(
                event.getData().getInventoryStatus().get(0).getCurrentQuantity(),
                event.getData().getInventoryStatus().get(0).getRemindQuantity(),
                unitDescriptions.get(event.getData().getInventoryStatus().get(0).getUnitCode()));
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }

    // Entry points used by the click listener classes.
    public static void onBackClick(PRNDetailsActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void openDatePicker(PRNDetailsActivity activity, View view) {
        activity.onDateClick(view);
    }

    public static void openQuantityDialog(PRNDetailsActivity activity, View view) {
        activity.onDoseClick(view);
    }

    public static void openTimePicker(PRNDetailsActivity activity, View view) {
        activity.onTimeClick(view);
    }

    public static void onCloseClick(PRNDetailsActivity activity, View view) {
        activity.finish();
    }

    public static void saveIntake(PRNDetailsActivity activity, View view) {
        activity.onYesClick(view);
    }

    public static void showAddInventoryDialog(PRNDetailsActivity activity, PRNEvent.OnUpdatePRNIntake event, DialogInterface dialogInterface, int which) {
        activity.onEditInventoryClick(event);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String date = dayOfMonth + "/" + (month + 1) + "/" + year;
        prnDate.setText(date);
    }

    @Override
    public void onAddTimeReminder(String direction, String label) {
    }

    @Override
    public void onEditTimeReminder(String time, int interval) {
        // The text is stored as given, and it must stay in "hh:mm a" form because the yes handler
        // parses it with formatTime12to24.
        prnTime.setText(time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        // Only type 1 is handled, matching the GetUnitMeasureNetwork(1) job from onResume. The
        // dose is reset to 1 each time, so a dose chosen earlier is overwritten when the activity
        // resumes again.
        if (event.getType() == 1 && event.getMedDose() != null) {
            unitDescriptions.clear();
            for (UnitMeasure unitMeasure : event.getMedDose().getUnitMeasureList()) {
                unitDescriptions.put(unitMeasure.getUnitCode(), unitMeasure.getUnitDesc());
            }
            prnDose.setText(1 + " " + unitDescriptions.get(medicineReminder.getUnitCode()));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the unit map and the default dose are refreshed whenever the
        // screen returns to the foreground.
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PRNEvent.OnUpdatePRNIntake event) {
        // Only the first inventory status is checked. It counts as low when getIsLow parses as
        // "true" (case-insensitive); any other value, or an empty list, closes the screen.
        if (event.getType() == 1) {
            if(event.getData().getInventoryStatus().size() > 0) {
                if(Boolean.parseBoolean(event.getData().getInventoryStatus().get(0).getIsLow())) {
                    new AlertDialog.Builder(this)
                            .setMessage(event.getData().getInventoryStatus().get(0).getIsLowMessage())
                            .setCancelable(false)
                            .setPositiveButton("Edit Inventory", (dialogInterface, i) -> onEditInventoryClick(event))
                            .setNeutralButton("Dismiss", (dialogInterface, i) -> finish())
                            .create()
                            .show();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnUpdateInventory event) {
        // Type 1 matches the inventory job posted in onAddInventory.
        if (event.getType() == 1) {
            finish();
        }
    }
}
