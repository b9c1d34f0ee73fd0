/*
 * Drives the weight screen through its UI, reached from the step tracker with a preset goal of
 * 8000. setGoal opens the goal dialog from the manage icon, picks the first goal option and types
 * the kilograms. The tests then check the saved point on this week's chart page, the goal object
 * the test server stores, and the progress dialog for goals put straight into TrackerUtil. The
 * last test checks the message shown when the server refuses the goal.
 */
package com.dalvovia.azcare4me.tracker;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;
import com.dalvovia.azcare4me.view.tracker.weight.AddWeightDialogFragment;
import com.dalvovia.azcare4me.view.tracker.weight.SetWeightGoalDialogFragment;
import com.dalvovia.azcare4me.view.tracker.weight.TrackerGoalDialogFragment;
import com.dalvovia.azcare4me.view.tracker.weight.WeightActivity;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Weight: adding today's weight and seeing it on this week's page, setting the goal (which the
 * server keeps), the goal progress, and a goal the server does not take.
 */
public class WeightTest extends TrackerTestBase {

    private static WeightActivity openWeight() {
        StepTrackerActivity tracker = openTrackersWithGoal(8000);
        click(root(tracker), "Weight");
        return next(WeightActivity.class);
    }

    /**
     * Option w1 must be picked before the kilograms are typed. setGoalIsSavedOnTheServer shows
     * that this choice is stored as WeightGoalType 1.
     */
    private static void setGoal(WeightActivity screen, String kg) {
        clickIcon(root(screen), android.R.drawable.ic_menu_manage);
        SetWeightGoalDialogFragment dialog = dialog(screen, SetWeightGoalDialogFragment.class);
        dialogView(dialog).findViewById(R.id.w1).performClick();
        ((TextView) dialogView(dialog).findViewById(R.id.w1AnswerTxt)).setText(kg);
        dialogView(dialog).findViewById(R.id.setBtn).performClick();
    }

    @Test
    public void addWeightShowsItOnThisWeeksPage() {
        WeightActivity screen = openWeight();

        clickIcon(root(screen), android.R.drawable.ic_menu_add);
        AddWeightDialogFragment dialog = dialog(screen, AddWeightDialogFragment.class);
        // Set with no number in the field saves nothing and keeps the dialog open.
        for (String notANumber : new String[] {"", "."}) {
            // Neither "" nor "." parses as a number, so Set keeps the dialog open and the same
            // dialog reference is still used after the loop.
            dialog.currentWeightTv.setText(notANumber);
            dialog.setBtn.performClick();
        }
        dialog.currentWeightTv.setText("72.5");
        dialog.setBtn.performClick();

        // The screen shows weights with two decimals, so 72.5 appears as "72.50".
        waitForText(root(screen), "72.50");
        // Position 3 of the pager is this week's page, reached by the pager adapter's
        // "android:switcher:" tag.
        ScatterChart chart = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":3").getView()
                .findViewById(R.id.pointScatterChart);
        // The first entry of the first data set is the only weight saved.
        Entry point = chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        // The week's last day, today, is slot 6.
        assertEquals(6f, point.getX(), 0f);
        assertEquals(72.5f, point.getY(), 0f);
    }

    @Test
    public void setGoalIsSavedOnTheServer() {
        WeightActivity screen = openWeight();
        setGoal(screen, "70");

        waitForToast("Your weight goal has been saved.");
        assertShown(root(screen), screen.getString(R.string.reduce_weight_to) + " 70kg");
        JsonObject goal = server.store().account(USER).getAsJsonObject("goal");
        assertEquals(1, goal.get("WeightGoalType").getAsInt());
        assertEquals(70.0, goal.get("WeightGoalValue").getAsDouble(), 0.0);
    }

    @Test
    public void goalProgressShowsWhatRemains() {
        // These are set before the screen opens so the progress dialog reads them: 72.5 − 70 gives
        // "2.50 kg remaining".
        TrackerUtil.addWeight(app(), 72.5f);
        TrackerUtil.setWeightType(app(), 1);
        TrackerUtil.setWeightGoal(app(), 70);
        WeightActivity screen = openWeight();

        clickIcon(root(screen), android.R.drawable.ic_menu_edit);
        TrackerGoalDialogFragment progress = dialog(screen, TrackerGoalDialogFragment.class);
        assertShown(dialogView(progress), "2.50 kg remaining");
        assertShown(dialogView(progress), "Keep going! Your goal weight is 70 kg.");
    }

    @Test
    public void goalRefusedByServerTellsTheUser() {
        WeightActivity screen = openWeight();
        // Tokens are revoked after the screen has loaded, so only the goal update that follows is
        // refused.
        server.store().revokeTokens(server.store().account(USER));
        setGoal(screen, "70");

        waitForToast(screen.getString(R.string.not_able_to_update));
    }
}
