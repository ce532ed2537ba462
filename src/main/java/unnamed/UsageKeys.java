package unnamed;

/**
 * Keys of the "unlock_preferences" file: the start of the day that was counted, then the number
 * of unlocks on that day.
 */
public final class UsageKeys {
    private static final String[] KEYS = {"unlock_day", "unlock_count"};

    private UsageKeys() {
    }

    public static String[] getKeys() {
        return KEYS;
    }
}
