// Stand-in for firebase-jobdispatcher's RetryStrategy (not served): a JobScheduler back-off.
package unnamed;

import android.app.job.JobInfo;

public class RetryPolicy {
    /** Exponential back-off from 30 s (the dispatcher's DEFAULT_EXPONENTIAL). */
    public static final RetryPolicy DEFAULT_POLICY = new RetryPolicy(JobInfo.BACKOFF_POLICY_EXPONENTIAL, 30);

    final int policy;
    final int initialBackoffSeconds;

    public RetryPolicy(int policy, int initialBackoffSeconds) {
        this.policy = policy;
        this.initialBackoffSeconds = initialBackoffSeconds;
    }
}
