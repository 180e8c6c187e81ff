package unnamed;

/**
 * The lock service's view of which apps are unlocked; the marks themselves are kept by
 * LockStateHelper, the one unlock record.
 */
public final class UnlockTracker {
    private UnlockTracker() {
    }

    /**
     * Asked for the app in front only: an unlocked app seen in front has its mark renewed, so the
     * auto-lock timeout counts from the moment it was left.
     */
    public static boolean isUnlocked(String packageName) {
        if (LockStateHelper.isUnlocked(packageName)) {
            LockStateHelper.markUnlocked(packageName);
            return true;
        }
        return false;
    }

    public static void clear(String packageName) {
        LockStateHelper.clear(packageName);
    }

    public static void clearAll() {
        LockStateHelper.resetLockState();
    }

    public static void setUnlocked(boolean unlocked) {
        AppSettings.getInstance(AppContext.get()).setUnlocked(unlocked);
    }
}
