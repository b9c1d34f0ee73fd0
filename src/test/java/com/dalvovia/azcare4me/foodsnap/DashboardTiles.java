package com.dalvovia.azcare4me.foodsnap;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MainActivity;

/**
 * Test steps shared by the FoodSnap, health tips and clinic enquiry tests: a tap on a home screen
 * tile found by its title, and finding a list row by its text, scrolling the list as a user would.
 */
public final class DashboardTiles {

    private DashboardTiles() {
    }

    public static void open(MainActivity main, String title) {
        row(main.findViewById(R.id.rv), R.id.container, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with the given id in a list row that shows the text; waits for the list to fill. */
    public static View row(RecyclerView list, int id, String text) {
        View[] found = new View[1];
        int[] position = new int[1];
        MainLooperWait.until("a row showing " + text, AppTestBase.TIMEOUT_MS, () -> {
            found[0] = find(list, id, text);
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            if (found[0] == null && adapter != null && adapter.getItemCount() > 0) {
                list.scrollToPosition(position[0]++ % adapter.getItemCount());
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View find(View view, int id, String text) {
        if (view.getId() == id && shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
