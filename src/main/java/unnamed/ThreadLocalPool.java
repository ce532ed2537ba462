/*
 * Keeps one reusable graphics object per thread, with the object's type set by kind. initialValue
 * creates it: 0 double[3], 1 TempHolder, 2 Canvas, 3 Paint, 4 Rect, 5 Path, and any other kind
 * float[4]. get returns the thread's copy, first resetting a Paint or giving a Canvas a new draw
 * filter. getCanvas, getPaint and getRect cast super.get() directly, so each must be called only
 * on an instance of the matching kind.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;

public final class ThreadLocalPool extends ThreadLocal {
    public final int kind;

    public ThreadLocalPool(int kind) {
        super();
        this.kind = kind;
    }

    public Canvas getCanvas() {
        Canvas get = (Canvas) super.get();
        // Clears no flags and sets flag bits 3 (anti-alias | filter-bitmap), so every draw on this
        // canvas is smoothed; a new filter is created on each call.
        get.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        return get;
    }

    public Paint getPaint() {
        Paint paint = (Paint) super.get();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // -1 is 0xFFFFFFFF, which is opaque white.
        paint.setColor(-1);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(null);
        return paint;
    }

    /**
     * Resets the rect to (0, 0, width, height); plain get() for kind 4 returns it without
     * resetting.
     */
    public Rect getRect(int width, int height) {
        Rect rect = (Rect) super.get();
        rect.set(0, 0, width, height);
        return rect;
    }

    @Override
    public Object get() {
        int kind = this.kind;
        if (kind == 3) {
            return getPaint();
        }
        if (kind == 4) {
            return (Rect) super.get();
        }
        if (kind != 2) {
            return super.get();
        }
        return getCanvas();
    }

    @Override
    public final Object initialValue() {
        int kind = this.kind;
        if (kind != 3) {
            if (kind != 4) {
                if (kind != 2) {
                    if (kind != 5) {
                        if (kind != 0) {
                            if (kind != 1) {
                                return new float[4];
                            }
                            return new TempHolder();
                        }
                        return new double[3];
                    }
                    return new Path();
                }
                return new Canvas();
            }
            return new Rect();
        }
        return new Paint();
    }
}
