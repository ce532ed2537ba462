/*
 * Holds one shared DefaultInterpolator, created when the class is first loaded.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {
    public static final DefaultInterpolator DEFAULT_INTERPOLATOR;

    static {
        new LinearInterpolator();
        DEFAULT_INTERPOLATOR = new DefaultInterpolator();
        new DecelerateInterpolator();
    }
}
