/*
 * Adds to the controller the lifecycle owner and wallpaper view model that the fragment passes in.
 * The activity is handed on as the controller's context.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/** The icon pack section as IconCustomizationFragment builds it. */
public final class IconPackSection extends IconPackSectionController {
    public final LifecycleOwner lifecycleOwner;
    public final WallpaperViewModel wallpaperViewModel;

    public IconPackSection(FragmentActivity activity, LifecycleOwner lifecycleOwner, WallpaperViewModel wallpaperViewModel,
            WallpaperCatalog wallpaperCatalog) {
        super(activity, wallpaperCatalog);
        this.lifecycleOwner = lifecycleOwner;
        this.wallpaperViewModel = wallpaperViewModel;
    }
}
