package analytics;

/**
 * Start of the usage analytics before a store screen opens. The analytics service is replaced by
 * the MobclickAgent stand-in, which sends nothing, so there is nothing to set up.
 */
public final class AnalyticsInit {
    private AnalyticsInit() {
    }

    public static void init() {
    }
}
