// Stand-in for firebase-jobdispatcher's GooglePlayDriver (not served): Android's JobScheduler.
package com.firebase.jobdispatcher;

import android.app.job.JobScheduler;
import android.content.Context;

/**
 * Unlike the library's driver, which schedules through Google Play services, this one uses only
 * JobScheduler.
 */
public class GooglePlayDriver {
    final Context context;
    final JobScheduler scheduler;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
        scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
