package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The customization picker's wallpaper, watched as live data: null until the picker knows it.
 * unset marks the fields built with their defaults (all, for a fresh state).
 */
public final class WallpaperState extends MutableLiveData<Object> {
    public final int unset;

    public WallpaperState(int unset) {
        this.unset = unset;
    }
}
