package launcher.note10.launcher.liveEffect;

import android.graphics.PointF;

/**
 * A cubic Bezier path through two control points, evaluated between a start and an end point.
 * The returned point is reused by every call.
 */
public final class BezierInterpolator {
    private final PointF mControl1 = new PointF();
    private final PointF mControl2 = new PointF();
    private final PointF mPoint = new PointF();

    public BezierInterpolator(PointF control1, PointF control2) {
        resetControlPoint(control1, control2);
    }

    public void resetControlPoint(PointF control1, PointF control2) {
        mControl1.set(control1);
        mControl2.set(control2);
    }

    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1.0f - t;
        float a = u * u * u;
        float b = 3.0f * u * u * t;
        float c = 3.0f * u * t * t;
        float d = t * t * t;
        mPoint.set(a * start.x + b * mControl1.x + c * mControl2.x + d * end.x,
                a * start.y + b * mControl1.y + c * mControl2.y + d * end.y);
        return mPoint;
    }
}
