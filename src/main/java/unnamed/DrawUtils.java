/*
 * Static drawing helpers. Scratch objects (PathMeasure, Path, float array) are fetched from the
 * static pool fields instead of being built inside each call. Display density is read once and
 * cached. The layer-saving wrapper picks the Canvas overload by SDK level. saveLayerCompat and
 * every exit of trimPath end with CacheHolder.decrementRefCount.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public abstract class DrawUtils {

    public static final PathMeasureThreadLocal measurePool = new PathMeasureThreadLocal(5);
    public static final ThreadLocalPool pathPool = new ThreadLocalPool(5);
    public static final PathMeasureThreadLocal segmentPathPool = new PathMeasureThreadLocal(6);
    public static final ThreadLocalPool pointPool = new ThreadLocalPool(6);

    public static final float HALF_SQRT2 = (float) (Math.sqrt(2) / 2);
    /**
     * -1 marks "not yet read". getDensity fills it on first call from the system display metrics,
     * and later calls reuse that value even if the display configuration changes.
     */
    public static float cachedDensity = -1;

    public static float getDensity() {
        if (cachedDensity == -1) {
            cachedDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return cachedDensity;
    }

    /**
     * Maps the origin and the point (√2/2, √2/2), which lies at distance 1 from it, then returns
     * the distance between the mapped points; translation cancels out. Example: a uniform scale of
     * 3 gives 3, while scales (2, 4) give hypot(1.41, 2.83) ≈ 3.16, the stretch along the
     * diagonal. The pooled array must hold at least four floats.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = (float[]) pointPool.get();
        points[0] = 0f;
        points[1] = 0f;
        points[3] = HALF_SQRT2;
        points[2] = HALF_SQRT2;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static void saveLayerCompat(Canvas canvas, RectF rect, Paint paint, int saveFlags) {
        // Below API 23 the overload that takes flags is used. From API 23 on the flagless overload
        // is called, so saveFlags has no effect there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            canvas.saveLayer(rect, paint, saveFlags);
        } else {
            canvas.saveLayer(rect, paint);
        }
        CacheHolder.decrementRefCount();
    }

    /**
     * Keeps only the part of path between fractions start and end of its length, shifted by the
     * fraction offset and wrapping around the path's ends. The caller's path is overwritten in
     * place.
     */
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) measurePool.get();
        Path trimmed = (Path) pathPool.get();
        Path wrapped = (Path) segmentPathPool.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Three cases leave the path unchanged: start 1 with end 0, a path shorter than one unit,
        // or a span within 0.01 of the full length.
        if (start == 1.0f && end == 0.0f) {
            CacheHolder.decrementRefCount();
        } else if (length < 1.0f || Math.abs((end - start) - 1.0f) < 0.01d) {
            CacheHolder.decrementRefCount();
        } else {
            float startLength = start * length;
            float endLength = end * length;
            // Ordering the bounds makes a reversed start/end trim the same span. Both bounds are
            // then shifted by the offset.
            float min = Math.min(startLength, endLength);
            float max = Math.max(startLength, endLength);
            float offsetLength = offset * length;
            float newStart = min + offsetLength;
            float newEnd = max + offsetLength;
            // Bring the shifted bounds back into the path's length range
            if (newStart >= length && newEnd >= length) {
                newStart = MiscUtils.floorMod(newStart, length);
                newEnd = MiscUtils.floorMod(newEnd, length);
            }
            if (newStart < 0) {
                newStart = MiscUtils.floorMod(newStart, length);
            }
            if (newEnd < 0.0f) {
                newEnd = MiscUtils.floorMod(newEnd, length);
            }
            // Equal bounds after wrapping mean an empty span, so the path is cleared instead of
            // trimmed.
            if (newStart == newEnd) {
                path.reset();
                CacheHolder.decrementRefCount();
                return;
            }
            // If start lands after end, start moves back one length so the span crosses the path's
            // origin. Example: with length 100, start 80 and end 20 become -20 and 20.
            if (newStart >= newEnd) {
                newStart -= length;
            }
            trimmed.reset();
            // PathMeasure.getSegment clamps its bounds to [0, length], so any out-of-range part is
            // drawn by the extra segment below. Example: length 100, start 0.5, end 0.9, offset
            // 0.3 gives 80..120; this call draws 80..100 and the wrap branch adds 0..20.
            pathMeasure.getSegment(newStart, newEnd, trimmed, true);
            // The segment wraps past the path's end or start, so add the remaining part
            if (newEnd > length) {
                wrapped.reset();
                pathMeasure.getSegment(0.0f, newEnd % length, wrapped, true);
                trimmed.addPath(wrapped);
            } else if (newStart < 0.0f) {
                wrapped.reset();
                // For a negative start such as -20 on length 100, this adds 80..100 to the 0..20
                // already drawn.
                pathMeasure.getSegment(newStart + length, length, wrapped, true);
                trimmed.addPath(wrapped);
            }
            // Copies the trimmed result into the caller's path.
            path.set(trimmed);
            CacheHolder.decrementRefCount();
        }
    }

    /**
     * Does nothing for null. A RuntimeException from close is rethrown, and any checked exception
     * is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }
}
