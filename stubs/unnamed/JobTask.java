// Stand-in for firebase-jobdispatcher's Job and Job.Builder (not served).
package unnamed;

import android.app.Service;

public class JobTask {
    /** Lifetime: until the next reboot. */
    public static final int UNTIL_NEXT_BOOT = 1;
    /** Lifetime: kept across reboots. */
    public static final int FOREVER = 2;

    final Class<? extends Service> service;
    final String tag;
    final boolean recurring;
    final boolean replaceCurrent;
    final int lifetime;
    final JobTrigger trigger;
    final RetryPolicy retryPolicy;

    JobTask(Builder b) {
        service = b.service;
        tag = b.tag;
        recurring = b.recurring;
        replaceCurrent = b.replaceCurrent;
        lifetime = b.lifetime;
        trigger = b.trigger;
        retryPolicy = b.retryPolicy;
    }

    public static class Builder {
        Class<? extends Service> service;
        String tag;
        boolean recurring;
        boolean replaceCurrent;
        int lifetime = UNTIL_NEXT_BOOT;
        JobTrigger trigger = JobTrigger.executionWindow(0, 30);
        RetryPolicy retryPolicy = RetryPolicy.DEFAULT_POLICY;

        public Builder setService(Class<? extends Service> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public JobTask build() {
            return new JobTask(this);
        }
    }
}
