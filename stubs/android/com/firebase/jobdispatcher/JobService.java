/*
 * Stand-in for the job dispatcher library's JobService (the library is not served by any
 * registry). A Service that runs the job named by the starting Intent: onStartJob is called with
 * the job's parameters on the main thread; when it returns false (no work left running) or the
 * subclass calls jobFinished, the service stops itself. Stopping the service while a job still
 * runs calls onStopJob.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {

    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    private final Map<String, Integer> runningJobs = new HashMap<>();
    private final Map<String, JobParameters> runningParams = new HashMap<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_EXECUTE.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Job job = new Job(getClass().getName(), intent.getStringExtra(EXTRA_TAG));
        runningJobs.put(job.getTag(), startId);
        runningParams.put(job.getTag(), job);
        if (!onStartJob(job)) {
            finish(job.getTag());
        }
        return START_NOT_STICKY;
    }

    /** Called by the subclass when work it kept running after onStartJob is done. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        finish(job.getTag());
    }

    private void finish(String tag) {
        Integer startId = runningJobs.remove(tag);
        runningParams.remove(tag);
        if (startId != null) {
            stopSelf(startId);
        }
    }

    @Override
    public void onDestroy() {
        for (JobParameters job : runningParams.values()) {
            onStopJob(job);
        }
        runningJobs.clear();
        runningParams.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
