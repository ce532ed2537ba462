package unnamed;

import android.view.animation.OvershootInterpolator;

/**
 * How a FloatingActionMenu's icon turns as the menu opens: from startValue to endValue degrees,
 * overshooting; rotationHolder holds its animator (ControllerAdapter kind 18).
 */
public final class FloatingMenuParams {
    public final Holder rotationHolder = new Holder(new ControllerAdapter(18));
    public final float startValue = 0f;
    public final float endValue = 135f;
    public final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

    public static final class Holder {
        public final Object target;

        Holder(Object target) {
            this.target = target;
        }
    }
}
