package unnamed;

/** One app's time in the foreground on the day that UsageRepository loaded. */
public final class UsageRecord {
    /** The app's label, or its package name when the app is not installed. */
    public String appId;
    public String packageName;
    public Long usageTime;
}
