package com.dalvovia.azcare4me.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.TextView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.tracker.step.SetStepDialogFragment;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;
import com.dalvovia.azcare4me.view.tracker.weight.TrackerGoalDialogFragment;
import com.google.android.gms.fitness.FitStore;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * Steps: today's steps against the goal, the weekly pages with streak and weekly average, from
 * Google Fit or, for a linked tracker, from the server; setting the goal and its progress.
 */
public class StepTrackerTest extends TrackerTestBase {

    /** Google Fit counted 5000 steps today and 9000 on each of the 27 days before. */
    private static void googleFitSteps() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        long now = System.currentTimeMillis();
        FitStore.putSteps(Math.max(today.getMillis(), now - 60_000), now, 5000);
        for (int day = 1; day <= 27; day++) {
            DateTime noon = today.minusDays(day).plusHours(12);
            FitStore.putSteps(noon.getMillis(), noon.plusHours(1).getMillis(), 9000);
        }
    }

    /** The streak: every day of this month before today reached the goal of 8000. */
    private static String streak() {
        return Math.min(DateTime.now().getDayOfMonth() - 1, 27) + " " + app().getString(R.string.days_in_a_rows);
    }

    private static String steps(int count) {
        return count + " " + app().getString(R.string.steps);
    }

    private static String text(StepTrackerActivity tracker, int id) {
        return ((TextView) tracker.findViewById(id)).getText().toString();
    }

    @Test
    public void firstVisitAsksForGoalThenShowsGoogleFitSteps() {
        googleFitSteps();
        StepTrackerActivity tracker = openTrackers();

        SetStepDialogFragment goal = dialog(tracker, SetStepDialogFragment.class);
        ((TextView) dialogView(goal).findViewById(R.id.edit_step_goal)).setText("8000");
        dialogView(goal).findViewById(R.id.setBtn).performClick();
        // The app asks Google for access to the steps; the user signs in and allows it.
        ShadowActivity.IntentForResult access = shadowOf(tracker).getNextStartedActivityForResult();
        assertEquals(1234, access.requestCode);
        signedInToGoogleFit();
        shadowOf(tracker).receiveResult(access.intent, Activity.RESULT_OK, new Intent());

        waitForText(root(tracker), "5000");
        assertEquals("8000", text(tracker, R.id.totalStepTv));
        // The last page is the week ending today: (5000 + 6 * 9000) / 7.
        assertEquals(steps(8428), text(tracker, R.id.totalAvg));
        assertEquals(streak(), text(tracker, R.id.totalStreak));
        assertEquals(8000, TrackerUtil.getStepGoal(app()));
    }

    @Test
    public void goalProgressThenReloadKeepsStreakAndAverage() {
        googleFitSteps();
        signedInToGoogleFit();
        StepTrackerActivity tracker = openTrackersWithGoal(8000);
        waitForText(root(tracker), "5000");

        clickIcon(root(tracker), android.R.drawable.ic_menu_edit);
        TrackerGoalDialogFragment progress = dialog(tracker, TrackerGoalDialogFragment.class);
        assertShown(dialogView(progress), "Keep going! Your goal is 8000 steps.");
        assertShown(dialogView(progress), "3000 steps remaining");
        // Closing the progress reloads the steps from Google Fit.
        progress.exitBtn.performClick();
        waitForText(root(tracker), "5000");

        assertEquals(streak(), text(tracker, R.id.totalStreak));
        assertEquals(steps(8428), text(tracker, R.id.totalAvg));
    }

    @Test
    public void linkedTrackerStepsComeFromServer() {
        server.store().account(USER).addProperty("trackerProvider", "Fitbit");
        TrackerUtil.setTrackerProvider(app(), "Fitbit");
        StepTrackerActivity tracker = openTrackersWithGoal(8000);

        waitForText(root(tracker), "4321");
        // Seed (data/trackers.json): 4321 today, 9100, 8500 and 3000 on the three days before.
        assertEquals(steps((4321 + 9100 + 8500 + 3000) / 7), text(tracker, R.id.totalAvg));
    }

    @Test
    public void unknownTrackerFailsTheStepList() {
        server.store().account(USER).addProperty("trackerProvider", "Pedometer");
        TrackerUtil.setTrackerProvider(app(), "Pedometer");
        StepTrackerActivity tracker = openTrackersWithGoal(8000);

        waitForToast(tracker.getString(R.string.failed_to_get_list));
        assertEquals("0", text(tracker, R.id.currentStepTv));
    }
}
