package launcher.note10.launcher;

import android.animation.ValueAnimator;

/** Factory for the animators that the launcher's views run. */
public final class LauncherAnimUtils {
    private LauncherAnimUtils() {
    }

    public static ValueAnimator ofFloat(float... values) {
        return ValueAnimator.ofFloat(values);
    }
}
