/*
 * Stand-in for the job dispatcher library's Driver (the library is not served by any registry).
 * Whatever actually runs scheduled jobs.
 */
package com.firebase.jobdispatcher;

public interface Driver {

    /** Hands the job on to be run; returns FirebaseJobDispatcher.SCHEDULE_RESULT_*. */
    int schedule(Job job);
}
