package unnamed;

import java.util.ArrayList;

/**
 * One wallpaper of the 3D parallax store, as its config list describes it. It travels to the
 * preview screen as the "WallpaperBean" extra.
 */
public class WallpaperBean extends WallpaperItem {
    public String name;
    public String url;
    public String previewUrl;
    /** The layer pictures of a built-in wallpaper (type 1001), back to front. */
    public ArrayList<String> urls = new ArrayList<>();
    public ArrayList<String> tabs = new ArrayList<>();
}
