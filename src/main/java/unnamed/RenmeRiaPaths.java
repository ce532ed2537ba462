package unnamed;

/**
 * The folders of the DIY wallpapers (configs, stickers, pictures, crops), under the app's
 * ".ThemePlay/wallpaper/renmeRia/" folder; PathInitializationInitializer sets them at start-up.
 */
public final class RenmeRiaPaths {
    public static String basePath;
    public static String cfgPath;
    public static String stickerCfgPath;
    public static String dynamicPicPath;
    public static String jsonPath;
    public static String originalPath;
    public static String renmeRiaPath;
    public static String staticPath;
    public static String liveStickerZipPath;
    public static String liveStickerUnzipPath;
    public static String cropPath;
    /** Where the stickers picked in the DIY editor are downloaded (RenmeRiaClickHandler). */
    public static String downloadDir;

    /** The saved DIY wallpaper (the JSON that RenmeRiaEdit keeps) at path; none without a path. */
    public static java.io.File fromPath(String path) {
        return path == null ? null : new java.io.File(path);
    }
}
