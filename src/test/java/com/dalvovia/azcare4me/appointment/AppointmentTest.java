/*
 * Checks the appointments feature opened from a dashboard tile. The pager's three tabs list the
 * user's upcoming, pending and past appointments, and a change request for an upcoming one goes
 * through date and time pickers to the server. Expected dates are built relative to today with the
 * same patterns the screen uses, and the stub store is read back to confirm what was saved. The
 * change tests that empty the upcoming list use seed users who each have a single upcoming
 * appointment.
 */
package com.dalvovia.azcare4me.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.foodsnap.DashboardTiles;
import com.dalvovia.azcare4me.view.Appointment.AppointmentFragment;
import com.dalvovia.azcare4me.view.Appointment.Upcoming.ChangeRequestActivity;
import com.dalvovia.azcare4me.view.Appointment.Upcoming.UpcomingFragment;
import com.dalvovia.azcare4me.view.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import stubserver.Store;

/**
 * Appointments (dashboard tile DBM-5): the upcoming, pending and past lists, and a request to
 * change an upcoming appointment's date (with a time, or the day only).
 */
public class AppointmentTest extends AppTestBase {

    /**
     * Seed users (data/appointments.json) with one upcoming appointment each (at 15:00 in 7 days,
     * at 16:30 in 5 days). USER has two (the first at 08:45 in 3 days), one pending and one past.
     */
    private static final String APPT_USER = "apptuser";
    private static final String APPT_USER2 = "apptuser2";

    /** Signs in as a seed user and keeps the home screen's controller, to pause and resume it. */
    private static ActivityController<MainActivity> signInAs(String user) {
        logInAs(user);
        // Builds the home screen from the intent that the sign-in started and returns the
        // controller, so a test can pause and resume it to make the list reload.
        return Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
    }

    private static AppointmentFragment openAppointments(MainActivity main) {
        DashboardTiles.open(main, "Appointment");
        // The fragment is taken from the main frame, where the tile is expected to put it; the
        // cast fails if something else is there.
        return (AppointmentFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    private static void selectTab(AppointmentFragment fragment, int index) {
        TabLayout tabs = fragment.getView().findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        // Idling lets the tab switch run before the page is looked up.
        idle();
    }

    /** The view of the pager's page at an index (0 upcoming, 1 pending, 2 history). */
    private static View page(AppointmentFragment fragment, int index) {
        // This is the tag FragmentPagerAdapter gives each page, built from the pager's id and the
        // page index; for example, index 1 finds the pending page.
        String tag = "android:switcher:" + R.id.viewpager + ":" + index;
        Fragment page = fragment.getChildFragmentManager().findFragmentByTag(tag);
        return page.getView();
    }

    private static String shown(LocalDateTime time, String pattern) {
        // Formats a local time in the default zone and locale the way the screen is expected to
        // show it; for example, 08:45 three days on with "dd MMM yyyy / hh:mm a" ends in "08:45
        // AM".
        return new SimpleDateFormat(pattern).format(Date.from(time.atZone(ZoneId.systemDefault()).toInstant()));
    }

    @Test
    public void showsUpcomingPendingAndPastAppointments() {
        AppointmentFragment appointments = openAppointments(signIn());
        View upcoming = page(appointments, 0);
        waitForText(upcoming, "Eye examination");
        assertShown(upcoming, "Riverside Family Clinic");
        assertShown(upcoming, "Confirmed");
        assertShown(upcoming, shown(LocalDate.now().plusDays(3).atTime(8, 45), "dd MMM yyyy / hh:mm a"));

        selectTab(appointments, 1);
        View pending = page(appointments, 1);
        waitForText(pending, "Follow-up consultation");
        assertShown(pending, "Pending");
        assertShown(pending, shown(LocalDate.now().plusDays(30).atStartOfDay(), "dd MMM yyyy"));

        selectTab(appointments, 2);
        View history = page(appointments, 2);
        waitForText(history, "Blood test");
        assertShown(history, shown(LocalDate.now().minusDays(40).atTime(9, 15), "dd MMM yyyy / hh:mm a"));
        waitForAll();
    }

    @Test
    public void changeRequestMovesTheAppointmentToPendingAndEmptiesUpcoming() {
        ActivityController<MainActivity> home = signInAs(APPT_USER);
        AppointmentFragment appointments = openAppointments(home.get());
        View upcoming = page(appointments, 0);
        waitForText(upcoming, "Bone density scan");
        upcoming.findViewById(R.id.btn_change).performClick();
        ChangeRequestActivity change = next(ChangeRequestActivity.class);

        LocalDate day = LocalDate.now().plusDays(10);
        pickDate(change, day);
        // A date that is accepted opens a time picker next, and confirming it at 11:45 sets the
        // requested time.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(11, 45);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        change.findViewById(R.id.btn_save).performClick();

        AlertDialog done = waitForAlert();
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(change.isFinishing());
        // The change screen hands RESULT_OK back to the list before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // Back on the list, which reloads: the only upcoming appointment is now pending.
        home.pause().resume();
        RecyclerView rows = upcoming.findViewById(R.id.recyclerview);
        View noData = upcoming.findViewById(R.id.layout_no_data);
        // The empty layout and a child count of zero are waited for separately, so both the
        // placeholder and the removal of the old row are checked.
        MainLooperWait.until("the emptied list", TIMEOUT_MS, () -> noData.getVisibility() == View.VISIBLE);
        MainLooperWait.until("no rows left", TIMEOUT_MS, () -> rows.getChildCount() == 0);

        selectTab(appointments, 1);
        View pending = page(appointments, 1);
        waitForText(pending, "Bone density scan");
        // The pending row shows the chosen day at 11:45 in the same format as the upcoming rows.
        assertShown(pending, shown(day.atTime(11, 45), "dd MMM yyyy / hh:mm a"));
        waitForAll();
    }

    @Test
    public void cancellingTheTimeAsksForTheDayOnly() {
        ChangeRequestActivity change = openChangeRequest(APPT_USER2);
        LocalDate day = LocalDate.now().plusDays(20);
        pickDate(change, day);
        // Cancelling the time picker keeps the chosen day.
        click(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        change.findViewById(R.id.btn_save).performClick();
        click(waitForAlert().getButton(DialogInterface.BUTTON_POSITIVE));

        // The stored value is the day in LocalDate's ISO form followed by " 00:00:00", so a
        // day-only request is saved at midnight.
        assertEquals(day + " 00:00:00", Store.str(appointment(APPT_USER2, "Physiotherapy session"), "dateAppointment"));
        waitForAll();
    }

    @Test
    public void aDayBeforeTodayIsRefused() {
        ChangeRequestActivity change = openChangeRequest(USER);
        pickDate(change, LocalDate.now().minusDays(1));
        // A day before today is refused at once with a toast, and no time picker follows.
        assertEquals(change.getString(R.string.do_not_select_before_date), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        waitForAll();
    }

    @Test
    public void aTimeAlreadyPastTodayIsRefusedByTheServer() {
        ChangeRequestActivity change = openChangeRequest(USER);
        pickDate(change, LocalDate.now());
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 00:00 today is before now for any run after midnight, so the date passes the app's day
        // check but the server refuses the time.
        time.updateTime(0, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        change.findViewById(R.id.btn_save).performClick();
        waitForToast("The new date and time must be later than now.");
        assertFalse(change.isFinishing());
        waitForAll();
    }

    private static ChangeRequestActivity openChangeRequest(String user) {
        AppointmentFragment appointments = openAppointments(signInAs(user).get());
        View upcoming = page(appointments, 0);
        // The row's change button exists only once the list has loaded.
        MainLooperWait.until("a row", TIMEOUT_MS, () -> upcoming.findViewById(R.id.btn_change) != null);
        upcoming.findViewById(R.id.btn_change).performClick();
        return next(ChangeRequestActivity.class);
    }

    private static void pickDate(ChangeRequestActivity change, LocalDate day) {
        change.findViewById(R.id.text_date_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run 0 to 11, while LocalDate's run 1 to 12, hence the minus one.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A dialog button's click reaches its listener through the main looper. */
    private static void click(View button) {
        button.performClick();
        idle();
    }

    private static AlertDialog waitForAlert() {
        MainLooperWait.until("the change request's answer", TIMEOUT_MS,
                () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static JsonObject appointment(String user, String purpose) {
        // Looks up the stored appointment by its purpose of visit in the user's appointments
        // array.
        return Store.find(Store.array(server.store().account(user), "appointments"), "purposeOfVisit", purpose);
    }
}
