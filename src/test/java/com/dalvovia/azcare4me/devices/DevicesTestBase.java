package com.dalvovia.azcare4me.devices;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.tracker.step.StepTrackerActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the device tests: the way to the trackers (sign-in, then the dashboard's step
 * tracker tile), taps on texts, and toasts.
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

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Opens the trackers from the home screen's step tracker tile. */
    static StepTrackerActivity openTrackers(MainActivity main) {
        waitForText(root(main), "Step Tracker");
        click(root(main), "Step Tracker");
        return next(StepTrackerActivity.class);
    }

    /** Taps the view showing the text, or the nearest clickable view around it. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows '" + text + "' in " + texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitForToast(String text) {
        MainLooperWait.until("toast '" + text + "' (last: " + ShadowToast.getTextOfLatestToast() + ")", TIMEOUT_MS,
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
