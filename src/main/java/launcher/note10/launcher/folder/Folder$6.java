/*
 * Per-frame animation for a Folder that scales it from 0.9 to 1 and slides it from the given
 * offset to zero by the eased value, while fading it in by the raw value.
 */
package launcher.note10.launcher.folder;

import android.animation.ValueAnimator;

import launcher.note10.launcher.interpolator.BezierInterpolator;

final class Folder$6 implements ValueAnimator.AnimatorUpdateListener {
    final Folder owner;
    final float transX;
    final float transY;

    public Folder$6(Folder folder, float transX, float transY) {
        this.owner = folder;
        this.transX = transX;
        this.transY = transY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        Folder folder = owner;
        float interpolation = ((BezierInterpolator) Folder.getBezierInterpolator(folder)).getInterpolation(floatValue);
        float f = 1.0f - interpolation;
        float f2 = (0.9f * f) + interpolation;
        // E.g. transX 40 and eased t = 0.25 give a translation of 30 and a scale of 0.925.
        float f3 = transX * f;
        float f4 = f * transY;
        folder.setTranslationX(f3);
        folder.setTranslationY(f4);
        folder.setScaleX(f2);
        folder.setScaleY(f2);
        folder.setAlpha(floatValue);
    }
}
