// Stand-in for firebase-jobdispatcher's Lifetime (not served): how long a scheduled job is kept.
package com.firebase.jobdispatcher;

public final class Lifetime {
    /** Until the next reboot. */
    public static final int UNTIL_NEXT_BOOT = 1;
    /** Kept across reboots. */
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
