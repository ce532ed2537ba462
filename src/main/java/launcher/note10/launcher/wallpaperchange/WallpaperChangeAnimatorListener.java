/*
 * Drives the end of each stage of the widget's wallpaper-change animation, chosen by mode. Mode 0
 * asks the launcher to load and apply a new wallpaper as the animation starts. Any other mode
 * shows the static icon at start, and only mode 1 acts at the end.
 */
package launcher.note10.launcher.wallpaperchange;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class WallpaperChangeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    final WallpaperChangeWidget widget;

    public WallpaperChangeAnimatorListener(WallpaperChangeWidget widget,
                                                int mode) {
        this.mode = mode;
        this.widget = widget;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationStart(animator);
                widget.mLauncher.startLoadAndChangeWallpaper();
                break;
            default:
                super.onAnimationStart(animator);
                WallpaperChangeWidget.getIconView(widget).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {

            // Ending here lets onClick accept clicks again, because it ignores every click while
            // hasClickAndRunning is set. Hiding the overlay undoes the visibility the intro set
            // gave it.
            case 1:
                super.onAnimationEnd(animator);
                WallpaperChangeWidget.resetClickAndRunning(widget);
                WallpaperChangeWidget.getIconAnimaView(widget).setVisibility(View.INVISIBLE);
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
}
