// Stand-in for firebase-jobdispatcher's Job and Job.Builder (not served).
package com.firebase.jobdispatcher;

import android.app.Service;

public class Job {
    final Class<? extends Service> service;
    final String tag;
    final boolean recurring;
    final boolean replaceCurrent;
    final int lifetime;
    final Trigger trigger;
    final RetryStrategy retryStrategy;

    Job(Builder b) {
        service = b.service;
        tag = b.tag;
        recurring = b.recurring;
        replaceCurrent = b.replaceCurrent;
        lifetime = b.lifetime;
        trigger = b.trigger;
        retryStrategy = b.retryStrategy;
    }

    public static class Builder {
        Class<? extends Service> service;
        String tag;
        boolean recurring;
        boolean replaceCurrent;
        int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        Trigger trigger = Trigger.executionWindow(0, 30);
        RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;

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

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        /**
         * Nothing is checked here, so a job without a service or tag still builds. The library's
         * builder instead throws a validation exception.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
