/*
 * An activity that owns two option lists and the INITIAL_POSITION value that the color adapters
 * read through static access. Its wallpaper color hooks only take and release a class lock.
 */
package launcher.note10.launcher.theme;

import com.welrovan.theme.store.ThemeApplyActivity;

import java.util.Optional;

import java.util.ArrayList;

import wallpapercolor.WallpaperColorLock;

public class NewThemeApplyActivity extends ThemeApplyActivity {
    /**
     * Always 0, set in the static block.
     */
    public static final int INITIAL_POSITION;

    private final ArrayList mWallpaperColorOptions = new ArrayList();
    private final ArrayList mPresetColorOptions = new ArrayList();

    static {
        INITIAL_POSITION = 0;
    }

    /**
     * Returns the activity's own list, not a copy, so adapters see any later changes to it.
     */
    public static ArrayList getPresetColorOptions(NewThemeApplyActivity activity) {
        return activity.mPresetColorOptions;
    }

    public static ArrayList getWallpaperColorOptions(NewThemeApplyActivity activity) {
        return activity.mWallpaperColorOptions;
    }

    // Wallpaper color theming is disabled; only the lock is taken.
    @Override
    public final void applyWallpaperColorTheme() {
        synchronized (WallpaperColorLock.class) {
        }
    }

    @Override
    public final void initWallpaperColorFragment() {
        // Like applyWallpaperColorTheme, this waits if another thread holds the WallpaperColorLock
        // class monitor, then returns.
        synchronized (WallpaperColorLock.class) {
        }
    }

    @Override
    public final void initWallpaperColorUI() {
        synchronized (WallpaperColorLock.class) {
        }
    }

    public NewThemeApplyActivity() {
        Optional.empty();
        Optional.empty();
        Optional.empty();
        new NewThemeApplyActivity$ColorSectionAdapter(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
