package launcher.note10.launcher;

import android.view.View;

import androidx.palette.graphics.Palette;

import launcher.note10.launcher.slidingmenu.BaseActivity;

/**
 * The launcher activity's base: its look follows the wallpaper. Over a very light wallpaper the
 * status bar icons turn dark (light mode); over any other they stay light (dark mode).
 */
public abstract class BaseDraggingActivity extends BaseActivity {
    /** The palette of the current wallpaper, null until one is known. */
    public Palette mWallpaperPalette;

    public void changeToLightMode() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void changeToDarkMode() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Keeps the wallpaper's palette; null when it could not be read. */
    public void changeTheme(Palette palette) {
        mWallpaperPalette = palette;
    }
}
