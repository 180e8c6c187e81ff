/*
 * A Firebase JobDispatcher job that starts AppCheckServices when locking is available and that
 * service is not already running. Returning false from both callbacks marks the work as finished
 * at once and asks for no retry when the job is stopped.
 */
package com.app.resource.fingerprint.service;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import unnamed.AppStatus;
import unnamed.Logger;

public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger.debug("onStartJobH: ");
        if (!AppStatus.isLockUnavailable() && !AppCheckServices.isAppCheckRunning(this)) {
            AppCheckServices.startService(getApplicationContext());
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
