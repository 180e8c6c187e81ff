// Stand-in for firebase-jobdispatcher's JobParameters (not served): wraps the platform's.
package com.firebase.jobdispatcher;

public class JobParameters {
    public final android.app.job.JobParameters params;

    public JobParameters(android.app.job.JobParameters params) {
        this.params = params;
    }
}
