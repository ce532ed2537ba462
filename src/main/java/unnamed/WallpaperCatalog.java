package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * The recommended wallpapers of the customization picker: the built-in ones (online addresses
 * and their thumbnails, filled at start by ConfigInitializer) and the ones the picked colour
 * options name (wallpaperUris). A wallpaper picked there waits (pendingWallpaper) until the icon
 * settings are applied, which then asks where to set it.
 */
public class WallpaperCatalog implements SectionController {
    public static final ArrayList<String> onlineUrls = new ArrayList<>();
    public static final ArrayList<Integer> internalThumbnailIds = new ArrayList<>();
    public static final ArrayList<Uri> wallpaperUris = new ArrayList<>();
    public final Activity activity;
    public final LifecycleOwner lifecycleOwner;
    public final ProviderViewModel providerViewModel;
    public final WallpaperViewModel wallpaperViewModel;
    public final Object offsetListener;
    public Object currentWallpaper;
    public Object pendingWallpaper;

    public WallpaperCatalog(Activity activity, LifecycleOwner lifecycleOwner, ProviderViewModel providerViewModel,
                            WallpaperViewModel wallpaperViewModel, Object offsetListener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.providerViewModel = providerViewModel;
        this.wallpaperViewModel = wallpaperViewModel;
        this.offsetListener = offsetListener;
        if (wallpaperUris.isEmpty()) {
            for (String url : onlineUrls) {
                wallpaperUris.add(Uri.parse(url));
            }
        }
    }

    /** A section of the picker's list: its own view waits for the wallpapers area, none shows yet. */
    @Override
    public com.android.wallpaper.picker.SectionView createSectionView(android.content.Context context) {
        return null;
    }

    /** Picks wallpaper; it is set together with the icon settings. */
    public void setWallpaper(Object wallpaper) {
        pendingWallpaper = wallpaper;
    }
}
