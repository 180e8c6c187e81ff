// Stand-in for firebase-jobdispatcher's Trigger (not served): a run window in seconds.
package unnamed;

public class JobTrigger {
    final int windowStart;
    final int windowEnd;

    private JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        return new JobTrigger(windowStart, windowEnd);
    }
}
