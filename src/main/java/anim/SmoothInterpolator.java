package anim;

import android.view.animation.Interpolator;

/** Starts fast and settles slowly: a quintic ease-out. */
public class SmoothInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        float u = t - 1f;
        return u * u * u * u * u + 1f;
    }
}
