package unnamed;

/** Told how a settings step ended: 1 when it completed. */
public interface AppSettings {
    void onResult(int result);

    /** The debug switches that the theme lists read; off in this build. */
    boolean enabled = false;
    boolean debugMode = false;
}
