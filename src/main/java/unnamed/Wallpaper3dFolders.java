package unnamed;

/**
 * Folder names under the app's external files folder: configDirName holds the downloaded 3D
 * wallpapers, which the 3D store's own list (wallpaperFolder) shows.
 */
public final class Wallpaper3dFolders {
    private Wallpaper3dFolders() {
    }

    public static final String configDirName = "wallpaper_3d";
    public static final String wallpaperFolder = configDirName;
}
