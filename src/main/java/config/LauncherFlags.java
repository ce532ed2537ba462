package config;

/**
 * Build flags of the launcher. disablePagerNestedScroll: a ViewPager2 inside a scrolling list
 * does not hand its scrolls on to the list.
 */
public final class LauncherFlags {
    public static boolean disablePagerNestedScroll = true;

    private LauncherFlags() {
    }
}
