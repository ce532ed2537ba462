package unnamed;

import android.animation.ValueAnimator;

import launcher.note10.launcher.wallpaperchange.WallpaperChangeWidget;
import launcher.note10.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

/**
 * Turns a spinner by its animator's value while a wallpaper loads: kind 1 the wallpaper panel's
 * Next icon, any other kind the one-tap wallpaper widget's ring.
 */
public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public RotationUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1:
                ((WallpaperChangeFragment) target).mNextImage.setRotation((Float) animation.getAnimatedValue());
                return;
            default:
                WallpaperChangeWidget.applyRotation((WallpaperChangeWidget) target, animation);
                return;
        }
    }
}
