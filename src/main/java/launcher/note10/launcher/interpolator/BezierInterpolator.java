package launcher.note10.launcher.interpolator;

import android.view.animation.Interpolator;

/**
 * A cubic Bezier timing curve from (0, 0) to (1, 1) with the control points (x1, y1) and
 * (x2, y2), as CSS timing functions define it.
 */
public class BezierInterpolator implements Interpolator {
    private final float mX1;
    private final float mY1;
    private final float mX2;
    private final float mY2;

    public BezierInterpolator(float x1, float y1, float x2, float y2) {
        mX1 = x1;
        mY1 = y1;
        mX2 = x2;
        mY2 = y2;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float x) {
        if (x <= 0f || x >= 1f) {
            return x <= 0f ? 0f : 1f;
        }
        // x(t) rises with t, so t is found by halving the interval.
        float lo = 0f;
        float hi = 1f;
        float t = x;
        for (int i = 0; i < 24; i++) {
            t = (lo + hi) / 2f;
            if (bezier(t, mX1, mX2) < x) {
                lo = t;
            } else {
                hi = t;
            }
        }
        return bezier(t, mY1, mY2);
    }
}
