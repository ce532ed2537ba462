package config;

/**
 * Stand-in for the ad exchange SDK's settings ("daxmob"), which is not built into this app: it has
 * no app key or placement, so DaxWorker asks for no bid.
 */
public final class AppConfig {
    public static String appKey = "";
    public static String placementId = "";
    public static String appName = "";
    public static String clientName = "";
    public static int clientVersion;

    private AppConfig() {
    }
}
