package com.dalvovia.azcare4me;

import android.app.Application;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.switchplus.MyEventBusIndex;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.model.AuthData;
import com.ixsanex.sdk.model.DeploymentType;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The application: runs the network jobs (one JobManager), delivers events through the default
 * EventBus with the app's subscriber index, and sets up Firebase (analytics, remote config) from
 * options of its own, so no google-services file is needed.
 */
public class MyApplication extends Application implements MessageController.ApplicationInfo {

    private static MyApplication instance;
    private static FirebaseAnalytics firebaseAnalytics;

    private JobManager jobManager;
    private final ActivityController activityController = new ActivityController();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetworkURL.readHostSetting();

        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        MessageController.init().setApplicationInfo(this);
        IxsanexManager.initialize(DeploymentType.PRODUCTION, new AuthData(getString(R.string.ixsanex_client_id)), this);

        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("AIzaSyA-local-placeholder-key-000000000")
                    .setProjectId("azcare4me-local")
                    .setGcmSenderId("000000000000")
                    .build());
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Map<String, Object> remoteDefaults = new HashMap<>();
        remoteDefaults.put("update_required", false);
        remoteDefaults.put("force_update_required", false);
        remoteDefaults.put("force_update_current_version_code", "");
        remoteDefaults.put("force_update_playstore_url", "");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteDefaults);

        Configuration configuration = new Configuration.Builder(this)
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120)
                .customLogger(new CustomLogger() {
                    @Override
                    public boolean isDebugEnabled() {
                        return Boolean.getBoolean("jq.debug");
                    }

                    @Override
                    public void d(String text, Object... args) {
                        if (isDebugEnabled()) {
                            Log.d("JobQueue", String.format(text, args));
                        }
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Log.e("JobQueue", String.format(text, args), t);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Log.e("JobQueue", String.format(text, args));
                    }

                    @Override
                    public void v(String text, Object... args) {
                        if (isDebugEnabled()) {
                            Log.v("JobQueue", String.format(text, args));
                        }
                    }
                })
                .build();
        jobManager = new JobManager(configuration);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static FirebaseAnalytics getFirebaseInstance() {
        return firebaseAnalytics;
    }

    public static void addJobInBackground(Job job) {
        instance.jobManager.addJobInBackground(job);
    }

    /**
     * The job queue, for tests that stop it after each run.
     */
    public JobManager getJobManager() {
        return jobManager;
    }

    public ActivityController getActivityController() {
        return activityController;
    }

    /**
     * Knows the screen in front.
     */
    public static class ActivityController {

        private WeakReference<FragmentActivity> currentFragmentActivity = new WeakReference<>(null);

        public void setCurrentFragmentActivity(FragmentActivity activity) {
            currentFragmentActivity = new WeakReference<>(activity);
        }
    }
}
