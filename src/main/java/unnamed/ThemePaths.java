package unnamed;

/** Where the theme store keeps the unzipped themes. */
public final class ThemePaths {
    public static String themeDir = FileDeleter.themeDir;

    private ThemePaths() {
    }
}
