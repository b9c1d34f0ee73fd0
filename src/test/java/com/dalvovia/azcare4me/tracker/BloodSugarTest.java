/*
 * Drives the blood-sugar and HbA1c screens through their real UI under Robolectric, starting from
 * the step tracker with a preset goal so no goal dialog appears. HbA1c is reached from the
 * blood-sugar screen's refresh view. Each test enters a reading in a dialog found by its type. It
 * then waits for the value to show on screen before it checks the chart points, the started intent
 * or the local HbA1c store. The edit test first selects the signed-in user's store and puts an
 * earlier reading in it, so the list has a row to tap.
 */
package com.dalvovia.azcare4me.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.TrackerLocal.BloodPressure;
import com.dalvovia.azcare4me.entity.HBA1CItem;
import com.dalvovia.azcare4me.view.WebViewActivity;
import com.dalvovia.azcare4me.view.tracker.bloodSugar.BloodSugarActivity;
import com.dalvovia.azcare4me.view.tracker.bloodSugar.BloodSugarGraphFragment;
import com.dalvovia.azcare4me.view.tracker.bloodSugar.SetBloodSugarDialogFragment;
import com.dalvovia.azcare4me.view.tracker.bloodSugar.hba1c.HbA1cActivity;
import com.dalvovia.azcare4me.view.tracker.bloodSugar.hba1c.SetHbA1CDialogFragment;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;
import com.github.mikephil.charting.data.Entry;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Blood sugar: adding a reading and seeing it on today's page, the info page; HbA1c: the list,
 * adding and editing a reading.
 */
public class BloodSugarTest extends TrackerTestBase {

    private static BloodSugarActivity openBloodSugar() {
        // A preset goal of 8000 keeps the goal dialog from opening, so the "Blood sugar" tap
        // reaches the tracker screen.
        StepTrackerActivity tracker = openTrackersWithGoal(8000);
        click(root(tracker), "Blood sugar");
        return next(BloodSugarActivity.class);
    }

    private static HbA1cActivity openHbA1c() {
        BloodSugarActivity bloodSugar = openBloodSugar();
        // Tapping the refresh view starts HbA1cActivity, which next then waits for.
        bloodSugar.findViewById(R.id.refreshView).performClick();
        return next(HbA1cActivity.class);
    }

    @Test
    public void addReadingShowsItOnTodaysPage() {
        BloodSugarActivity screen = openBloodSugar();

        clickIcon(root(screen), android.R.drawable.ic_menu_edit);
        SetBloodSugarDialogFragment dialog = dialog(screen, SetBloodSugarDialogFragment.class);
        dialog.glucoseEt.setText("6.5");
        // Marking the reading as before a meal is what puts 6.5 into beforePoints, the list
        // checked below.
        dialog.mealBefore.performClick();
        dialog.setBtn.performClick();

        // Waiting for the text lets the save finish on the main looper before the pager and its
        // fragment are read.
        waitForText(root(screen), "6.5");
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals("today's page", 10, pager.getCurrentItem());
        // A FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
        // position 10, asserted above as the current item, gives today's graph fragment.
        BloodSugarGraphFragment today = (BloodSugarGraphFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":10");
        boolean plotted = false;
        for (Entry point : today.beforePoints) {
            // OR-ing keeps the flag true once any point matches. An exact float compare works here
            // because 6.5 is exactly representable.
            plotted |= point.getY() == 6.5f;
        }
        assertTrue("before-meal point 6.5 on today's page", plotted);
    }

    @Test
    public void moreInfoOpensTheTargetsPage() {
        BloodSugarActivity screen = openBloodSugar();
        screen.findViewById(R.id.more_info).performClick();

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/glucose_info_en.html", page.getStringExtra("link"));
    }

    @Test
    public void addHbA1cShowsItInTheList() {
        HbA1cActivity screen = openHbA1c();
        click(root(screen), "Add HbA1c");
        SetHbA1CDialogFragment dialog = dialog(screen, SetHbA1CDialogFragment.class);
        ((TextView) dialogView(dialog).findViewById(R.id.edit_hba1c)).setText("6.5");
        dialogView(dialog).findViewById(R.id.btn_set).performClick();

        waitForText(root(screen), "6.5");
        // The new row carries today's date in the same yyyy-MM-dd form the list shows.
        assertShown(root(screen), DateTime.now().toString("yyyy-MM-dd"));
    }

    @Test
    public void editHbA1cChangesThatDaysReading() {
        // The store is selected before the reading is added, so the screen reads the same store
        // the seed reading goes into.
        userStore();
        HBA1CItem earlier = new HBA1CItem();
        earlier.sethBA1C(7.0);
        // Dating the seed 30 days back makes it distinct from a reading for today, which an edit
        // must not create.
        earlier.setLogDate(DateTime.now().minusDays(30).toString("yyyy-MM-dd"));
        BloodPressure.sharedInstance().addLocalHba1c(app(), earlier);
        HbA1cActivity screen = openHbA1c();
        waitForText(root(screen), "7.0");

        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        // Child 0 is the seeded reading, the only row in the list.
        rows.getChildAt(0).performClick();
        SetHbA1CDialogFragment dialog = dialog(screen, SetHbA1CDialogFragment.class);
        ((TextView) dialogView(dialog).findViewById(R.id.edit_hba1c)).setText("6.8");
        dialogView(dialog).findViewById(R.id.btn_set).performClick();

        waitForText(root(screen), "6.8");
        // A single item that still carries the earlier date shows the edit replaced that day's
        // reading rather than adding one for today.
        assertEquals(1, BloodPressure.sharedInstance().getLocalHba1c(app()).size());
        assertEquals(earlier.getLogDate(), BloodPressure.sharedInstance().getLocalHba1c(app()).get(0).getLogDate());
    }
}
