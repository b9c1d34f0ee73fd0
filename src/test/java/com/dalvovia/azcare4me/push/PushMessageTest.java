/*
 * Hands messages straight to the app's messaging service, an instance built through Robolectric,
 * and checks what each kind produces. A notification message posts a notification whose action and
 * tap open the home screen. A data message starts a job service that stops itself. A new token is
 * later found on the server's device record after a dashboard request.
 */
package com.dalvovia.azcare4me.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.fcm.MyFirebaseMessagingService;
import com.dalvovia.azcare4me.fcm.MyJobService;
import com.dalvovia.azcare4me.view.ChangeProviderActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubserver.Store;

/**
 * Push messages as the platform delivers them to the app's messaging service: a notification
 * message, a data message (handed to the job dispatcher), and a new token.
 */
public class PushMessageTest extends AppTestBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a new service instance for each call, created through its lifecycle so that it has a
     * context.
     */
    private static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void aNotificationMessageShowsANotificationThatOpensTheHomeScreen() {
        Bundle bundle = new Bundle();
        // In the platform's message format, "gcm.n.e" set to "1" marks a notification message, and
        // the "gcm.notification." keys carry its title and body.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", "Appointment reminder");
        bundle.putString("gcm.notification.body", "Your appointment is tomorrow at 10:30 AM.");
        service().onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read back under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Appointment reminder", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your appointment is tomorrow at 10:30 AM.", notification.extras.getString(Notification.EXTRA_TEXT));
        // The channel id is the same text as the successfully_joined string resource.
        assertEquals(app().getString(R.string.successfully_joined), notification.getChannelId());

        PendingIntent open = notification.actions[0].actionIntent;
        // The last saved intent is the one the action would start.
        Intent started = shadowOf(open).getSavedIntents()[shadowOf(open).getSavedIntents().length - 1];
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A tap on the notification itself opens it as well.
        assertEquals(open, notification.contentIntent);
    }

    @Test
    public void aDataMessageRunsTheJobService() {
        service().onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("appointmentId", "1001").build());

        // A data message does not show a notification on the screen; instead the service starts
        // MyJobService.
        Intent job = shadowOf(app()).getNextStartedService();
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());
        // The job service is built with the intent that was started, so it sees the same extras.
        ServiceController<MyJobService> controller = Robolectric.buildService(MyJobService.class, job).create();
        controller.startCommand(0, 1);
        // A single start command is enough for the job to finish and stop itself, and it starts no
        // further service.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void aNewTokenReachesTheServerWithTheDashboardCall() {
        MainActivity main = signIn();
        waitForText(main.getWindow().getDecorView(), "Appointment");
        // The token arrives while the user is signed in. The check is that the server holds it
        // after the next dashboard request.
        service().onNewToken("token-from-firebase-42");

        // The step tracker change (settings menu) asks the server for the dashboard with the
        // stored token.
        shadowOf(main).clickMenuItem(R.id.action_change_tracker);
        ChangeProviderActivity trackers = next(ChangeProviderActivity.class);
        RecyclerView list = trackers.findViewById(R.id.change_provider_rv);
        // The adapter is set only once the dashboard request has answered, so the device record
        // can be read after this wait.
        MainLooperWait.until("the dashboard's answer", TIMEOUT_MS, () -> list.getAdapter() != null);
        JsonObject device = server.store().account(USER).getAsJsonObject("device");
        assertEquals("token-from-firebase-42", Store.str(device, "notificationToken"));
        waitForAll();
    }
}
