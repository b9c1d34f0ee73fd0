/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is stored through UserUtil.
 * An incoming message with a data payload schedules a MyJobService job through
 * FirebaseJobDispatcher, and one with a notification payload is shown as a system notification
 * that opens MainActivity. The two checks in onMessageReceived are independent, so a message
 * carrying both payloads does both.
 */
package com.dalvovia.azcare4me.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.MainActivity;

import needle.Needle;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // Firebase calls this whenever a new registration token is issued, including after a
        // rotation, so storing it here keeps the saved token current.
        sendRegistrationToServer(token);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any non-empty data map, whatever its keys, leads to one scheduled job.
        if (remoteMessage.getData().size() > 0) {
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Needle.onMainThread().execute(new Runnable() {
                @Override
                public void run() {
                }
            });
            // Runs right away on the calling thread, not inside the main-thread runnable above.
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(
                new GooglePlayDriver(this));
        // Only the service class and tag are set, so the job uses the dispatcher's default trigger
        // and constraints.
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    private void handleNow() {
    }

    /**
     * Keeps the token where the dashboard call that sends it reads it (UserUtil's notification
     * token).
     */
    private void sendRegistrationToServer(String token) {
        UserUtil.setNotificationToken(getApplicationContext(), token);
    }

    private void sendNotification(String title, String messageBody) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent;

        // From Android 12 every PendingIntent must state its mutability, so this branch adds
        // FLAG_IMMUTABLE and builds the intent with MainActivity's parent stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(intent);
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // On older versions a running MainActivity is reused by clearing the activities above
            // it, and FLAG_ONE_SHOT lets the pending intent fire only once.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }


        // The builder and the channel created below both use this id, and on Android 8 and later
        // the notification appears only if they match.
        String channelId = getString(R.string.successfully_joined);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.app_launcher_with_bg)
                        .setColor(getResources().getColor(R.color.colorAccent))
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setSound(defaultSoundUri);

        // From Android 12 the intent is also attached as an action button besides the tap target.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.addAction(R.mipmap.ic_launcher, "Open Apps", pendingIntent);
        } else {
            notificationBuilder.setContentIntent(pendingIntent);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists does not add a second one, so this can
            // run for every notification.
            notificationManager.createNotificationChannel(channel);
        }

        // Because the id is always 0, each new notification replaces the one still shown instead
        // of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
