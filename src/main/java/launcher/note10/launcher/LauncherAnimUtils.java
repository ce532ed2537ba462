/*
 * Static factory methods that hand back platform animators: one untargeted ValueAnimator over
 * float values, and one ObjectAnimator that drives a float Property of a View.
 */
package launcher.note10.launcher;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

/** Factory for the animators that the launcher's views run. */
public final class LauncherAnimUtils {
    /**
     * Only static methods are offered, so the class is never instantiated.
     */
    private LauncherAnimUtils() {
    }

    public static ValueAnimator ofFloat(float... values) {
        return ValueAnimator.ofFloat(values);
    }

    public static ObjectAnimator ofFloat(View target, Property<View, Float> property, float... values) {
        return ObjectAnimator.ofFloat(target, property, values);
    }
}
