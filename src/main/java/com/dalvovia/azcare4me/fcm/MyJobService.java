/*
 * Runs the jobs scheduled from MyFirebaseMessagingService; returning false from onStartJob tells
 * the dispatcher that no work is still running, and returning false from onStopJob asks for no
 * retry.
 */
package com.dalvovia.azcare4me.fcm;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    private static final String TAG = "TestCall";

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
