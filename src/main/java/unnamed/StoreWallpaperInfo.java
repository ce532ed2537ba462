package unnamed;

/** A picture of the store's wallpaper grid: where it is online and where it is kept. */
public class StoreWallpaperInfo {
    public String name;
    public String imageUrl;
    public String localPath;
}
