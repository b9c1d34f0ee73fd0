package com.dalvovia.azcare4me.foodsnap;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MainActivity;

/**
 * Test step shared by the FoodSnap, health tips and clinic enquiry tests: a tap on a home screen
 * tile, found by its title.
 */
public final class DashboardTiles {

    private DashboardTiles() {
    }

    public static void open(MainActivity main, String title) {
        View root = main.getWindow().getDecorView();
        MainLooperWait.until("tile " + title, AppTestBase.TIMEOUT_MS, () -> find(root, title) != null);
        View view = find(root, title);
        while (view.getId() != R.id.container) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getId() == R.id.iconTitle && text.contentEquals(((TextView) view).getText())) {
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
}
