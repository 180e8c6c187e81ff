package unnamed;

/** Build switches. This build is the free one: the promotion menu hides the drawer's ad row. */
public final class AppFlags {
    private AppFlags() {
    }

    public static final boolean proVersion = false;
}
