package com.dalvovia.azcare4me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as its users do (README, "Start the app"): with the stand-in server running and
 * the app's host setting pointed at it (AppTestBase), it launches the activity the manifest names
 * as the launcher, follows the screens the app starts until none starts for three seconds, and
 * prints the screen it rests on and the texts that screen shows. Not a test of the app: its name
 * keeps it out of the test run; `mvn test -Dtest=AppStart` runs it.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            if (intent.getComponent() == null) {
                System.out.println("The app opens " + intent);
            } else {
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                        intent).setup().get();
            }
            intent = nextStartedScreen(app);
        }
        System.out.println("The app rests on " + screen.getClass().getName() + ", showing:");
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    private static Intent nextStartedScreen(Application app) throws InterruptedException {
        for (long end = System.nanoTime() + 3_000_000_000L; System.nanoTime() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }
}
