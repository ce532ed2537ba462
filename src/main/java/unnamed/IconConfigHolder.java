package unnamed;

/** The icon colour adapter config applied last (IconConfig.applyAdapterConfig). */
public final class IconConfigHolder {
    public static IconConfig iconConfig;

    private IconConfigHolder() {
    }
}
