/*
 * Robolectric tests for the medicine-reminder screens, run against the server's in-memory store.
 * Each test seeds or edits medicines in the signed-in account while locking the store, opens a
 * screen through the UI or by a direct launch, and waits until the store shows the expected
 * intake, inventory or medicine. Intake keys join the medicine id, today's date and the reminder
 * time without a colon, using hyphens. The helpers search the whole fragment tree, including child
 * fragments, and poll the main looper until views, rows and dialogs exist.
 */
package com.dalvovia.azcare4me.iremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.MedicineReminder;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.iremind.IRemindActivity;
import com.dalvovia.azcare4me.view.iremind.dialog.AddInventoryDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.DeleteMedicationDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.IntakeFrequencyDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.QuantityDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.ReminderDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.SelectDurationDialog;
import com.dalvovia.azcare4me.view.iremind.dialog.TimePickerFrag;
import com.dalvovia.azcare4me.view.iremind.medication.MedicationActivity;
import com.dalvovia.azcare4me.view.iremind.medication.MedicationFragment;
import com.dalvovia.azcare4me.view.iremind.progress.MyProgressChartFragment;
import com.dalvovia.azcare4me.view.iremind.progress.MyProgressFragment;
import com.dalvovia.azcare4me.view.iremind.progress.MyProgressListFragment;
import com.dalvovia.azcare4me.view.iremind.prorenata.PRNDetailsActivity;
import com.dalvovia.azcare4me.view.iremind.prorenata.PRNListActivity;
import com.dalvovia.azcare4me.view.iremind.today.TodayActivity;
import com.dalvovia.azcare4me.view.iremind.today.TodayFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import stubserver.IRemindCalls;
import stubserver.Store;

/**
 * iRemind (dashboard tile DBM-12): today's intakes and recording one, the due-reminder pop-up,
 * the medication list (add, edit, delete), the progress chart, list and PDF, and as-needed
 * intakes.
 */
public class IRemindTest extends AppTestBase {

    /**
     * Today's date as year, month and day digits with no separators. It forms the middle part of
     * every intake key checked below and is computed once, when the class loads.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));

    private static IRemindActivity openIRemind() {
        openTile(signIn(), "iRemind");
        return next(IRemindActivity.class);
    }

    /**
     * Selects the bottom-navigation item, then waits until the page fragment exists and has
     * created its view, and returns that view.
     */
    private static View tab(IRemindActivity activity, int item, Class<? extends Fragment> page) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(item);
        MainLooperWait.until(page.getSimpleName(), TIMEOUT_MS, () -> fragment(activity.getSupportFragmentManager(), page) != null
                && fragment(activity.getSupportFragmentManager(), page).getView() != null);
        return fragment(activity.getSupportFragmentManager(), page).getView();
    }

    /** The start page, Today, once its view is up. */
    private static TodayFragment today(IRemindActivity activity) {
        // Today is the page the activity opens with, so no tab is selected; the helper only waits
        // for the fragment and its view.
        MainLooperWait.until("Today", TIMEOUT_MS, () -> fragment(activity.getSupportFragmentManager(), TodayFragment.class) != null
                && fragment(activity.getSupportFragmentManager(), TodayFragment.class).getView() != null);
        return fragment(activity.getSupportFragmentManager(), TodayFragment.class);
    }

    /** The row view of a list position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates holders only for laid-out positions, so the row is scrolled into
        // view and then polled until its holder exists.
        list.scrollToPosition(position);
        MainLooperWait.until("row " + position, TIMEOUT_MS, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that returns the first fragment of the type, checking each fragment
     * before its children. It returns null instead of throwing, so the wait loops can poll it
     * until the fragment appears.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched for children, because getChildFragmentManager
            // throws for a fragment that is not attached to a host.
            T child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The dialog of the type showing in the activity (or one of its fragments). */
    private static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // Waits until the dialog fragment exists and its dialog is showing. It then returns the
        // dialog window's decor view, so ids inside the dialog can be found from it.
        MainLooperWait.until(type.getSimpleName(), TIMEOUT_MS, () -> {
            DialogFragment dialog = fragment(activity.getSupportFragmentManager(), type);
            return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
        });
        return fragment(activity.getSupportFragmentManager(), type).getDialog().getWindow().getDecorView();
    }

    /**
     * Returns the index of the first reminder whose drug name matches, or -1. Callers poll for a
     * result of 0 or more to know when the list has loaded.
     */
    private static int position(java.util.List<MedicineReminder> list, String drugName) {
        for (int i = 0; i < list.size(); i++) {
            if (drugName.equals(list.get(i).getDrugName())) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject account() {
        return server.store().account(USER);
    }

    private static JsonObject medicine(String name) {
        synchronized (server.store()) {
            return Store.find(Store.array(account(), "medicines"), "drugName", name);
        }
    }

    /**
     * Adds a medicine with unit UM1, one reminder time and dosage "1" to the test user's account,
     * and returns the new medicine's id.
     */
    private static String addMedicine(String name, String time) {
        synchronized (server.store()) {
            return IRemindCalls.addMedicine(server.store(), USER, name, "UM1", Collections.singletonList(time), "1");
        }
    }

    private static JsonObject intake(String id) {
        synchronized (server.store()) {
            JsonObject intakes = account().getAsJsonObject("intakes");
            // The account has no "intakes" object until an intake has been recorded, so null means
            // nothing has been recorded yet.
            return intakes == null ? null : intakes.getAsJsonObject(id);
        }
    }

    @Test
    public void todayListsIntakesAndRecordsOneAsTaken() {
        // A 23:59 reminder appears in the list as 11:59 PM, and its intake key ends in 2359.
        String id = addMedicine("Amlodipine", "23:59");
        TodayFragment today = today(openIRemind());
        MainLooperWait.until("today's intakes", TIMEOUT_MS, () -> position(today.adapter.reminders, "Amlodipine") >= 0);
        View item = row(today.recyclerView, position(today.adapter.reminders, "Amlodipine"));
        assertEquals("11:59 PM", ((TextView) item.findViewById(R.id.reminderTime)).getText().toString());
        item.performClick();

        TodayActivity intake = next(TodayActivity.class);
        waitForText(intake.findViewById(android.R.id.content), "1 Tablet");
        intake.findViewById(R.id.yes).performClick();
        // The key is the medicine id, the date and 2359 joined by hyphens. The test waits for that
        // entry before reading its fields.
        MainLooperWait.until("intake recorded", TIMEOUT_MS, () -> intake(id + "-" + TODAY + "-2359") != null);
        assertEquals("true", Store.str(intake(id + "-" + TODAY + "-2359"), "taken"));
        assertEquals("1", Store.str(intake(id + "-" + TODAY + "-2359"), "intakeDosage"));
        // Recording the intake must also close the screen.
        MainLooperWait.until("screen closed", TIMEOUT_MS, intake::isFinishing);
    }

    @Test
    public void lowInventoryAfterIntakeOffersToEditInventory() {
        String id = addMedicine("Atorvastatin", "23:59");
        synchronized (server.store()) {
            // With a current quantity of 2 and a remind quantity of 2, taking 1 tablet leaves 1,
            // below the reminder level, which triggers the low-inventory alert.
            medicine("Atorvastatin").addProperty("currentQuantity", "2");
            medicine("Atorvastatin").addProperty("remindQuantity", "2");
        }
        signIn();
        // Opens the intake screen directly with the intake key as its extra, skipping the Today
        // list.
        TodayActivity intake = launch(TodayActivity.class, new Intent(RuntimeEnvironment.getApplication(), TodayActivity.class)
                .putExtra("myMedicineReminderMinutesId", id + "-" + TODAY + "-2359"));
        waitForText(intake.findViewById(android.R.id.content), "1 Tablet");
        intake.findViewById(R.id.yes).performClick();

        MainLooperWait.until("low inventory alert", TIMEOUT_MS, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Only 1 Tablet of Atorvastatin left. Time to refill.", shadowOf(alert).getMessage().toString());
        // The positive button of the alert opens the inventory dialog, where the new stock of 30
        // and remind level of 5 are entered.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View inventory = dialog(intake, AddInventoryDialog.class);
        ((EditText) inventory.findViewById(R.id.num)).setText("30");
        ((EditText) inventory.findViewById(R.id.numRemind)).setText("5");
        inventory.findViewById(R.id.yes).performClick();

        MainLooperWait.until("inventory updated", TIMEOUT_MS, () -> "30".equals(Store.str(medicine("Atorvastatin"), "currentQuantity")));
        assertEquals("5", Store.str(medicine("Atorvastatin"), "remindQuantity"));
        MainLooperWait.until("screen closed", TIMEOUT_MS, intake::isFinishing);
    }

    @Test
    public void dueReminderPopupOpensTheIntake() {
        // Seconds and nanoseconds are cleared, so LocalTime.toString gives hours and minutes only.
        // That makes the time a valid reminder time, due right away, so the pop-up shows on
        // sign-in.
        LocalTime now = LocalTime.now().withSecond(0).withNano(0);
        String id = addMedicine("Losartan", now.toString());
        MainActivity main = signIn();
        View popup = dialog(main, ReminderDialog.class);
        assertEquals("Losartan", ((TextView) popup.findViewById(R.id.drugName)).getText().toString());
        popup.findViewById(R.id.yes).performClick();

        TodayActivity intake = next(TodayActivity.class);
        // The time's colon is removed for the key, so 09:05 becomes 0905.
        String intakeId = id + "-" + TODAY + "-" + now.toString().replace(":", "");
        assertEquals(intakeId, intake.getIntent().getStringExtra("myMedicineReminderMinutesId"));
        waitForText(intake.findViewById(android.R.id.content), "1 Tablet");
        intake.findViewById(R.id.yes).performClick();
        MainLooperWait.until("intake recorded", TIMEOUT_MS, () -> intake(intakeId) != null);
    }

    @Test
    public void addMedicationWithDailyReminder() {
        IRemindActivity iremind = openIRemind();
        clickText(tab(iremind, R.id.navigation_medication, MedicationFragment.class), "Add Medication");
        MedicationActivity form = next(MedicationActivity.class);
        // The unit labels load asynchronously, and the spinner selection below needs the index of
        // "Tablet".
        MainLooperWait.until("units", TIMEOUT_MS, () -> form.unitLabels.contains("Tablet"));
        ((EditText) form.findViewById(R.id.medName)).setText("Simvastatin");
        ((EditText) form.findViewById(R.id.medStrength)).setText("20");
        ((Spinner) form.findViewById(R.id.unit)).setSelection(form.unitLabels.indexOf("Tablet"));

        form.findViewById(R.id.frequencyContainer).performClick();
        // Accepts the frequency dialog unchanged, then sets the duration to no end date.
        dialog(form, IntakeFrequencyDialog.class).findViewById(R.id.yes).performClick();
        form.findViewById(R.id.durationContainer).performClick();
        View duration = dialog(form, SelectDurationDialog.class);
        duration.findViewById(R.id.noEndDate).performClick();
        duration.findViewById(R.id.yes).performClick();

        form.findViewById(R.id.addReminder).performClick();
        View time = dialog(form, TimePickerFrag.class);
        ((TimePicker) time.findViewById(R.id.timePicker)).setHour(21);
        ((TimePicker) time.findViewById(R.id.timePicker)).setMinute(30);
        time.findViewById(R.id.yes).performClick();
        View quantity = dialog(form, QuantityDialog.class);
        // One tap on increase makes the saved quantity 2, which the store shows as ["2"].
        quantity.findViewById(R.id.increase).performClick();
        quantity.findViewById(R.id.yes).performClick();
        waitForText(form.findViewById(R.id.reminderTimeRV), "09:30 PM");

        // A save that fails leaves the form as it was for the next one.
        String host = NetworkURL.SWITCHPLUS_HOST;
        // The test expects every request to this host to fail. The host is restored in finally, so
        // the retry below uses the working one.
        NetworkURL.SWITCHPLUS_HOST = "http://127.0.0.1:1";
        try {
            form.findViewById(R.id.button).performClick();
            // The failed save must show the app's unexpected-error text in the latest alert
            // dialog.
            MainLooperWait.until("save failed", TIMEOUT_MS, () -> form.getString(R.string.unexpected_error)
                    .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        } finally {
            NetworkURL.SWITCHPLUS_HOST = host;
        }
        // The error dialog is closed before the same form is saved again.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        form.findViewById(R.id.button).performClick();
        MainLooperWait.until("medicine saved", TIMEOUT_MS, () -> medicine("Simvastatin") != null);
        JsonObject saved = medicine("Simvastatin");
        assertEquals("20 mg", Store.str(saved, "strength"));
        // The store keeps times in 24-hour form, while the form shows 12-hour form.
        assertEquals("[\"21:30\"]", saved.get("times").toString());
        assertEquals("[\"2\"]", saved.get("quantities").toString());
        assertEquals(Collections.singletonList("1"), form.reminderIntervals);
        MainLooperWait.until("form closed", TIMEOUT_MS, form::isFinishing);
    }

    @Test
    public void editingEveryFewHoursMedicationKeepsTimesAndRemindQuantity() {
        // Turns the seeded medicine into one with frequency code FQ2 and value 4. It gets two
        // times, one quantity, and an inventory of 20 with a remind level of 4.
        String id = addMedicine("Insulin", "08:00");
        synchronized (server.store()) {
            JsonObject medicine = medicine("Insulin");
            medicine.addProperty("frequencyCode", "FQ2");
            medicine.addProperty("frequencyValue", "4");
            JsonArray times = new JsonArray();
            times.add("08:00");
            times.add("20:00");
            medicine.add("times", times);
            JsonArray quantities = new JsonArray();
            quantities.add("2");
            medicine.add("quantities", quantities);
            medicine.addProperty("currentQuantity", "20");
            medicine.addProperty("remindQuantity", "4");
        }
        signIn();
        // The controller is kept so that the activity's lifecycle can be driven below.
        ActivityController<MedicationActivity> screen = Robolectric.buildActivity(MedicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicationActivity.class).putExtra("medicineID", id)).setup();
        MedicationActivity form = screen.get();
        // Waits for both stored times and for the unit labels, which load separately.
        MainLooperWait.until("medicine loaded", TIMEOUT_MS, () -> form.intakeTimes.size() == 2 && form.unitLabels.contains("Tablet"));
        assertEquals(Arrays.asList("08:00 AM", "08:00 PM"), form.intakeTimes);
        assertEquals("4", form.reminderQuantity);
        // The spinner must offer exactly the loaded unit labels.
        assertEquals(form.unitLabels.size(), ((Spinner) form.findViewById(R.id.unit)).getCount());
        ((Spinner) form.findViewById(R.id.unit)).setSelection(form.unitLabels.indexOf("Tablet"));

        // Back from another screen (the photo picker), the user's edits stay.
        ((EditText) form.findViewById(R.id.medName)).setText("Insulin glargine");
        // Pauses, stops, restarts and resumes the activity, as happens when the user comes back
        // from another screen.
        screen.pause().stop().restart().resume();
        // Lets the work started by the resume finish before the form is checked.
        waitForAll();
        assertEquals("Insulin glargine", ((EditText) form.findViewById(R.id.medName)).getText().toString());
        assertEquals(Collections.singletonList("4"), form.reminderIntervals);

        form.findViewById(R.id.button).performClick();
        MainLooperWait.until("form closed", TIMEOUT_MS, form::isFinishing);
        JsonObject saved = medicine("Insulin glargine");
        // Saving the renamed medicine must keep both stored times, the one quantity and the remind
        // level of 4.
        assertEquals("[\"08:00\",\"20:00\"]", saved.get("times").toString());
        assertEquals("[\"2\"]", saved.get("quantities").toString());
        assertEquals("4", Store.str(saved, "remindQuantity"));
    }

    @Test
    public void editingUntilDateMedicine() {
        String undated = addMedicine("Glipizide", "08:00");
        String dated = addMedicine("Aspirin", "08:00");
        synchronized (server.store()) {
            // Both medicines get duration code DR2, but only Aspirin gets an until date.
            medicine("Glipizide").addProperty("durationCode", "DR2");
            medicine("Aspirin").addProperty("durationCode", "DR2");
            medicine("Aspirin").addProperty("untilDate", "2027-03-05");
        }
        signIn();
        // The default locale is shared by the whole JVM, so it is restored in finally.
        Locale locale = Locale.getDefault();
        try {
            // Stored without its date, the duration still opens for one to be chosen.
            MedicationActivity form = launch(MedicationActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MedicationActivity.class).putExtra("medicineID", undated));
            MainLooperWait.until("medicine loaded", TIMEOUT_MS, () -> "DR2".equals(form.durationCode));
            form.findViewById(R.id.durationContainer).performClick();
            // The dialog helper's wait is the check here: it must find the duration dialog
            // showing.
            dialog(form, SelectDurationDialog.class);

            // The server's English month shows on a phone set to another language.
            Locale.setDefault(Locale.FRANCE);
            MedicationActivity french = launch(MedicationActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MedicationActivity.class).putExtra("medicineID", dated));
            // Under the French locale, the until date from the store must still show as this text.
            waitForText(french.findViewById(R.id.durationContainer), "Until 05/3/2027");
        } finally {
            Locale.setDefault(locale);
            synchronized (server.store()) {
                // Runs in finally, so the medicine seeded without a date is removed even when a
                // check fails.
                Store.array(account(), "medicines").remove(medicine("Glipizide"));
            }
        }
    }

    @Test
    public void deleteMedicationFromList() {
        addMedicine("Warfarin", "18:00");
        IRemindActivity iremind = openIRemind();
        tab(iremind, R.id.navigation_medication, MedicationFragment.class);
        MedicationFragment list = fragment(iremind.getSupportFragmentManager(), MedicationFragment.class);
        MainLooperWait.until("medicines", TIMEOUT_MS, () -> position(list.medicines, "Warfarin") >= 0);
        View item = row(list.recyclerView, position(list.medicines, "Warfarin"));
        ((Toolbar) item.findViewById(R.id.medicationMenu)).getMenu().performIdentifierAction(R.id.delete, 0);
        dialog(iremind, DeleteMedicationDialog.class).findViewById(R.id.yes).performClick();

        MainLooperWait.until("medicine deleted", TIMEOUT_MS, () -> medicine("Warfarin") == null);
        MainLooperWait.until("list reloaded", TIMEOUT_MS, () -> position(list.medicines, "Warfarin") < 0);
        // Metformin, which this test does not add, must still be listed, so only Warfarin was
        // deleted.
        assertTrue(position(list.medicines, "Metformin") >= 0);
    }

    @Test
    public void progressChartListAndPdfReport() throws Exception {
        IRemindActivity iremind = openIRemind();
        View progress = tab(iremind, R.id.navigation_progress, MyProgressFragment.class);
        // The chart is a fragment nested inside the progress page, which the recursive search
        // finds.
        MainLooperWait.until("chart", TIMEOUT_MS, () -> fragment(iremind.getSupportFragmentManager(), MyProgressChartFragment.class) != null);
        waitForText(fragment(iremind.getSupportFragmentManager(), MyProgressChartFragment.class).getView(), "Metformin");

        ((TabLayout) progress.findViewById(R.id.tabLayout)).getTabAt(1).select();
        MainLooperWait.until("list", TIMEOUT_MS, () -> fragment(iremind.getSupportFragmentManager(), MyProgressListFragment.class) != null
                && fragment(iremind.getSupportFragmentManager(), MyProgressListFragment.class).getView() != null);
        LocalDate today = LocalDate.now();
        MyProgressListFragment list = fragment(iremind.getSupportFragmentManager(), MyProgressListFragment.class);
        // Today's header is formatted in the default locale as day, short month, year and weekday
        // name.
        waitForText(list.getView(), today.format(DateTimeFormatter.ofPattern("dd MMM yyyy, EEEE")));
        waitForText(list.getView(), "08:00 PM");
        // Rebinds every row and waits for the main looper. The 08:00 PM entry must still show
        // after the rebind.
        list.progressAdapter.notifyDataSetChanged();
        idle();
        assertShown(list.getView(), "08:00 PM");

        shadowOf(iremind).clickMenuItem(R.id.pdfDownload);
        DownloadManager downloads = (DownloadManager) iremind.getSystemService(Context.DOWNLOAD_SERVICE);
        // Choosing the PDF menu item must queue exactly one download request.
        MainLooperWait.until("PDF download", TIMEOUT_MS, () -> shadowOf(downloads).getRequestCount() == 1);
        MyProgressFragment page = fragment(iremind.getSupportFragmentManager(), MyProgressFragment.class);
        // The request is looked up by the id the progress page kept, and its URL must point into
        // the iRemind files path.
        String url = shadowOf(shadowOf(downloads).getRequest(page.downloadId)).getUri().toString();
        assertTrue(url, url.contains("/Files/iRemind/iRemind_"));

        // Broadcasts the completion for that same id, and the app must respond with a toast.
        iremind.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, page.downloadId));
        waitForToast("Download Completed");
    }

    @Test
    public void asNeededIntakeFromToday() {
        IRemindActivity iremind = openIRemind();
        clickText(today(iremind).getView(), "Record an as-needed (PRN) intake");
        PRNListActivity prnList = next(PRNListActivity.class);
        clickText(prnList.findViewById(android.R.id.content), "Paracetamol");

        PRNDetailsActivity details = next(PRNDetailsActivity.class);
        waitForText(details.findViewById(android.R.id.content), "1 Tablet");
        details.findViewById(R.id.yes).performClick();
        MainLooperWait.until("PRN intake recorded", TIMEOUT_MS, () -> {
            synchronized (server.store()) {
                // After this intake is recorded, the account's as-needed intake list must hold two
                // entries.
                return Store.array(account(), "prnIntakes").size() == 2;
            }
        });
        // The recorded 1-tablet intake leaves Paracetamol with a current quantity of 9.
        assertEquals("9", Store.str(medicine("Paracetamol"), "currentQuantity"));
        MainLooperWait.until("screen closed", TIMEOUT_MS, details::isFinishing);
    }
}
