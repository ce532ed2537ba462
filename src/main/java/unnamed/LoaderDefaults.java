package unnamed;

/** The shared image loader's default config. */
public final class LoaderDefaults {
    public static final LoaderConfig config = new LoaderConfig();

    private LoaderDefaults() {
    }
}
