package com.dalvovia.azcare4me.appointment;

import com.birbit.android.jobqueue.JobManager;
import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.MyApplication;

import java.util.concurrent.FutureTask;

/**
 * Test step shared by the appointment and push tests: the end of a test waits for the app's jobs
 * still queued or running (a job's request is delivered through the main looper), so that none
 * is left when the test's JobManager is stopped.
 */
public final class AppJobs {

    private AppJobs() {
    }

    /** The queue must stay empty this long: a job the main thread adds reaches it a little later. */
    private static final long QUIET_MS = 500;

    public static void waitForAll() {
        JobManager jobs = MyApplication.getInstance().getJobManager();
        long[] emptySince = {0};
        MainLooperWait.until("the app's jobs", AppTestBase.TIMEOUT_MS, () -> {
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
}
