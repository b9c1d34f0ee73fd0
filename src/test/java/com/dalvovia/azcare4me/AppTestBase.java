package com.dalvovia.azcare4me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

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
     * starts it with the Intent the app sent (screens of other classes started meanwhile are passed
     * over).
     */
    protected static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Waits for the app to start a screen of the class (without opening it); returns its Intent. */
    protected static Intent started(Class<? extends Activity> type) {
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
        return found[0];
    }

    /** Launches the app as its users do and rests on the login screen. */
    protected static LoginActivity openLogin() {
        launch(SplashScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        return next(LoginActivity.class);
    }

    /** Launches the app and signs in as the user on the login screen (the home screen is started, not opened). */
    protected static void logInAs(String user) {
        LoginActivity login = openLogin();
        ((TextView) login.findViewById(R.id.input_username)).setText(user);
        ((TextView) login.findViewById(R.id.input_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Launches the app as its users do and signs in with the seed account; rests on the home screen. */
    protected static MainActivity signIn() {
        logInAs(USER);
        return next(MainActivity.class);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Scrolls the home screen's tiles to the end and taps the tile with the title. */
    protected static void openTile(MainActivity main, String title) {
        MainLooperWait.until("dashboard tiles", TIMEOUT_MS, () -> {
            RecyclerView tiles = main.findViewById(R.id.rv);
            return tiles != null && tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0;
        });
        RecyclerView tiles = main.findViewById(R.id.rv);
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        clickText(tiles, title);
    }

    /** Taps the view showing the text, or the nearest clickable view around it. */
    protected static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows '" + text + "' in " + texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** As click, once the view shows the text. */
    protected static void clickText(View root, String text) {
        waitForText(root, text);
        click(root, text);
    }

    /** The first shown TextView whose text is the given one. */
    protected static View find(View view, String text) {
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

    /** Runs what the screens have posted to the main thread (e.g. a dialog button's click). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        MainLooperWait.until("toast '" + text + "' (last: " + ShadowToast.getTextOfLatestToast() + ")", TIMEOUT_MS,
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The queue must stay empty this long: a job the main thread adds reaches it a little later. */
    private static final long QUIET_MS = 500;

    /**
     * Waits for the app's jobs still queued or running (a job's request is delivered through the
     * main looper), so that none is left when the test's JobManager is stopped.
     */
    protected static void waitForAll() {
        JobManager jobs = MyApplication.getInstance().getJobManager();
        long[] emptySince = {0};
        MainLooperWait.until("the app's jobs", TIMEOUT_MS, () -> {
            if (count(jobs) > 0) {
                emptySince[0] = 0;
            } else if (emptySince[0] == 0) {
                emptySince[0] = System.currentTimeMillis();
            }
            return emptySince[0] != 0 && System.currentTimeMillis() - emptySince[0] >= QUIET_MS;
        });
    }

    /** JobManager.count() may not run on the main thread. */
    private static int count(JobManager jobs) {
        FutureTask<Integer> count = new FutureTask<>(jobs::count);
        new Thread(count, "job-count").start();
        try {
            return count.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static void assertShown(View root, String text) {
        assertEquals("shown: " + texts(root), true, texts(root).contains(text));
    }
}
