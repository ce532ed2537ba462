/*
 * Draws a breathing glow on both side edges of the surface. Each draw turns the time since
 * mStartTime into a progress over mCycleTime and maps it through a trapezoid alpha curve. It then
 * paints a blurred, curved shape on the left and right edges, filled with a gradient from the
 * current color pair. When a cycle ends, the next pair is used, wrapping back to the first.
 * setLiveEffectItem loads the colors, edge width and length from settings and keeps the current
 * progress when it changes the cycle time.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.preference.PreferenceManager;

import androidx.core.graphics.ColorUtils;

import launcher.note10.launcher.liveEffect.LiveEffectItem;
import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import launcher.note10.launcher.liveEffect.Program;

import pl.droidsonroids.gif.i;

import unnamed.PathUtils;

public final class BreathLight extends Program {
    private final TrapezoidInterpolator mAlphaInterpolator;
    private BreathLightItem mBreathLightItem;
    private Path mBreathLightPath;
    /**
     * One color pair per breath step; each pair is a single gradient, with its first entry at the
     * screen edge.
     */
    private int[][] mBreathColors;
    private int mCurrentBreathColor;

    private int mEdgeWidth = 32;
    private float mLength = 0.8f;
    private Context mContext;
    private int mCycleTime;

    private float mProgress;

    private int mHeight;

    private Paint mPaint;
    private long mStartTime;

    private int mWidth;

    public BreathLight(Context context) {
        mCycleTime = 10000;
        mContext = context;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A blur radius of 65 spreads the fill into a soft glow beyond the path outline.
        mPaint.setMaskFilter(new BlurMaskFilter(65.0F, BlurMaskFilter.Blur.NORMAL));

        mBreathLightPath = new Path();
        mBreathColors = new int[4][];
        mBreathColors[0] = new int[]{-1859932, -833961};
        mBreathColors[1] = new int[]{-7764505, -10133506};
        mBreathColors[2] = new int[]{-4726470, -6900170};
        mBreathColors[3] = new int[]{-4077871, -7431773};

        mAlphaInterpolator = new TrapezoidInterpolator(0.5f, 0.6f);
    }

    /**
     * Builds a closed shape on one edge: it starts at the edge, curves mEdgeWidth inward at mid
     * height, and returns to the edge at the bottom. With height 2000 and mLength 0.8 the light
     * spans 1600, running from y 200 through 1000 to 1800. Both control Y values come from
     * PathUtils.interpolate applied to half the light length.
     */
    private void updateBreathLightPath(boolean left) {
        mBreathLightPath.reset();

        int lightLength = (int) (mLength * mHeight);
        int edgeX = left ? 0 : mWidth;
        int top = (mHeight - lightLength) / 2;
        int controlX = left ? edgeX + mEdgeWidth : edgeX - mEdgeWidth;
        float firstControlY = PathUtils.interpolate(lightLength / 2 + top - top, 3.0f, 4.0f, top);
        mBreathLightPath.moveTo(edgeX, top);
        mBreathLightPath.quadTo(controlX, firstControlY, controlX, top + lightLength / 2);
        int endX = left ? 0 : mWidth;
        int bottom = (mHeight + lightLength) / 2;
        float secondControlY = PathUtils.interpolate(bottom - (lightLength / 2 + top), 1.0f, 4.0f, top + lightLength / 2);
        mBreathLightPath.quadTo(controlX, secondControlY, endX, bottom);
        mBreathLightPath.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        long elapsed = 0L;
        if (mCycleTime != 0) {
            // A start time of 0 means a new cycle begins on this frame.
            if (mStartTime == 0L) {
                mStartTime = System.currentTimeMillis();
            }

            long sinceStart = System.currentTimeMillis() - mStartTime;
            // Once a full cycle has passed, this frame uses progress 0, and the next frame starts
            // a fresh cycle with the next color pair.
            if (sinceStart > mCycleTime) {
                mStartTime = 0;
                ++mCurrentBreathColor;
            } else {
                elapsed = sinceStart;
            }

            // Wraps the color index; this also brings it back in range after setBreathColors
            // installs a shorter array.
            if (mCurrentBreathColor >= mBreathColors.length) {
                mCurrentBreathColor = 0;
            }

            // With mCycleTime 4000 and 1000 ms gone, progress is 0.25. A zero cycle time skips
            // this block and keeps the last progress.
            mProgress = (((float) elapsed) / ((float) mCycleTime));
        }

        mPaint.setStyle(Paint.Style.FILL);
        float alphaProgress = mAlphaInterpolator.getInterpolation(mProgress);
        mPaint.setAlpha((int) (alphaProgress * 255.0f));

        int[][] mBreathColors = this.mBreathColors;
        if (mBreathColors == null) {
            return;
        }

        // An empty palette draws nothing.
        if (mBreathColors.length <= 0) {
            return;
        }

        int[] colors = mBreathColors[mCurrentBreathColor];

        // Entries with fewer than two colors are skipped, since the gradient needs at least two.
        if (colors != null && colors.length >= 2) {
            updateBreathLightPath(true);
            // The left gradient runs from x 0 to mEdgeWidth at mid height, and CLAMP holds the end
            // colors beyond that span; the right gradient mirrors it from mWidth inward.
            mPaint.setShader(new LinearGradient(0.0f, (float) (mHeight / 2), (float) this.mEdgeWidth,
                    (float) (mHeight / 2), colors, null, Shader.TileMode.CLAMP));
            canvas.drawPath(mBreathLightPath, mPaint);
            updateBreathLightPath(false);
            mPaint.setShader(new LinearGradient((float) mWidth, (float) (mHeight / 2),
                    (float) (mWidth - mEdgeWidth), (float) (mHeight / 2), colors, null, Shader.TileMode.CLAMP));
            canvas.drawPath(mBreathLightPath, mPaint);
        }
    }

    @Override
    public final void onSurfaceChanged(int width, int height) {
        // Only stores the size; the path is rebuilt on every draw, so a new size takes effect on
        // the next frame.
        if (mWidth == width && mHeight == height) {
            return;
        }

        mWidth = width;
        mHeight = height;
    }

    @Override
    public final void onSurfaceCreated() {
    }

    @Override
    public final void release() {
        mContext = null;
        mBreathLightItem = null;
        mBreathLightPath = null;
        mPaint = null;
        mBreathColors = null;
    }

    /**
     * Each input color becomes a pair: a lightened copy (HSL lightness plus 0.2, capped at 1)
     * followed by the color itself, so the glow is brighter at the edge than on its inner side.
     */
    public final void setBreathColors(int[] colors) {
        mBreathColors = new int[colors.length][];

        for (int i = 0; i < colors.length; ++i) {
            mBreathColors[i] = new int[]{0, 0};
            int color = colors[i];
            Color.alpha(color);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);

            float[] hsl = new float[3];
            ColorUtils.RGBToHSL(red, green, blue, hsl);
            hsl[2] = Math.min(hsl[2] + 0.2f, 1.0f);

            mBreathColors[i][0] = ColorUtils.HSLToColor(hsl);
            mBreathColors[i][1] = colors[i];
        }
    }

    public final void setEdgeWidth(int width) {
        mEdgeWidth = width;
    }

    public final void setLength(float length) {
        // Clamps to [0.1, 1]: 1.5 becomes 1.0 and 0.05 becomes 0.1.
        mLength = Math.max(0.1f, Math.min(1.0f, length));
    }

    public final void setLiveEffectItem(LiveEffectItem liveEffectItem) {
        mBreathLightItem = (BreathLightItem) liveEffectItem;
        mBreathLightItem.getClass();
        setBreathColors(i.getPrefBreathLightColors(mContext));
        mBreathLightItem.getClass();
        // The cycle time is set before mStartTime so that the shift below uses the new length.
        mCycleTime = 4000;

        // Backdating the start keeps the visible phase: progress 0.25 with a 4000 ms cycle puts
        // the start 1000 ms in the past.
        mStartTime = System.currentTimeMillis() - (long) (mCycleTime * mProgress);

        mBreathLightItem.getClass();
        mEdgeWidth = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_breath_light_width", 32);
        mBreathLightItem.getClass();
        // The length goes through setLength, so stored values outside [0.1, 1] are clamped.
        setLength(PreferenceManager.getDefaultSharedPreferences(mContext).getFloat("pref_breath_light_length", 0.8f));
    }
}
