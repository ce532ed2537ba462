/*
 * Drives one of three per-frame animations, chosen by the mode given at construction: mode 0
 * scales and fades the Folder itself, mode 1 grows and fades its two center blur drawables, and
 * any other mode passes the progress to a PreviewItemManager. The owner is held as Object and cast
 * per mode, so it must be a Folder for modes 0 and 1 and a PreviewItemManager otherwise.
 */
package launcher.note10.launcher.folder;

import android.animation.ValueAnimator;

import launcher.note10.launcher.interpolator.BezierInterpolator;

final class Folder$10 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    final Object owner;

    public Folder$10(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                // Scale the folder up from 0.9 while fading it in
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                Folder folder = (Folder) owner;
                float interpolation = ((BezierInterpolator) Folder.getBezierInterpolator(folder)).getInterpolation(floatValue);
                float f = 1.0f - interpolation;
                // Scale blends from 0.9 to 1 by the eased value t: t=0 gives 0.9, t=0.5 gives
                // 0.95, t=1 gives 1; alpha uses the raw animated value, not t.
                float f2 = (f * 0.9f) + interpolation;
                folder.setScaleX(f2);
                folder.setScaleY(f2);
                folder.setAlpha(floatValue);
                return;
            }
            case 1: {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                Folder folder = (Folder) owner;
                // Both drawables use the raw value for alpha and scale alike, so at 0.5 each is
                // half size and half opaque.
                Folder.getCenterHorizontalBlurDrawable(folder).setAlpha(floatValue);
                Folder.getCenterHorizontalBlurDrawable(folder).setScaleX(floatValue);
                Folder.getCenterHorizontalBlurDrawable(folder).setScaleY(floatValue);
                Folder.getCenterVerticalBlurDrawable(folder).setAlpha(floatValue);
                Folder.getCenterVerticalBlurDrawable(folder).setScaleX(floatValue);
                Folder.getCenterVerticalBlurDrawable(folder).setScaleY(floatValue);
                return;
            }
            default: {
                PreviewItemManager manager = (PreviewItemManager) owner;
                PreviewItemManager.setAnimationProgress(manager, (Float) valueAnimator.getAnimatedValue());
                manager.onParamsChanged();
                return;
            }
        }
    }
}
