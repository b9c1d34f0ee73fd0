package com.dalvovia.azcare4me.devices;

import android.app.Application;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the device tests: the way to the trackers (the dashboard's step tracker tile).
 */
public abstract class DevicesTestBase extends AppTestBase {

    /** The user has set a step goal before, so the trackers open without asking for one. */
    @Before
    public void stepGoalSet() {
        TrackerUtil.setStepGoal(app(), 8000);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the trackers from the home screen's step tracker tile. */
    static StepTrackerActivity openTrackers(MainActivity main) {
        waitForText(root(main), "Step Tracker");
        click(root(main), "Step Tracker");
        return next(StepTrackerActivity.class);
    }
}
