/*
 * Stand-in for the job dispatcher library's JobParameters (the library is not served by any
 * registry). What a JobService is told about the job it runs.
 */
package com.firebase.jobdispatcher;

public interface JobParameters {

    /** Class name of the JobService that runs the job. */
    String getService();

    String getTag();
}
