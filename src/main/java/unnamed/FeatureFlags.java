package unnamed;

/** Build switches of the launcher. */
public final class FeatureFlags {
    /** Extra icon features that this build leaves off. */
    public static boolean enabled = false;

    private FeatureFlags() {
    }
}
