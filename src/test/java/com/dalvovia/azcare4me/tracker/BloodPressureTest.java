/*
 * Reaches the blood pressure screen from the step tracker that TrackerTestBase opens, and checks
 * readings kept in local storage. Some readings are entered through the set dialog, others are
 * written with addLocalBP before the screen opens. The view pager shows one page per week. Helpers
 * find the current page's fragment by the tag its pager adapter gives it, and read a row's band as
 * the drawable resource its status image was created from. After each change the tests check the
 * reading text, its band, the current reading and the stored count.
 */
package com.dalvovia.azcare4me.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.TrackerLocal.BloodPressure;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.view.tracker.bloodPressure.BloodPressureActivity;
import com.dalvovia.azcare4me.view.tracker.bloodPressure.BloodPressureDialogFragment;
import com.dalvovia.azcare4me.view.tracker.bloodPressure.SetBloodPressureDialogFragment;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Blood pressure: the weekly pages of readings with their band colours, the latest reading, the
 * indicator info page, and adding and editing a reading.
 */
public class BloodPressureTest extends TrackerTestBase {

    /**
     * Opens the tracker list with a step goal of 8000, then taps the Blood pressure entry.
     */
    private static BloodPressureActivity openBloodPressure() {
        StepTrackerActivity tracker = openTrackersWithGoal(8000);
        click(root(tracker), "Blood pressure");
        return next(BloodPressureActivity.class);
    }

    /** The page shown (at first the week ending today). */
    private static View pageShown(BloodPressureActivity screen) {
        // A FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // the current item gives the tag of the page in view.
        ViewPager pager = screen.findViewById(R.id.viewpager);
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem()).getView();
    }

    private static RecyclerView rowsShown(BloodPressureActivity screen) {
        return pageShown(screen).findViewById(R.id.rv);
    }

    /**
     * Returns the resource id that the status image's drawable was loaded from, such as bp_green
     * or bp_red.
     */
    private static int bandOf(View row) {
        ImageView status = row.findViewById(R.id.statusImg);
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    /**
     * Fills both fields and taps Set, which saves the reading.
     */
    private static void enter(SetBloodPressureDialogFragment dialog, String systolic, String diastolic) {
        dialog.systolicEt.setText(systolic);
        dialog.diastolicEt.setText(diastolic);
        dialog.setBtn.performClick();
    }

    @Test
    public void addReadingShowsItInThisWeekWithItsBand() {
        BloodPressureActivity screen = openBloodPressure();

        clickIcon(root(screen), android.R.drawable.ic_menu_edit);
        SetBloodPressureDialogFragment dialog = dialog(screen, SetBloodPressureDialogFragment.class);
        // A time picked before the date is kept.
        dialog.time.performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 00:05, which then appears in the stored date string as " 00:05".
        timePicker.updateTime(0, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The date picker is confirmed with its default date, after the time was chosen.
        dialog.date.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        enter(dialog, "125", "78");

        waitForText(root(screen), "125/78");
        assertTrue(BloodPressure.sharedInstance().getLocalBP(app()).get(0).getDate().contains(" 00:05"));
        assertEquals("125/78", ((TextView) screen.findViewById(R.id.currentBloodTv)).getText().toString());
        RecyclerView rows = rowsShown(screen);
        assertEquals(1, rows.getAdapter().getItemCount());
        // 125/78 falls in the yellow band.
        assertEquals(R.drawable.bp_yellow, bandOf(rows.getChildAt(0)));
        assertEquals(1, BloodPressure.sharedInstance().getLocalBP(app()).size());
    }

    @Test
    public void editReadingFromItsRow() {
        userStore();
        TrackerItem reading = new TrackerItem();
        reading.setSystolic(118);
        reading.setDiastolic(75);
        reading.setDidExercise(false);
        reading.setDevice("");
        // The date is five minutes in the past, written in the server's date-time format.
        reading.setDate(DatetimeUtil.convertDateTimeServer(DateTime.now().minusMinutes(5)));
        BloodPressure.sharedInstance().addLocalBP(app(), reading);
        BloodPressureActivity screen = openBloodPressure();
        waitForText(root(screen), "118/75");

        // Tapping the row opens the same set dialog for that reading.
        rowsShown(screen).getChildAt(0).performClick();
        enter(dialog(screen, SetBloodPressureDialogFragment.class), "135", "75");

        waitForText(root(screen), "135/75");
        // Raising the systolic from 118 to 135 moves the row into the red band.
        assertEquals(R.drawable.bp_red, bandOf(rowsShown(screen).getChildAt(0)));
        // There is still one stored reading, so the edit replaced it.
        assertEquals(1, BloodPressure.sharedInstance().getLocalBP(app()).size());
        assertEquals(135, BloodPressure.sharedInstance().getLocalBP(app()).get(0).getSystolic());
    }

    @Test
    public void bandsFollowTheRecommendedLimits() {
        userStore();
        // Each pair is systolic then diastolic: 119/79 is green, 129/79 yellow, 130/70 red on the
        // systolic alone and 110/80 red on the diastolic alone.
        int[][] readings = {{119, 79}, {129, 79}, {130, 70}, {110, 80}};
        for (int i = 0; i < readings.length; i++) {
            TrackerItem reading = new TrackerItem();
            reading.setSystolic(readings[i][0]);
            reading.setDiastolic(readings[i][1]);
            reading.setDidExercise(false);
            reading.setDevice("");
            // The dates run from 10 to 7 minutes ago, so the first reading is the oldest. The row
            // checks below expect the rows in this order.
            reading.setDate(DatetimeUtil.convertDateTimeServer(DateTime.now().minusMinutes(10 - i)));
            BloodPressure.sharedInstance().addLocalBP(app(), reading);
        }
        BloodPressureActivity screen = openBloodPressure();
        waitForText(root(screen), "119/79");

        // Each row as the page's list binds it.
        RecyclerView rows = rowsShown(screen);
        int[] bands = {R.drawable.bp_green, R.drawable.bp_yellow, R.drawable.bp_red, R.drawable.bp_red};
        for (int i = 0; i < bands.length; i++) {
            // A view holder is created and bound for every position, so each row is checked even
            // when it is not laid out. Only view type 0 is asked for.
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(row, i);
            assertEquals("row " + i, bands[i], bandOf(row.itemView));
        }
    }

    @Test
    public void infoPageExplainsTheBands() {
        BloodPressureActivity screen = openBloodPressure();
        pageShown(screen).findViewById(R.id.more_info).performClick();

        BloodPressureDialogFragment info = dialog(screen, BloodPressureDialogFragment.class);
        // The info dialog loads a page bundled in the app's assets.
        assertEquals("file:///android_asset/blood_pressure_info.html", shadowOf(info.webView).getLastLoadedUrl());
    }
}
