/*
 * Collects a medicine reminder (name, strength, unit, photo, as-needed flag, duration, intake
 * frequency, reminder rows and inventory) and saves it as a new medicine, or as an update when the
 * intent carries a "medicineID" extra. onResume queues background jobs for the lookup lists and,
 * in edit mode, the medicine's details; their results arrive as EventBus events on the main thread
 * and fill the spinners, maps and fields. Each dialog reports back through one of the listener
 * methods, which change shared state: the duration and frequency codes and values, and the
 * intakeTimes and intakeQuantities lists that the ReminderTimeAdapter holds by reference.
 * onSaveClick validates that state, builds a MedicineReminder, hands it to MessageController and
 * shows the progress bar; the add and update success events then close the screen.
 */
package com.dalvovia.azcare4me.view.iremind.medication;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.entity.Duration;
import com.dalvovia.azcare4me.entity.IntakeFrequency;
import com.dalvovia.azcare4me.entity.IntakeFrequencyDay;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.entity.StrengthMeasure;
import com.dalvovia.azcare4me.entity.UnitMeasure;
import com.dalvovia.azcare4me.event.DurationEvent;
import com.dalvovia.azcare4me.event.IntakeFrequencyDayEvent;
import com.dalvovia.azcare4me.event.IntakeFrequencyEvent;
import com.dalvovia.azcare4me.event.MedicineEvent;
import com.dalvovia.azcare4me.event.UnitMeasureEvent;
import com.dalvovia.azcare4me.network.GetDurationNetwork;
import com.dalvovia.azcare4me.network.GetIntakeFrequencyDayNetwork;
import com.dalvovia.azcare4me.network.GetIntakeFrequencyNetwork;
import com.dalvovia.azcare4me.network.GetMedicineDetailsNetwork;
import com.dalvovia.azcare4me.network.GetUnitMeasureNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.ImageUtils;
import com.dalvovia.azcare4me.util.PhotoPickerHelper;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.iremind.ReminderListener;
import com.dalvovia.azcare4me.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.QuantityDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.SelectDurationDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.TimePickerFrag;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// Description:
// - Medication activity.
public class MedicationActivity extends BaseActivity implements ReminderListener,
        SelectDurationDialog.SelectDurationListener, TimePickerFrag.ReminderListener, AddInventoryDialog.InventoryListener,
        IntakeFrequencyDialog.IntakeFrequencyListener, QuantityDialog.QuantityListener {

    /**
     * AnimationUtils.showView is called with false before each request goes out and with true when
     * its result event arrives, switching between this form and the progress bar.
     */
    public NestedScrollView scrollContainer;
    public ProgressBar progressBar;

    public Spinner unitSpinner, strengthSpinner;
    public ArrayAdapter<String> unitAdapter, strengthAdapter;
    /**
     * Index 0 holds the "Select a unit" placeholder. validateField compares the selection with
     * that text, and loading details searches only from index 1.
     */
    public ArrayList<String> unitLabels = new ArrayList<>();
    /**
     * Holds "g" until the unit lookup replaces it with the server's strength codes.
     */
    public ArrayList<String> strengthLabels = new ArrayList<>();
    /**
     * The duration, frequency and day lookup events refill these lists and maps only when a
     * response is not empty.
     */
    public ArrayList<String> durationLabels = new ArrayList<>();
    public ArrayList<String> frequencyLabels = new ArrayList<>();
    public ArrayList<String> dayLabels = new ArrayList<>();
    /**
     * Both lists are passed by reference to ReminderTimeAdapter as its displayTimes and
     * quantities, so edits made through the adapter are what gets saved. Entry i of one list pairs
     * with entry i of the other.
     */
    public ArrayList<String> intakeTimes = new ArrayList<>();
    public ArrayList<String> intakeQuantities = new ArrayList<>();
    /**
     * What this list holds depends on the frequency: the hour interval for FQ2, the day interval
     * for FQ3, the weekday codes for FQ4, and for FQ1 the count of times, set at save.
     */
    public ArrayList<String> reminderIntervals = new ArrayList<>();
    /**
     * Maps a unit code to its description. Save looks the code up in reverse from the spinner's
     * text, and loading details maps the stored code forward.
     */
    public HashMap<String, String> unitDescByCode = new HashMap<>();
    public HashMap<String, String> durationDescByCode = new HashMap<>();
    public HashMap<String, String> frequencyDescByCode = new HashMap<>();
    /**
     * Keyed by the server's day number.
     */
    public HashMap<Integer, String> dayNameByNo = new HashMap<>();
    /**
     * Rebuilt on every save from the current form state.
     */
    public MedicineReminder medicineReminder;
    public LinearLayout  durationContainer, frequencyContainer;
    public ReminderTimeAdapter reminderTimeAdapter;

    public Button uploadButton;
    public TextView imageNameText;
    /**
     * Stays null until a crop succeeds. It is passed to MedicineReminder as it is, so a save with
     * no new photo passes null.
     */
    public File photoFile = null;
    /** Crop destination; it becomes photoFile once the crop succeeds. */
    private File cropFile;

    /**
     * Section for duration and frequency input, hidden while the as-needed box is checked.
     */
    public LinearLayout showLayout;
    public CheckBox prnCheckBox;

    // Duration and frequency
    public LinearLayout reminderTimeLayout;
    public TextView durationText, frequencyText;
    /**
     * The codes start as empty strings, and validateField treats an empty code as not chosen.
     * untilDate has no initial value.
     */
    public String frequencyCode = "", frequencyValue = "", durationCode = "", durationValue = "", untilDate;
    /**
     * Set only by displayDuration for a DR3 duration.
     */
    public String forDays;
    /** Set once the edited medicine's details are shown; a later resume keeps the user's edits. */
    private boolean detailsLoaded;

    // Inventory
    public EditText medNameInput, strengthInput;
    public LinearLayout inventoryLayout, inventoryRemindLayout;
    public TextView inventoryText, inventoryBalanceText;
    /**
     * Both stay empty until the inventory dialog or the loaded details set them. They are sent
     * with every save, including as-needed ones.
     */
    public String inventoryLeft = "", reminderQuantity = "";

    // Frequency
    public String intakeQuantity = "", firstTime = "", lastTime = "";
    /**
     * Weekday codes for FQ4. validateField rejects FQ4 while this list is empty.
     */
    public ArrayList<String> weekdayCodes = new ArrayList<>();

    /**
     * UCrop.getError reads the failure from the result intent. A long toast shows its message, and
     * a short generic toast is shown when there is none.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);

        if (cropError != null)
            Toast.makeText(MedicationActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(MedicationActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The output URI is only checked for null. The file adopted is cropFile, chosen when the crop
     * started; its path is stored through UserUtil.setTeamImg and its name is shown under the
     * upload button.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);

        if (resultUri != null) {
            photoFile = cropFile;
            UserUtil.setTeamImg(MedicationActivity.this, photoFile.getAbsolutePath());

            imageNameText.setText(photoFile.getName());
        } else
            Toast.makeText(MedicationActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static entry that lets other code open the duration dialog with its own argument bundle.
     */
    public static void onClickWithExtras(MedicationActivity activity, Bundle bundle, View view) {
        activity.onDurationClick(bundle, view);
    }

    /**
     * Prefills the dialog from the current duration. DR1 clears the value, DR2 reuses untilDate
     * and DR3 reuses forDays. "isDate" is written only in the branches that set it, so with the
     * shared bundle from onCreate a value from an earlier click stays when a branch skips it. An
     * empty code matches no case, and the dialog gets the current durationValue.
     */
    private void onDurationClick(Bundle bundle, View view) {
        switch (durationCode) {
            case "DR1":
                durationValue = "";
                bundle.putBoolean("isDate", false);
                break;
            case "DR2":
                // untilDate and forDays start as null and are only set by displayDuration. A DR2
                // medicine loaded without a date leaves untilDate null, so the dialog opens empty.
                if (untilDate != null && !untilDate.isEmpty()) {
                    durationValue = untilDate;
                    bundle.putBoolean("isDate", true);
                }
                break;
            case "DR3":
                if (!forDays.isEmpty()) {
                    durationValue = forDays;
                    bundle.putBoolean("isDate", false);
                }
                break;
        }

        // setCancelable(false) stops back presses and outside taps from closing the dialog. The
        // choice comes back through onDurationSelected.
        SelectDurationDialog selectDurationDialog = new SelectDurationDialog(durationCode, durationValue);
        selectDurationDialog.setArguments(bundle);
        selectDurationDialog.setCancelable(false);
        selectDurationDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Passes the current frequency state and the selected unit text so the dialog can prefill. The
     * result arrives in onIntakeFrequency.
     */
    private void onFrequencyClick(View view) {
        IntakeFrequencyDialog intakeFrequencyDialog = new IntakeFrequencyDialog(frequencyCode, frequencyValue, intakeQuantity, firstTime, lastTime,
                weekdayCodes, unitSpinner.getSelectedItem().toString());
        intakeFrequencyDialog.setCancelable(false);
        intakeFrequencyDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Opens the time picker with the selected unit text. onAddTimeReminder receives the new row.
     */
    private void onFirstTimeClick(View view) {
        TimePickerFrag timePickerFrag = new TimePickerFrag(unitSpinner.getSelectedItem().toString());
        timePickerFrag.setCancelable(false);
        timePickerFrag.show(getSupportFragmentManager(), null);
    }

    /**
     * Does the same as onFirstTimeClick. Both add-reminder buttons open an identical picker.
     */
    private void onLastTimeClick(View view) {
        TimePickerFrag timePickerFrag = new TimePickerFrag(unitSpinner.getSelectedItem().toString());
        timePickerFrag.setCancelable(false);
        timePickerFrag.show(getSupportFragmentManager(), null);
    }

    /**
     * Opens the inventory dialog prefilled with the current stock and remind-at values. Its result
     * arrives in onAddInventory.
     */
    private void onInventoryClick(View view) {
        AddInventoryDialog addInventoryDialog = new AddInventoryDialog(inventoryLeft, reminderQuantity, unitSpinner.getSelectedItem().toString());
        addInventoryDialog.setCancelable(false);
        addInventoryDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Does the same as onInventoryClick, for the balance row.
     */
    private void onInventoryBalanceClick(View view) {
        AddInventoryDialog addInventoryDialog = new AddInventoryDialog(inventoryLeft, reminderQuantity, unitSpinner.getSelectedItem().toString());
        addInventoryDialog.setCancelable(false);
        addInventoryDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Nothing is built or sent unless validateField passes.
     */
    private void onSaveClick(View view) {
        if (validateField()) {
            String medName = String.valueOf(medNameInput.getText());
            String medStrength = "";
            // The strength is joined as number, space, spinner code, for example "5 g". Loading
            // details splits it again on that space.
            if (!TextUtils.isEmpty(strengthInput.getText())) {
                medStrength = strengthInput.getText() + " " + strengthSpinner.getSelectedItem();
            }

            String unitCode = "";
            // Finds the unit code by reverse search: the first map entry whose description equals
            // the spinner text. If none matches, the code stays empty; if two codes share a
            // description, HashMap order decides.
            for (Map.Entry<String, String> entry : unitDescByCode.entrySet()) {
                if (entry.getValue().equals(unitSpinner.getSelectedItem().toString())) {
                    unitCode = entry.getKey();
                    break;
                }
            }

            boolean isPRN = prnCheckBox.isChecked();

            // This runs on every save, even if the network call later fails, so each case sets
            // its list afresh: FQ1 sends the count of times, FQ2 the one intake quantity.
            if (!frequencyCode.isEmpty()) {
                switch (frequencyCode) {
                    case "FQ1": //Daily
                        reminderIntervals.clear();
                        reminderIntervals.add(String.valueOf(intakeTimes.size()));
                        break;

                    case "FQ2": //Periodically
                        intakeQuantities.clear();
                        intakeQuantities.add(intakeQuantity);
                        break;
                }
            }

            // An as-needed medicine uses the shorter constructor, which carries no duration,
            // frequency or times.
            if (isPRN) {
                medicineReminder = new MedicineReminder(medName, medStrength, unitCode, photoFile, isPRN,
                        inventoryLeft, reminderQuantity);
            } else {
                // ArrayList.toString gives "[a, b]", and stripping the brackets leaves "a, b". For
                // example, times ["08:00 AM", "08:00 PM"] are sent as "08:00 AM, 08:00 PM". Any
                // bracket inside an item would be stripped as well.
                medicineReminder = new MedicineReminder(medName, medStrength, unitCode, photoFile, isPRN,
                        frequencyCode, durationCode, inventoryLeft, reminderQuantity, untilDate, forDays,
                        reminderIntervals.toString().replace("[", "")
                                .replace("]", ""), intakeTimes.toString().replace("[", "").replace("]", ""),
                        intakeQuantities.toString().replace("[", "")
                                .replace("]", ""));
            }

            // Edit mode attaches the medicine ID and uses request code 1179649; a new medicine
            // uses 1179648. Either way the form is hidden until a MedicineEvent handler below
            // shows it again.
            if (getIntent().hasExtra("medicineID")) {
                medicineReminder.setMyMedicineId(getIntent().getStringExtra("medicineID"));
                MessageController.init().initNetwork(1179649, medicineReminder);
                AnimationUtils.showView(scrollContainer, progressBar, false, true);
            } else {
                MessageController.init().initNetwork(1179648, medicineReminder);
                AnimationUtils.showView(scrollContainer, progressBar, false, true);
            }
        }
    }

    /**
     * Only DR2 and DR3 store the value, in untilDate or forDays; DR1 changes only the label. For
     * example, ("DR3", "7") shows "For 7 days" and sets forDays to "7". An unknown code changes
     * nothing.
     */
    public void displayDuration(String code, String duration) {
        switch (code) {
            case "DR1":
                durationText.setText("No end date");
                break;
            case "DR2":
                durationText.setText("Until " + duration);
                untilDate = duration;
                break;
            case "DR3":
                durationText.setText("For " + duration + " days");
                forDays = duration;
                break;
        }
    }

    /**
     * Fills the frequency state when a saved medicine is loaded. weekdayCodeList is used only for
     * FQ4. FQ1 only shows the reminder rows, which addReminderAll fills afterwards. FQ2 hides
     * them, because its two times are the first and last intake, not rows.
     */
    public void displayReminderTime(String intakeCode, String freqText, String frequency, String quantity,
                                    String firstTimeReminder, String lastTimeReminder, ArrayList<String> weekdayCodeList) {
        frequencyText.setText(freqText);

        switch (intakeCode) {
            case "FQ1": // Daily
                reminderTimeLayout.setVisibility(View.VISIBLE);
                break;
            // FQ2 appends to reminderIntervals without clearing it, unlike FQ3 and FQ4. Here
            // first/last times are stored in the 12-hour form, as the time dialogs give them.
            case "FQ2": // Periodically
                frequencyValue = frequency;
                reminderIntervals.add(frequency);

                intakeTimes.clear();
                intakeQuantities.clear();

                intakeQuantities.add(quantity);
                intakeQuantity = quantity;

                // The adapter's formatter turns the server's 24-hour text into 12-hour text, for
                // example "14:30" into "02:30 PM".
                firstTime = reminderTimeAdapter.formatTime24to12(firstTimeReminder);
                intakeTimes.add(firstTime);

                lastTime = reminderTimeAdapter.formatTime24to12(lastTimeReminder);
                intakeTimes.add(lastTime);
                reminderTimeLayout.setVisibility(View.GONE);
                break;
            case "FQ3": // Every X days
                frequencyValue = frequency;
                reminderIntervals.clear();
                reminderIntervals.add(frequency);
                reminderTimeLayout.setVisibility(View.VISIBLE);
                break;
            case "FQ4": // Selected days
                weekdayCodes.clear();
                weekdayCodes.addAll(weekdayCodeList);
                reminderIntervals.clear();
                reminderIntervals.addAll(weekdayCodeList);
                reminderTimeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void editIntake(String intake) {

    }

    /**
     * The reminder row's quantity click calls this. The bundle carries the quantity and row
     * position so the dialog's answer can reach getQuantity for the same row.
     */
    @Override
    public void editDose(int position, String quantity) {
        Bundle bundle = new Bundle();
        bundle.putString("quantity", quantity);
        bundle.putInt("adapterPosition", position);

        QuantityDialog quantityDialog = new QuantityDialog("Dose", unitSpinner.getSelectedItem().toString());
        quantityDialog.setArguments(bundle);
        quantityDialog.setCancelable(false);
        quantityDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The row's time click calls this. The position travels in the arguments so an edited time can
     * be applied to that row by onEditTimeReminder.
     */
    @Override
    public void editTime(int position, String time) {
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        bundle.putInt("adapterPosition", position);

        TimePickerFrag frag = new TimePickerFrag(true);
        frag.setArguments(bundle);
        frag.setCancelable(false);
        frag.show(getSupportFragmentManager(), null);
    }

    /**
     * The adapter's quantities are intakeQuantities itself, so this updates what will be saved.
     */
    @Override
    public void getQuantity(int adapterPosition, String quantity) {
        reminderTimeAdapter.editQuantity(adapterPosition, quantity);
    }

    /**
     * Appends one pair to both shared lists, which keeps them the same length.
     */
    @Override
    public void onAddTimeReminder(String quantity, String time) {
        reminderTimeAdapter.addReminder(quantity, time);
    }

    @Override
    public void onEditTimeReminder(String time, int adapterPosition) {
        reminderTimeAdapter.editTime(adapterPosition, time);
    }

    /**
     * Removes the same index from both lists, keeping each time paired with its quantity.
     */
    @Override
    public void deleteTime(int adapterPosition) {
        reminderTimeAdapter.deleteReminder(adapterPosition);
    }

    /**
     * The server's month names are English, so they are parsed in English whatever the device's
     * locale.
     */
    public String formatDate(String dateText) {
        DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd/M/yyyy");

        Date date = null;
        try {
            date = inputFormat.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputFormat.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base call runs first so the helpers and fragments still see the result.
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results go on. The picker result starts a crop, and the crop's own result
        // comes back here with UCrop.REQUEST_CROP.
        if (resultCode == RESULT_OK) {
            final Uri[] selectedPhotoUri = PhotoPickerHelper.onActivityResult(this, requestCode,
                    resultCode, data);
            // The helper decides whether the request code came from its picker; an empty URI array
            // stops the crop.
            if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && selectedPhotoUri.length > 0) {
                Uri photoUri = null;

                // The intent's own data URI takes priority over the helper's result. The helper's
                // first URI is used when the intent carries none (a camera shot).
                if (data != null && data.getData() != null)
                    photoUri = data.getData();
                else if (selectedPhotoUri[0] != null)
                    photoUri = selectedPhotoUri[0];

                if (photoUri != null) {
                    // Styles the crop screen with the app's primary colours and a title from
                    // resources.
                    UCrop.Options options = new UCrop.Options();
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.crop_img));

                    // The crop output goes to a new file named with a millisecond timestamp in the
                    // cache directory. handleCropResult makes it the photoFile.
                    cropFile = new File(ImageUtils.getIndividualCacheDirectory(this),
                            System.currentTimeMillis() + ".jpg");

                    // Crops at a fixed 4:3 aspect ratio. UCrop starts its own activity, whose
                    // result returns here under UCrop.REQUEST_CROP.
                    UCrop.of(photoUri, Uri.fromFile(cropFile))
                            .withAspectRatio(4f, 3f)
                            .withOptions(options)
                            .start(MedicationActivity.this);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop failure arrives with UCrop.RESULT_ERROR rather than RESULT_OK, so it is
            // handled outside the success branch.
            handleCropError(data);
        }
    }

    /**
     * Only wires views and listeners. The lookup and detail data are requested in onResume.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medication);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText("Add Medication");

        // The "medicineID" extra also decides between the add and update request on save.
        if (getIntent().hasExtra("medicineID")) {
            title.setText("Edit Medication");
        }

        toolbar.setNavigationIcon(R.drawable.az_back_24);
        // Tints the back arrow white with SRC_ATOP.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        scrollContainer = findViewById(R.id.container);
        progressBar = findViewById(R.id.progressBar);

        inventoryLayout = findViewById(R.id.inventoryLayout);
        inventoryRemindLayout = findViewById(R.id.inventoryRemindLayout);
        durationContainer = findViewById(R.id.durationContainer);
        frequencyContainer = findViewById(R.id.frequencyContainer);

        // Placeholder strength so the spinner is not empty before the unit lookup arrives.
        strengthLabels.add("g");
        strengthSpinner = findViewById(R.id.strengthSpinner);
        strengthAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, strengthLabels);
        strengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        strengthSpinner.setAdapter(strengthAdapter);
        strengthSpinner.setSelection(0);

        uploadButton = findViewById(R.id.uploadBtn);
        uploadButton.setOnClickListener(view -> onUploadPhoto());

        imageNameText = findViewById(R.id.imageURI);

        showLayout = findViewById(R.id.showLayout);
        reminderTimeLayout = findViewById(R.id.reminderTimeLayout);

        durationText = findViewById(R.id.duration);
        // One bundle is created here and captured by the click lambda, so every duration click
        // reuses it.
        Bundle bundle = new Bundle();
        durationContainer.setOnClickListener(view -> onDurationClick(bundle, view));

        frequencyText = findViewById(R.id.frequency);
        frequencyContainer.setOnClickListener(this::onFrequencyClick);

        prnCheckBox = findViewById(R.id.checkbox);
        // Checking the as-needed box hides the duration and frequency section. validateField also
        // skips those checks while it is checked.
        prnCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) { // Checked
                showLayout.setVisibility(View.GONE);
            } else { // Unchecked
                showLayout.setVisibility(View.VISIBLE);
            }
        });

        RecyclerView reminderTimeRV = findViewById(R.id.reminderTimeRV);
        // The adapter gets this activity as its listener and the two shared lists as its data, so
        // row clicks come back to editTime, editDose and deleteTime.
        reminderTimeAdapter = new ReminderTimeAdapter(this, intakeQuantities, intakeTimes);
        reminderTimeRV.setAdapter(reminderTimeAdapter);
        reminderTimeRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        Button addDailyReminder = findViewById(R.id.addReminder);
        addDailyReminder.setOnClickListener(this::onFirstTimeClick);

        Button addWeekendReminder = findViewById(R.id.addReminderWeekend);
        addWeekendReminder.setOnClickListener(this::onLastTimeClick);

        inventoryText = findViewById(R.id.inventory);
        inventoryLayout.setOnClickListener(this::onInventoryClick);
        inventoryBalanceText = findViewById(R.id.inventoryBalance);
        inventoryRemindLayout.setOnClickListener(this::onInventoryBalanceClick);

        // Placeholder that validateField rejects as a unit.
        unitLabels.add("Select a unit");
        unitSpinner = findViewById(R.id.unit);
        unitAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, unitLabels);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(unitAdapter);
        unitSpinner.setSelection(0);

        medNameInput = findViewById(R.id.medName);
        strengthInput = findViewById(R.id.medStrength);

        Button saveButton = findViewById(R.id.button);
        saveButton.setOnClickListener(this::onSaveClick);
    }

    /**
     * Clears the error validateField may have set, stores the code and value, and lets
     * displayDuration update the label and untilDate or forDays.
     */
    @Override
    public void onDurationSelected(String code, String selectedDuration) {
        durationText.setError(null);
        durationCode = code;
        durationValue = selectedDuration;

        displayDuration(durationCode, selectedDuration);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        // Only type 1 results are used. A null payload leaves the current lists untouched.
        if (event.getType() == 1) {
            if (event.getMedDose() != null) {
                // Rebuilds both lists in place so the adapters, which hold these same lists, see
                // the new entries after notifyDataSetChanged. The placeholder is put back at index
                // 0 first.
                unitLabels.clear();
                strengthLabels.clear();
                unitDescByCode.clear();

                unitLabels.add("Select a unit");
                for (UnitMeasure unitMeasure : event.getMedDose().getUnitMeasureList()) {
                    unitLabels.add(unitMeasure.getUnitDesc());
                    unitDescByCode.put(unitMeasure.getUnitCode(), unitMeasure.getUnitDesc());
                }

                for (StrengthMeasure strengthMeasure : event.getMedDose().getStrengthList()) {
                    strengthLabels.add(strengthMeasure.getStrengthCode());
                }
                unitAdapter.notifyDataSetChanged();
                strengthAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies the frequency dialog's choice to the shared state and reminder rows.
     */
    @Override
    public void onIntakeFrequency(String frequencyCode, String freqDescText, String freqValue,
                                  String intakeQty, String firstTimeReminder, String lastTimeReminder,
                                  ArrayList<String> daysOfTheWeek) {
        frequencyText.setError(null);

        // Leaving FQ2 for another code drops its first and last intake entries, which are not
        // reminder rows. Staying on FQ2 rebuilds them below anyway.
        if (intakeTimes.size() > 0) {
            if (this.frequencyCode.equals("FQ2")) {
                if (!this.frequencyCode.equals(frequencyCode)) {
                    intakeTimes.clear();
                    intakeQuantities.clear();
                }
            }
        }

        this.frequencyCode = frequencyCode;

        // An empty description puts back the prompt text.
        if (!freqDescText.isEmpty()) {
            frequencyText.setText(freqDescText);
        } else {
            frequencyText.setText("Select frequency");
        }

        switch (frequencyCode) {
            case "FQ1":
                weekdayCodes.clear();
                reminderIntervals.clear();
                reminderTimeLayout.setVisibility(View.VISIBLE);
                break;
            // FQ2 replaces all three lists. The two times are stored only when both are given;
            // otherwise intakeTimes stays empty and validateField asks for the first and last
            // intake.
            case "FQ2":
                intakeTimes.clear();
                reminderIntervals.clear();
                intakeQuantities.clear();

                frequencyValue = freqValue;
                reminderIntervals.add(freqValue);

                intakeQuantities.add(intakeQty);
                intakeQuantity = intakeQty;

                if (!firstTimeReminder.isEmpty() && !lastTimeReminder.isEmpty()) {
                    firstTime = firstTimeReminder;
                    intakeTimes.add(firstTimeReminder);

                    lastTime = lastTimeReminder;
                    intakeTimes.add(lastTimeReminder);
                    reminderTimeLayout.setVisibility(View.GONE);
                }
                break;
            case "FQ3":
                frequencyValue = freqValue;
                reminderIntervals.clear();
                reminderIntervals.add(freqValue);
                reminderTimeLayout.setVisibility(View.VISIBLE);
                break;
            case "FQ4":
                // An empty day list leaves weekdayCodes empty and reminderIntervals as they were,
                // so validateField reports that no day was chosen.
                weekdayCodes.clear();

                if (daysOfTheWeek.size() != 0) {
                    weekdayCodes.addAll(daysOfTheWeek);
                    reminderIntervals.clear();
                    reminderIntervals.addAll(daysOfTheWeek);
                    reminderTimeLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
        // The adapter shows intakeTimes and intakeQuantities directly, so it must be refreshed
        // after they change.
        reminderTimeAdapter.notifyDataSetChanged();
    }

    @Override
    public void viewReminder(MedicineReminder medicineReminder) {

    }

    @Override
    public void viewPRN(MedicineReminder medicineReminder, String isTaken) {

    }

    /**
     * A call with the flag set changes nothing here. Otherwise both values are stored, and the
     * labels are shown only when both are non-empty, for example "30 Tablet left" for stock "30"
     * and unit "Tablet"; if either is empty the rows reset to their prompts.
     */
    @Override
    public void onAddInventory(String s, String s1, boolean b) {
        if (!b) {
            inventoryLeft = s;
            reminderQuantity = s1;

            if (!s.isEmpty() && !s1.isEmpty()) {
                inventoryRemindLayout.setVisibility(View.VISIBLE);
                inventoryText.setText(s + " " + unitSpinner.getSelectedItem().toString() + " left");
                inventoryBalanceText.setText(s1 + " " + unitSpinner.getSelectedItem().toString() + " left");
            } else {
                inventoryText.setText("Add inventory");
                inventoryRemindLayout.setVisibility(View.GONE);
                inventoryBalanceText.setText("Select to add inventory balance");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked. Once both camera and gallery permissions are granted,
        // the upload button is rebound to a handler that calls onUploadPhoto, and the user taps
        // again to open the picker.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) &&
                PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
            uploadButton.setOnClickListener(this::onPermissionUploadClick);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The lookup lists are requested again on every resume. In edit mode the details request
        // is sent in the same pass, so the order in which they finish is not fixed; once the
        // details are shown they are not requested again, so a return from the photo picker keeps
        // the edits.
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
        MyApplication.addJobInBackground(new GetDurationNetwork(1));
        MyApplication.addJobInBackground(new GetIntakeFrequencyNetwork(1));
        MyApplication.addJobInBackground(new GetIntakeFrequencyDayNetwork(1));

        if (getIntent().hasExtra("medicineID") && !detailsLoaded) {
            // The details handler shows the form again as soon as its event arrives, whatever the
            // result type.
            AnimationUtils.showView(scrollContainer, progressBar, false, true);
            MyApplication.addJobInBackground(new GetMedicineDetailsNetwork(1, getIntent().getStringExtra("medicineID")));
        }
    }

    public void onUploadPhoto() {
        // From Android Q on only the camera permission is checked; below it storage write access
        // is needed too. Both paths ask with request code 23, and the answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PhotoPickerHelper.hasRequiredCameraOnlyPermission(getApplicationContext())) { // Camera
                if (PhotoPickerHelper.getPickerDialog(MedicationActivity.this) != null)
                    PhotoPickerHelper.getPickerDialog(MedicationActivity.this).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 23);
            }
        } else {
            // After the helper's checks, camera and storage are checked directly, and the method
            // returns without a message if either is not granted.
            if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) &&
                    PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                if (PhotoPickerHelper.getPickerDialog(MedicationActivity.this) != null)
                    PhotoPickerHelper.getPickerDialog(MedicationActivity.this).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 23);
            }
        }
    }

    /**
     * Shows one row per reminder time with its quantity. The lists belong to the activity and are
     * held by reference, so every change here changes what is saved.
     */
    public class ReminderTimeAdapter extends RecyclerView.Adapter<ReminderTimeAdapter.ReminderTimeHolder> {

        /**
         * Raw lists, so items are cast to String or CharSequence where they are read.
         */
        public ArrayList quantities;
        public ArrayList displayTimes;
        public ReminderListener listener;

        public ReminderTimeAdapter(ReminderListener listener, ArrayList<String> quantities, ArrayList<String> displayTimes) {
            this.listener = listener;
            this.displayTimes = displayTimes;
            this.quantities = quantities;
        }

        /**
         * Appends one pair and refreshes every row.
         */
        public void addReminder(String quantity, String time) {
            quantities.add(quantity);
            displayTimes.add(time);

            notifyDataSetChanged();
        }

        /**
         * Clears then refills both shared lists. Quantities are copied as they are, and times are
         * turned from 24-hour to 12-hour text, for example "08:00" into "08:00 AM". The parameter
         * named quantities shadows the field, which is why the field is written as
         * this.quantities.
         */
        public void addReminderAll(List<String> quantities, List<String> times) {
            this.quantities.clear();
            displayTimes.clear();

            this.quantities.addAll(quantities);

            for (String time: times) {
                displayTimes.add(formatTime24to12(time));
            }

            this.notifyDataSetChanged();
        }

        /**
         * adapterPosition is an int, so List.remove(int) removes by index from each list.
         */
        public void deleteReminder(int adapterPosition) {
            quantities.remove(adapterPosition);
            displayTimes.remove(adapterPosition);

            notifyDataSetChanged();
        }

        public void editQuantity(int adapterPosition, String quantity) {
            quantities.set(adapterPosition, quantity);
            notifyDataSetChanged();
        }

        /**
         * Replaces only the time. The quantity at the same index stays.
         */
        public void editTime(int adapterPosition, String time) {
            displayTimes.set(adapterPosition, time);
            notifyDataSetChanged();
        }

        /**
         * Parses "HH:mm" and prints "hh:mm a", for example "14:30" to "02:30 PM". Both formats use
         * the default locale, so the AM/PM text follows the device language.
         */
        public String formatTime24to12(String time) {
            DateFormat inputFormat = new SimpleDateFormat("HH:mm");
            DateFormat outputFormat = new SimpleDateFormat("hh:mm a");

            Date date = null;
            try {
                date = inputFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return outputFormat.format(date);
        }

        @NonNull
        @Override
        public ReminderTimeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates one row from list_reminder_time without attaching it to the parent.
            return new ReminderTimeHolder(ViewUtils.inflateLayout(parent, R.layout.list_reminder_time, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReminderTimeHolder holder, int position) {
            holder.timeText.setText((CharSequence) displayTimes.get(position));
            holder.quantityText.setText((CharSequence) quantities.get(position));
        }

        @Override
        public int getItemCount() {
            // The row count comes from displayTimes. onBindViewHolder reads quantities at the same
            // position, so both lists must stay the same length.
            return displayTimes.size();
        }

        /**
         * Each click reads the holder's current adapter position and passes it to the listener.
         * The NO_POSITION check ignores clicks on a row that is being removed or has not been laid
         * out.
         */
        public class ReminderTimeHolder extends RecyclerView.ViewHolder {
            public TextView timeText, quantityText;

            public ReminderTimeHolder(@NonNull View itemView) {
                super(itemView);

                timeText = itemView.findViewById(R.id.reminderTime);
                timeText.setOnClickListener(ReminderTimeHolder.this::onTimeClick);

                quantityText = itemView.findViewById(R.id.quantity);
                quantityText.setOnClickListener(ReminderTimeHolder.this::onQuantityClick);

                ImageButton deleteTime = itemView.findViewById(R.id.deleteTime);
                deleteTime.setOnClickListener(ReminderTimeHolder.this::onDeleteClick);
            }

            private void onTimeClick(View view) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.editTime(getAdapterPosition(), (String) displayTimes.get(getAdapterPosition()));
            }

            private void onQuantityClick(View view) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.editDose(getAdapterPosition(), (String) quantities.get(getAdapterPosition()));
            }

            private void onDeleteClick(View view) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.deleteTime(getAdapterPosition());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DurationEvent.OnDuration event) {
        // Type 1 results with at least one entry replace the lists. An empty response keeps the
        // previous ones.
        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                durationLabels.clear();
                durationDescByCode.clear();

                for (Duration duration: event.getList()) {
                    durationLabels.add(duration.getDurationDesc());
                    durationDescByCode.put(duration.getDurationCode(), duration.getDurationDesc());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntakeFrequencyEvent.OnIntakeFrequency event) {
        // Refilled the same way as the duration lookup: only non-empty type 1 lists replace what
        // is held.
        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                frequencyLabels.clear();
                frequencyDescByCode.clear();

                for (IntakeFrequency frequency: event.getList()) {
                    frequencyLabels.add(frequency.getFrequencyDesc());
                    frequencyDescByCode.put(frequency.getFrequencyCode(), frequency.getFrequencyDesc());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntakeFrequencyDayEvent.OnIntakeFrequencyDay event) {
        // Refilled the same way, with day numbers as map keys.
        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                dayLabels.clear();
                dayNameByNo.clear();

                for (IntakeFrequencyDay day: event.getList()) {
                    dayLabels.add(day.getDayName());
                    dayNameByNo.put(day.getDayNo(), day.getDayName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnAddMedicine event) {
        // A type 1 result shows the form again and closes the screen. Other types leave the
        // progress bar showing.
        if (event.getType() == 1) {
            AnimationUtils.showView(scrollContainer, progressBar, true, true);

            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnUpdateMedicine event) {
        // The update follows the same path as the add.
        if (event.getType() == 1) {
            AnimationUtils.showView(scrollContainer, progressBar, true, true);

            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnAddMedicineFailed event) {
        // Runs for any type and shows the server's message in a cancelable dialog.
        AnimationUtils.showView(scrollContainer, progressBar, true, true);

        new AlertDialog.Builder(MedicationActivity.this)
                .setMessage(event.getMessage())
                .setCancelable(true).create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnUpdateMedicineFailed event) {
        // Only shows the form again; no message is shown.
        AnimationUtils.showView(scrollContainer, progressBar, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MedicineEvent.OnGetMedicineDetails event) {
        // The form comes back before the type check, so a failed load does not leave the progress
        // bar up.
        AnimationUtils.showView(scrollContainer, progressBar, true, true);

        // detailsLoaded is set only here, after a type 1 result with at least one entry, so an
        // empty result lets the next resume ask again. Only the first entry is used.
        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                detailsLoaded = true;
                medNameInput.setText(event.getList().get(0).getDrugName());

                if (!event.getList().get(0).getStrength().isEmpty()) {
                    // Splits the stored strength at the space, for example "500 mg" into "500" and
                    // "mg", and selects the matching strength code. If the unit lookup has not
                    // arrived yet, only "g" can match.
                    String[] strength = event.getList().get(0).getStrength().trim().split(" ");

                    strengthInput.setText(strength[0]);

                    for (int i = 0; i < strengthLabels.size(); i++) {
                        if (strengthLabels.get(i).equals(strength[1])) {
                            strengthSpinner.setSelection(i);
                            break;
                        }
                    }
                }

                // Maps the stored unit code to its description. The unit lookup is a separate
                // request, so if it has not arrived, no row matches and the spinner stays on the
                // placeholder.
                String unitOfMeasure = unitDescByCode.get(event.getList().get(0).getUnitCode());

                // Starts at 1 so the placeholder is never matched.
                for (int i = 1; i < unitLabels.size(); i++) {
                    if (unitLabels.get(i).equals(unitOfMeasure)) {
                        unitSpinner.setSelection(i);
                        break;
                    }
                }

                // Shows the stored image name only. photoFile stays null unless a new photo is
                // cropped.
                imageNameText.setText(event.getList().get(0).getDrugImage());
                prnCheckBox.setChecked(event.getList().get(0).isPRN());

                // An empty duration code leaves durationCode empty, so validateField asks for a
                // duration on save.
                if (!event.getList().get(0).getDurationCode().isEmpty()) {
                    durationCode = event.getList().get(0).getDurationCode();

                    switch (durationCode) {
                        case "DR1":
                            // DR1 needs no value, so null is passed and displayDuration ignores
                            // it.
                            displayDuration(event.getList().get(0).getDurationCode(), null);
                            break;
                        case "DR2":
                            if (!event.getList().get(0).getDurationUntilDate().isEmpty()) {
                                // Turns the server's "dd MMM yyyy" date into the slash form used
                                // by the duration dialog.
                                untilDate = formatDate(event.getList().get(0).getDurationUntilDate());
                                durationValue = untilDate;
                                displayDuration(event.getList().get(0).getDurationCode(), untilDate);
                            }
                            break;
                        case "DR3":
                            if (!event.getList().get(0).getForXdays().isEmpty() ||
                                    !event.getList().get(0).getForXdays().equals("0")) {
                                forDays = event.getList().get(0).getForXdays();
                                durationValue = forDays;
                                displayDuration(event.getList().get(0).getDurationCode(), event.getList().get(0).getForXdays());
                            }
                            break;
                    }
                }

                // The frequency code is taken even when empty; no case below then matches, and
                // validateField asks for a frequency.
                frequencyCode = event.getList().get(0).getFrequencyCode();

                switch (frequencyCode) {
                    case "FQ1": // Daily
                        // Sets only the label; the rows come from the comma-separated quantity and
                        // time strings, whose entries are paired by index.
                        displayReminderTime(frequencyCode, "Daily", "", "",
                                "", "", null);

                        reminderTimeAdapter.addReminderAll(Arrays.asList(event.getList().get(0).getQuantityIntakeBulk().trim().split(",")),
                                Arrays.asList(event.getList().get(0).getReminderTimeBulk().trim().split(",")));
                        break;
                    case "FQ2": // Every x hours
                        // The interval field holds the hour count, shown as "Daily, every N
                        // hours". The time string holds the first and last intake, split at the
                        // comma into entries 0 and 1.
                        String freqDesc2 = "Daily, every " + event.getList().get(0).getReminderFrequencyIntakeBulk() + " hours";
                        displayReminderTime(frequencyCode, freqDesc2, event.getList().get(0).getReminderFrequencyIntakeBulk().trim(),
                                event.getList().get(0).getQuantityIntakeBulk().trim(), event.getList().get(0).getReminderTimeBulk().trim().split(",")[0],
                                event.getList().get(0).getReminderTimeBulk().trim().split(",")[1], null);
                        break;
                    case "FQ3": // Every X days
                        // The interval field holds the day count, shown as "Every N day(s)". The
                        // rows are filled as for FQ1.
                        String freqDesc3 = "Every " + event.getList().get(0).getReminderFrequencyIntakeBulk() + " day(s)";
                        displayReminderTime(frequencyCode, freqDesc3, event.getList().get(0).getReminderFrequencyIntakeBulk().trim(),
                                event.getList().get(0).getQuantityIntakeBulk().trim(), "", "", null);

                        reminderTimeAdapter.addReminderAll(Arrays.asList(event.getList().get(0).getQuantityIntakeBulk().trim().split(",")),
                                Arrays.asList(event.getList().get(0).getReminderTimeBulk().trim().split(",")));
                        break;
                    case "FQ4": // Selected days
                        // The interval field holds the comma-separated weekday codes. The same
                        // text serves as the label and, split at the commas, as the day list.
                        String freqDesc4 = event.getList().get(0).getReminderFrequencyIntakeBulk().trim();
                        displayReminderTime(frequencyCode, freqDesc4, "", event.getList().get(0).getQuantityIntakeBulk().trim(),
                                "", "", new ArrayList<String>(Arrays.asList(event.getList().get(0).getReminderFrequencyIntakeBulk().trim().split(","))));

                        reminderTimeAdapter.addReminderAll(Arrays.asList(event.getList().get(0).getQuantityIntakeBulk().trim().split(",")),
                                Arrays.asList(event.getList().get(0).getReminderTimeBulk().trim().split(",")));
                        break;
                }

                // The stock texts use the unit description looked up above, so they depend on the
                // unit lookup having arrived.
                if (!event.getList().get(0).getCurrentQuantity().isEmpty()) {
                    inventoryLeft = event.getList().get(0).getCurrentQuantity();
                    inventoryText.setText(event.getList().get(0).getCurrentQuantity() + " " + unitOfMeasure + " left");
                }

                if (!event.getList().get(0).getRemindQuantity().isEmpty()) {
                    reminderQuantity = event.getList().get(0).getRemindQuantity();
                    inventoryRemindLayout.setVisibility(View.VISIBLE);
                    inventoryBalanceText.setText(event.getList().get(0).getRemindQuantity() + " " + unitOfMeasure + " left");
                }
            }
        }
    }

    /**
     * Checks in order: name, unit, then, unless the as-needed box is checked, duration and
     * frequency, the duration value and the needs of each frequency. The first failing check shows
     * its message and returns false. For example, FQ2 with an intake quantity and interval but no
     * times fails with "Specify your first/last intake".
     */
    public boolean validateField() {
        if (TextUtils.isEmpty(medNameInput.getText()) || unitSpinner.getSelectedItem().equals("Select a unit")) {
            if (TextUtils.isEmpty(medNameInput.getText())) {
                medNameInput.requestFocus();
                medNameInput.setError("This field cannot be empty");
                return false;
            } else if (unitSpinner.getSelectedItem().equals("Select a unit")) {
                Toast.makeText(this, "Select a unit", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (!prnCheckBox.isChecked()) {
            // Both fields are checked before returning, so a form missing both gets both errors at
            // once.
            if (durationCode.isEmpty() || frequencyCode.isEmpty()) {
                if (durationCode.isEmpty()) {
                    durationText.requestFocus();
                    durationText.setError("This field cannot be empty");
                } else {
                    durationText.clearFocus();
                }

                if (frequencyCode.isEmpty()) {
                    frequencyText.requestFocus();
                    frequencyText.setError("This field cannot be empty");
                } else {
                    frequencyText.clearFocus();
                }

                return false;
            } else {
                // DR2 and DR3 need a value; DR1 does not.
                if (durationCode.equals("DR2") || durationCode.equals("DR3")) {
                    if (durationValue.isEmpty()) {
                        Toast.makeText(this, "Set a value for your duration", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }

                switch (frequencyCode) {
                    case "FQ1": //Daily
                        // FQ1 fails only when both lists are empty, that is, when no reminder row
                        // exists.
                        if (intakeTimes.size() == 0 && intakeQuantities.size() == 0) {
                            Toast.makeText(this, "Set a reminder time", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    case "FQ2": //Periodically
                        if (intakeQuantities.size() == 0) {
                            Toast.makeText(this, "Enter your medicine intake", Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (reminderIntervals.size() == 0) {
                            Toast.makeText(this, "Select an interval to remind", Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (intakeTimes.size() < 1) {
                            Toast.makeText(this, "Specify your first/last intake", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    case "FQ3": //Every X days
                        if (intakeTimes.size() < 1) {
                            Toast.makeText(this, "Set a reminder", Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (intakeQuantities.size() == 0) {
                            Toast.makeText(this, "Enter your medicine intake", Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (reminderIntervals.size() == 0) {
                            Toast.makeText(this, "Select an interval to remind", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    case "FQ4": //Selected days
                        // FQ4 needs at least one weekday, then at least one time, then at least
                        // one quantity.
                        if (weekdayCodes.size() == 0) {
                            Toast.makeText(this, "Select day(s) to remind", Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (intakeTimes.size() < 1) {
                            Toast.makeText(this, "Set a reminder", Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (intakeQuantities.size() == 0) {
                            Toast.makeText(this, "Enter your medicine intake", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                }

            }
        }
        return true;
    }

    /**
     * Method-reference wrapper so the upload button can be rebound to onUploadPhoto after the
     * permissions are granted.
     */
    private void onPermissionUploadClick(View view) {
        onUploadPhoto();
    }
}
