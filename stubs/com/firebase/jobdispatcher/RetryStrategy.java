// Stand-in for firebase-jobdispatcher's RetryStrategy (not served): a JobScheduler back-off.
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;

public class RetryStrategy {
    /** Exponential back-off from 30 s (the dispatcher's DEFAULT_EXPONENTIAL). */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(JobInfo.BACKOFF_POLICY_EXPONENTIAL, 30);

    final int policy;
    final int initialBackoffSeconds;

    public RetryStrategy(int policy, int initialBackoffSeconds) {
        this.policy = policy;
        this.initialBackoffSeconds = initialBackoffSeconds;
    }
}
