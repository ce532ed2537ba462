package launcher.note10.launcher.wallpaperchange;

import launcher.note10.launcher.Launcher;

/**
 * The one-tap wallpaper widget's watchdog, run 10 s after a tap: a change still loading then is
 * given up (as the wallpaper panel's own watchdog does), which stops the widget's spinner.
 */
final class WallpaperChangeTimeout implements Runnable {
    public final int kind;
    public final WallpaperChangeWidget widget;

    public WallpaperChangeTimeout(WallpaperChangeWidget widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (WallpaperChangeWidget.isAnimate(widget) && !Launcher.hasChangedWallpaper) {
            widget.mLauncher.cancelLoadAndChangeWallpaper();
        }
    }
}
