package unnamed;

/** Records an app unlocked in the lock overlay, in LockStateHelper's unlock record. */
public final class UnlockedApps {
    private UnlockedApps() {
    }

    public static void add(String packageName) {
        if (packageName != null && !packageName.isEmpty()) {
            LockStateHelper.markUnlocked(packageName);
        }
    }
}
