/*
 * Per-frame update for the change between a folder icon and its open Folder, plus a drawable fade.
 * In modes 0 and 1 the Folder blends from its stored start scale and translation to scale 1 and no
 * offset, while the icon copy view goes the other way, from identity toward the stored icon scale
 * and translation, and fades out; the two modes differ only in interpolator and alpha curves. Any
 * other mode treats the owner as a Drawable and maps the progress to its alpha.
 */
package launcher.note10.launcher.folder;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import launcher.note10.launcher.interpolator.BezierInterpolator;

final class Folder$27 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    final Object owner;

    public Folder$27(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The folder is fully opaque once the raw value reaches 0.2, since 5 × 0.2 = 1.
                float min = Math.min(5.0f * floatValue, 1.0f);
                Folder folder = (Folder) owner;
                float interpolation = ((BezierInterpolator) Folder.getBezierInterpolator(folder)).getInterpolation(floatValue);
                float f = 1.0f - interpolation;
                // With eased t = 0.4 and a start scale of 0.5, the folder scale is 0.5 × 0.6 + 0.4
                // = 0.7; a start translation of 100 becomes 60.
                float f1 = Folder.getStartScaleX(folder) * f + interpolation;
                float f2 = Folder.getStartScaleY(folder) * f + interpolation;
                float f3 = Folder.getStartTranslationX(folder) * f;
                float f4 = Folder.getStartTranslationY(folder) * f;
                folder.setScaleX(f1);
                folder.setScaleY(f2);
                folder.setTranslationX(f3);
                folder.setTranslationY(f4);
                folder.setAlpha(min);
                // The icon copy does the reverse: with icon scale 2 and t = 0.4, its scale is 2 ×
                // 0.4 + 0.6 = 1.4.
                float f5 = Folder.getIconScaleX(folder) * interpolation + f;
                float f6 = Folder.getIconScaleY(folder) * interpolation + f;
                float f7 = Folder.getIconTranslationX(folder) * interpolation;
                float f8 = Folder.getIconTranslationY(folder) * interpolation;
                Folder.getIconCopyView(folder).setScaleX(f5);
                Folder.getIconCopyView(folder).setScaleY(f6);
                Folder.getIconCopyView(folder).setTranslationX(f7);
                Folder.getIconCopyView(folder).setTranslationY(f8);
                // The icon copy is fully transparent once the eased value reaches one third.
                float f9 = 1.0f - Math.min(interpolation * 3.0f, 1.0f);
                Folder.getIconCopyView(folder).setAlpha(f9);
                return;
            }
            case 1: {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Here the icon copy fades out by raw value 0.5, while the folder's alpha follows
                // the raw value directly.
                float min = Math.min(2.0f * floatValue, 1.0f);
                Folder folder = (Folder) owner;
                float interpolation = Folder.getFolderInterpolator(folder).getInterpolation(floatValue);
                float f = 1.0f - interpolation;
                float f1 = Folder.getStartScaleX(folder) * f + interpolation;
                float f2 = Folder.getStartScaleY(folder) * f + interpolation;
                float f3 = Folder.getStartTranslationX(folder) * f;
                float f4 = Folder.getStartTranslationY(folder) * f;
                folder.setScaleX(f1);
                folder.setScaleY(f2);
                folder.setTranslationX(f3);
                folder.setTranslationY(f4);
                folder.setAlpha(floatValue);
                float f5 = Folder.getIconScaleX(folder) * interpolation + f;
                float f6 = Folder.getIconScaleY(folder) * interpolation + f;
                float f7 = Folder.getIconTranslationX(folder) * interpolation;
                float f8 = Folder.getIconTranslationY(folder) * interpolation;
                Folder.getIconCopyView(folder).setScaleX(f5);
                Folder.getIconCopyView(folder).setScaleY(f6);
                Folder.getIconCopyView(folder).setTranslationX(f7);
                Folder.getIconCopyView(folder).setTranslationY(f8);
                Folder.getIconCopyView(folder).setAlpha(1.0f - min);
                return;
            }
            default: {
                Drawable drawable = (Drawable) owner;
                // A null drawable is skipped; otherwise progress 0 to 1 maps to alpha 0 to 255,
                // truncated, so 0.5 gives 127.
                if (drawable != null) {
                    drawable.setAlpha((int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f));
                }
                return;
            }
        }
    }
}
