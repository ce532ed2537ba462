/*
 * Draws a ring gauge made of a full background circle, a coloured arc and an optional bitmap in
 * the middle. The arc starts at the top and sweeps percent × 360 degrees. setPercent clamps the
 * value to 0..1 and redraws. setPercentColor supplies ascending thresholds and a map from each
 * threshold to a colour, which onDraw uses to choose the arc colour. All geometry comes from the
 * width alone, so the drawing assumes a square view.
 */
package launcher.note10.launcher.slidingmenu.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

import unnamed.UiUtils;

public class SidebarCircleView extends View {
    /**
     * Shared by all instances and reset by each constructor to 3dp converted with that context's
     * display metrics.
     */
    private static float STROKE_SIZE;

    private Bitmap centerIcon;
    private float[] percentColor;
    private HashMap<Float, Integer> percentColorMap;


    final Paint paint;


    private float percent;
    final Path mPath;


    public SidebarCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidebarCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        // Until setPercent is called, the arc covers half a turn.
        percent = 0.5f;
        centerIcon = null;
        percentColor = new float[0];
        percentColorMap = new HashMap<>();


        setWillNotDraw(false);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        STROKE_SIZE = UiUtils.dpToPx(3.0f, metrics);

        paint.setStrokeWidth(STROKE_SIZE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);


    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // The centre and radius come from the width only; height is ignored.
        int radius = width / 2;
        if (width > 0) {
            Paint paint = this.paint;
            paint.setColor(0xFFdcdddf); //set background color
            canvas.drawCircle(radius, radius, radius - STROKE_SIZE, paint);
            paint.setColor(0xFF33a0ff);   //default arc color
            // Thresholds apply only when the map and array sizes match; otherwise the default
            // colour stays. The first threshold at or above percent that has a mapped colour wins,
            // so {0.6, 0.8, 0.9} with percent 0.85 picks the colour for 0.9.
            if (percentColorMap.size() == percentColor.length) {
                for (int index = 0; index < percentColor.length; index++) {
                    float percentItem = percentColor[index];
                    if (percent <= percentItem) {
                        Integer color = percentColorMap.get(percentItem);
                        if (color != null) {
                            paint.setColor(color);
                            break;
                        }
                    }
                }
            }
            float strokeSizeHalf = STROKE_SIZE;
            // The arc starts at -90 degrees (top) and sweeps clockwise, so percent 0.25 draws 90
            // degrees inside an oval inset by STROKE_SIZE on each side.
            canvas.drawArc(new RectF(strokeSizeHalf, strokeSizeHalf, width - strokeSizeHalf, width - strokeSizeHalf), -90, percent * 360, false, paint);


            if (centerIcon != null) {
                Rect rect = new Rect(0, 0, width, width);
                // A 30% inset on each side leaves the middle 40%, so a 100px view draws the icon
                // from 30 to 70 on both axes.
                int inset = (int) (width * 0.3f);
                rect.inset(inset, inset);
                // A null source rect scales the whole bitmap into rect.
                canvas.drawBitmap(centerIcon, null, rect, null);
            }

        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setCenterIcon(Bitmap bitmap) {
        // No invalidate is issued, so the icon appears on the next redraw.
        this.centerIcon = bitmap;
    }

    public final void setPercent(float percent) {
        // Clamped to 0..1: -0.2 becomes 0 and 1.5 becomes a full circle.
        this.percent = Math.min(1, Math.max(0, percent));
        invalidate();
    }

    public final void setPercentColor(float[] level, HashMap<Float, Integer> colors) {
        // Both are kept by reference, and level should ascend so that the first match is the
        // tightest band; no redraw is requested.
        this.percentColor = level;
        this.percentColorMap = colors;
    }
}
