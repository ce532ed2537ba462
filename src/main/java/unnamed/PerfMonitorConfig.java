package unnamed;

/** The performance monitor's settings, made once; the launcher touches INSTANCE to set them up at start. */
public final class PerfMonitorConfig {
    public static final PerfMonitorConfig INSTANCE = new PerfMonitorConfig();

    private PerfMonitorConfig() {
    }
}
