// Stand-in for firebase-jobdispatcher's JobService (not served): runs on Android's JobScheduler.
package com.firebase.jobdispatcher;

/**
 * Unlike the library's JobService, which extends Service, this one extends the platform's
 * JobService.
 */
public abstract class JobService extends android.app.job.JobService {
    public abstract boolean onStartJob(JobParameters params);

    public abstract boolean onStopJob(JobParameters params);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(new JobParameters(params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(new JobParameters(params));
    }
}
