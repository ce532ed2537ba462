package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

/** A per-thread PathMeasure (kind 5) or Path (any other kind), reused between calls. */
public class PathMeasureThreadLocal extends ThreadLocal {
    public final int kind;

    public PathMeasureThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 5 ? new PathMeasure() : new Path();
    }
}
