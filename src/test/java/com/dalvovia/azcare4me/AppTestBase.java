package com.dalvovia.azcare4me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.SplashScreenActivity;
import com.dalvovia.azcare4me.view.login.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubdevice.PlayServices;
import stubserver.StubServer;

/**
 * Shared steps of the app's tests: the stand-in server on a free port with the app's host setting
 * pointed at it, the screens the app starts followed as the platform would start them, and sign-in
 * through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final long TIMEOUT_MS = 20_000;
    public static final String USER = "patient01";
    public static final String PASSWORD = "Passw0rd!";

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("azcare.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("azcare.host");
        server.stop();
    }

    /** The device has Google Play services (for the app's Firebase instance id). */
    @Before
    public void installPlayServices() {
        PlayServices.install(RuntimeEnvironment.getApplication());
    }

    /** Every test's Application builds its own JobManager; stop it off the main thread. */
    @After
    public void stopJobManager() {
        MyApplication app = MyApplication.getInstance();
        if (app == null || app.getJobManager() == null) {
            return;
        }
        JobManager jobManager = app.getJobManager();
        Thread stopper = new Thread(() -> {
            jobManager.addCallback(new JobManagerCallbackAdapter());
            jobManager.destroy();
        }, "job-manager-destroyer");
        stopper.start();
        // Jobs still running wait for Ion, which answers through the main looper: keep idling it.
        MainLooperWait.until("JobManager.destroy() to return", 10_000, () -> !stopper.isAlive());
    }

    /** Starts an activity as the launcher or another screen would, and brings it to the front. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits (idling the main looper) for the app to start a screen of the given class, then
     * starts it with the Intent the app sent. Screens started meanwhile of other classes fail the
     * test.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        List<String> others = new ArrayList<>();
        MainLooperWait.until("a started " + type.getSimpleName() + " (others: " + others + ")", TIMEOUT_MS, () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
                others.add(String.valueOf(intent.getComponent()));
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Launches the app as its users do and signs in with the seed account; rests on the home screen. */
    protected static MainActivity signIn() {
        launch(SplashScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        LoginActivity login = next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.input_username)).setText(USER);
        ((TextView) login.findViewById(R.id.input_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        return next(MainActivity.class);
    }

    /** Waits (idling the main looper) until the view shows the text. */
    protected static void waitForText(View root, String text) {
        MainLooperWait.until("text '" + text + "'", TIMEOUT_MS, () -> texts(root).contains(text));
    }

    /** Every text that a view tree shows, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static void assertShown(View root, String text) {
        assertEquals("shown: " + texts(root), true, texts(root).contains(text));
    }
}
