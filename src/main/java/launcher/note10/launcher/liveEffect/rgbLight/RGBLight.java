/*
 * Draws an animated colored border that follows the edges of the drawing surface, with rounded
 * corners and an optional notch dipping into the top edge. updateRGBLightPath builds the outline
 * into mRGBLightPath whenever size, radii, border width or notch settings change. draw strokes
 * that outline every frame with a sweep gradient whose rotation follows elapsed time.
 * setLiveEffectItem loads the settings from default shared preferences, and onSurfaceChanged
 * supplies the size that both the outline and the gradient center depend on. A border type can
 * replace the solid stroke with a small shape stamped repeatedly along the outline.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.preference.PreferenceManager;

import androidx.core.graphics.PathParser;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

import launcher.note10.launcher.liveEffect.Program;

import pl.droidsonroids.gif.i;

/**
 * Every coordinate derives from mWidth and mHeight, which stay 0 until onSurfaceChanged runs, so
 * an outline built earlier is degenerate until that call rebuilds it.
 */
public final class RGBLight extends Program {

    /**
     * Wall-clock time in milliseconds at which the current cycle began; 0 means the next draw
     * starts a new cycle.
     */
    private long        mStartTime;
    /**
     * Fraction of the cycle elapsed, from 0 to 1, turned into a rotation of progress * 360
     * degrees.
     */
    private float       mProgress;
    /**
     * Length of one full rotation in milliseconds; 0 stops draw from reading the clock, so the
     * rotation holds its last angle.
     */
    private int         mCycleTime;
    /**
     * Closed border outline in surface coordinates; final because it is also the lock shared by
     * draw and updateRGBLightPath.
     */
    private final Path  mRGBLightPath;
    /**
     * Reused bounding box for each corner arc, so updateRGBLightPath does not allocate one per
     * corner.
     */
    private final RectF mOval;
    private int         mTopRadius;
    private int         mBottomRadius;
    /**
     * Stroke width in pixels; half of it is the outline's inset from each surface edge, and it is
     * also the size of stamped shapes.
     */
    private int         mBorderWidth;
    /**
     * When true, updateRGBLightPath routes the top edge down through a centered notch.
     */
    private boolean     mEnableNotch;
    /**
     * Notch geometry in pixels: width along the top edge, width at the notch floor, depth, and
     * radii of the curves at its top and bottom.
     */
    private int         mNotchTopWidth;
    private int         mNotchBottomWidth;
    private int         mNotchHeight;
    private int         mNotchTopRadius;
    private int         mNotchBottomRadius;

    private Context     mContext;
    private RGBLightItem mRgbLightItem;

    private int     mWidth;
    private int     mHeight;
    /**
     * Rotation about the surface center applied to the outline each frame.
     */
    private Matrix  mMatrix;
    /**
     * Scratch path that receives the transformed copy of the shape or outline each frame.
     */
    private Path    mTempPath;

    private Paint   mPaint;
    /**
     * Path effect the paint had at construction, put back when border type 0 removes the stamped
     * shape.
     */
    private PathEffect mDefaultPathEffect;
    /**
     * Shapes parsed from path data on first use and cached unscaled, so each new border width
     * scales from the original 48-unit grid.
     */
    private Path    mShapePath1, mShapePath2, mShapePath3, mShapePath4, mDotShapePath, mHeartShapePath, mPineShapePath;
    /**
     * Currently selected shape, already scaled to the border width and centered on the origin, or
     * null for a solid stroke.
     */
    private Path    mRGBShapePath;
    /**
     * Gradient centered on the surface; the canvas rotation in draw turns it so the colors travel
     * around the border.
     */
    private SweepGradient mRGBLightShader;
    /**
     * The default repeats red at the end so the gradient meets itself without a seam where 360
     * degrees wraps to 0.
     */
    private int[]   mRGBColors;
    /**
     * Rotation about the origin applied to the selected shape each frame.
     */
    private Matrix  mShapeMatrix;

    /**
     * Sets defaults that setLiveEffectItem later replaces with preference values; the paint
     * strokes rather than fills because only the outline is drawn.
     */
    public RGBLight(Context context) {
        mCycleTime = 10000;
        mRGBLightPath = new Path();
        mTopRadius = 30;
        mBottomRadius = 30;
        mBorderWidth = 20;
        mEnableNotch = false;
        mNotchTopWidth = 300;
        mNotchBottomWidth = 300;
        mNotchHeight = 100;
        mNotchTopRadius = 50;
        mNotchBottomRadius = 50;

        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.BLUE);
        mPaint.setStrokeWidth(mBorderWidth);
        mDefaultPathEffect = mPaint.getPathEffect();

        mMatrix = new Matrix();
        mShapeMatrix = new Matrix();
        mTempPath = new Path();

        mRGBColors = new int[]{ Color.RED, Color.GREEN, Color.BLUE, Color.RED };

        mOval = new RectF();
    }

    /**
     * The outline is rotated by minus the angle and the canvas by plus the same angle around the
     * center, so the outline lands where it was built while the sweep gradient, tied to the
     * canvas, turns by the angle. Example: cycle 10000 ms with 2500 ms elapsed gives progress 0.25
     * and an angle of 90 degrees.
     */
    @Override
    public void draw(Canvas canvas) {
        // Skipping this block when the cycle is 0 avoids dividing by zero and leaves mProgress
        // frozen.
        if (mCycleTime != 0) {
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
            }
            long currentTime = System.currentTimeMillis() - mStartTime;
            // Once a full cycle has passed, this frame draws at progress 0 and the next frame
            // records a fresh start time.
            if (currentTime > mCycleTime) {
                currentTime = 0;
                mStartTime = 0;
            }
            mProgress = (float)currentTime / mCycleTime;
        }
        float rotateAngle = mProgress * 360.0f;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);

        // The shape is counter-rotated like the outline so each stamp ends up upright after the
        // canvas rotation; stamps repeat every 2.5 border widths, for example every 50 px with a
        // 20 px border.
        if (mRGBShapePath != null) {
            mShapeMatrix.setRotate(-rotateAngle);
            mRGBShapePath.transform(mShapeMatrix, mTempPath);
            mPaint.setPathEffect(new PathDashPathEffect(mTempPath, mBorderWidth * 2.5f, 0,
                    PathDashPathEffect.Style.TRANSLATE));
        }
        mMatrix.setRotate(-rotateAngle, mWidth / 2, mHeight / 2);
        // Locked so the outline is not copied while updateRGBLightPath is rebuilding it, if the
        // two run on different threads.
        synchronized (mRGBLightPath) {
            mRGBLightPath.transform(mMatrix, mTempPath);
        }
        mPaint.setAlpha(255);
        // save and restore confine the rotation to this draw, so later drawing on the same canvas
        // is unaffected.
        canvas.save();
        canvas.rotate(rotateAngle, mWidth / 2, mHeight / 2);
        mPaint.setShader(mRGBLightShader);
        canvas.drawPath(mTempPath, mPaint);
        canvas.restore();
    }

    /**
     * Rebuilds only on a real size change, since the outline's edges and the gradient's center
     * both derive from the surface size.
     */
    @Override
    public void onSurfaceChanged(int width, int height) {
        if (mWidth != width || mHeight != height) {
            mWidth = width;
            mHeight = height;
            updateRGBLightPath();
            // Same two-color minimum as setRGBLightColors, because SweepGradient rejects fewer
            // than two colors.
            if (mRGBColors != null && mRGBColors.length > 1) {
                mRGBLightShader = new SweepGradient(mWidth / 2.0f, mHeight / 2.0f, mRGBColors, null);
            }
        }
    }

    @Override
    public void onSurfaceCreated() {
    }

    /**
     * Drops references to the paint, matrices, shapes, shader, context and item; mRGBLightPath and
     * mOval are final and stay allocated.
     */
    @Override
    public void release() {
        mContext = null;
        mRgbLightItem = null;
        mTempPath = null;
        mPaint = null;
        mMatrix = null;
        mDefaultPathEffect = null;
        mDotShapePath = null;
        mHeartShapePath = null;
        mPineShapePath = null;
        mShapePath1 = null;
        mShapePath2 = null;
        mShapePath3 = null;
        mShapePath4 = null;
        mRGBShapePath = null;
        mRGBLightShader = null;
        mShapeMatrix = null;
    }

    /**
     * Applies a new stroke width and selects the stamp by type: 0 for a plain stroke, 1 to 7 for
     * the built-in shapes. The outline is rebuilt at the end because its inset depends on the
     * width.
     */
    public void setBorderWidthAndType(int width, int type) {
        mBorderWidth = width;
        mPaint.setStrokeWidth(mBorderWidth);

        switch (type) {
        // Clearing the shape must also restore the original effect, because draw only replaces the
        // path effect while a shape is selected.
        case 0:
            mRGBShapePath = null;
            mPaint.setPathEffect(mDefaultPathEffect);
            break;
        case 1:
            // Parsed once and cached; later selections reuse this unscaled path.
            if (mDotShapePath == null) {
                mDotShapePath = PathParser.createPathFromPathData("M 18.46 3.75 C 25.12 1.89 32.65 3.59 37.82 8.20 C 43.16 12.81 45.88 20.21 44.74 27.18 C 43.69 34.78 38.03 41.47 30.76 43.88 C 23.36 46.47 14.62 44.44 9.15 38.82 C 4.23 34.01 2.03 26.67 3.41 19.94 C 4.83 12.27 10.93 5.74 18.46 3.75 Z");
            }
            mRGBShapePath = mDotShapePath;
            break;
        case 2:
            if (mHeartShapePath == null) {
                mHeartShapePath = PathParser.createPathFromPathData("M 5.34 22.45 C 4.11 17.06 6.33 10.09 12.07 8.35 C 17.17 6.76 22.05 10.57 24.00 15.08 C 25.87 10.65 30.69 7.12 35.64 8.41 C 41.91 9.96 44.31 17.91 42.29 23.48 C 40.07 28.44 34.62 30.36 30.62 33.53 C 28.09 35.62 25.61 37.93 24.02 40.84 C 21.66 36.37 17.40 33.33 13.14 30.83 C 9.86 28.84 6.34 26.38 5.34 22.45 Z");
            }
            mRGBShapePath = mHeartShapePath;
            break;
        case 3:
            if (mPineShapePath == null) {
                mPineShapePath = PathParser.createPathFromPathData("M 23.69 1.05 C 24.70 4.81 27.58 7.80 31.17 9.23 C 30.14 9.36 29.18 9.69 28.29 10.22 C 27.68 9.87 26.46 9.18 25.85 8.84 C 27.28 12.70 32.04 12.88 34.28 15.76 C 33.18 15.66 30.97 15.45 29.87 15.34 C 31.97 17.44 34.23 19.37 36.64 21.11 C 35.13 20.44 32.11 19.10 30.61 18.43 C 30.23 18.77 29.48 19.44 29.11 19.77 C 28.99 19.23 28.77 18.13 28.65 17.59 C 27.82 17.70 26.99 17.82 26.16 17.94 C 27.14 18.80 28.24 19.51 29.35 20.17 C 30.72 23.23 35.30 22.10 37.14 24.95 C 35.48 24.21 33.79 23.47 31.92 23.65 C 31.47 25.72 33.73 25.49 34.89 26.11 C 37.43 26.69 38.88 29.01 40.05 31.13 C 38.79 30.68 36.26 29.80 34.99 29.35 C 40.25 33.82 35.01 32.48 33.41 31.18 L 32.10 32.10 L 32.57 30.73 C 31.91 30.47 30.58 29.95 29.92 29.69 C 29.90 32.20 31.52 34.39 31.28 36.90 C 30.79 36.22 29.81 34.85 29.32 34.17 L 28.43 34.86 C 29.09 32.48 26.04 32.74 25.44 30.89 C 25.59 35.69 26.02 40.47 26.42 45.26 C 25.84 45.45 24.69 45.83 24.12 46.02 C 22.80 45.51 23.22 43.95 23.33 42.90 C 24.09 38.90 23.73 34.84 23.36 30.83 C 23.03 31.68 22.69 32.53 22.35 33.38 C 21.75 33.50 20.57 33.73 19.98 33.85 C 19.38 34.56 18.18 35.99 17.58 36.71 C 17.69 35.50 17.90 33.07 18.01 31.86 C 17.62 32.41 16.84 33.52 16.45 34.07 L 15.44 32.94 C 15.14 33.39 14.54 34.30 14.24 34.75 L 13.95 33.30 C 13.20 33.23 11.70 33.09 10.95 33.02 L 11.95 34.72 C 11.07 34.44 10.18 34.19 9.28 33.96 C 12.66 30.25 17.86 28.91 20.90 24.85 C 19.39 24.78 18.26 25.44 17.50 26.84 C 17.18 26.58 16.52 26.08 16.20 25.83 L 15.35 27.44 C 13.75 25.79 13.20 28.03 12.39 29.05 L 11.62 27.97 L 10.67 29.23 C 9.96 29.41 8.54 29.77 7.82 29.95 C 9.34 26.11 13.29 24.79 15.89 22.03 C 13.76 22.53 11.90 23.81 9.76 24.23 C 11.03 22.42 12.84 20.94 15.15 20.77 C 13.93 19.95 12.53 19.56 11.07 19.55 C 12.25 18.53 13.27 17.12 14.97 16.99 C 16.76 16.38 19.72 16.69 20.02 14.17 C 18.04 14.58 16.01 14.46 14.05 14.84 C 16.07 11.82 20.57 12.34 22.79 9.40 C 21.67 9.25 20.56 9.32 19.44 9.61 C 18.29 9.59 17.15 9.56 16.00 9.51 C 19.41 7.55 23.98 5.85 23.69 1.05 M 18.89 18.52 C 17.62 17.91 16.38 18.64 15.22 19.16 C 15.33 19.53 15.55 20.27 15.66 20.64 C 17.52 19.91 19.45 19.02 20.25 17.06 C 19.91 17.42 19.23 18.15 18.89 18.52 Z");
            }
            mRGBShapePath = mPineShapePath;
            break;
        case 4:
            if (mShapePath1 == null) {
                mShapePath1 = PathParser.createPathFromPathData("M 14.75 2.52 C 16.72 1.83 18.79 2.39 20.48 3.50 C 22.73 6.68 23.43 10.77 22.45 14.53 C 21.70 17.18 18.73 19.36 15.98 18.14 C 10.11 15.57 9.16 5.88 14.75 2.52 Z M 27.52 3.51 C 29.24 2.38 31.35 1.82 33.35 2.56 C 38.84 5.98 37.87 15.59 32.02 18.13 C 29.29 19.30 26.34 17.19 25.57 14.55 C 24.57 10.79 25.27 6.69 27.52 3.51 Z M 2.47 16.56 C 3.79 15.27 5.00 13.34 7.13 13.63 C 10.62 14.38 12.06 17.91 13.19 20.89 C 13.20 21.71 13.24 23.34 13.26 24.16 C 12.17 26.10 10.76 28.54 8.10 27.80 C 3.20 26.83 1.61 20.92 2.47 16.56 Z M 34.81 20.87 C 35.91 18.24 36.94 15.03 39.90 13.98 C 42.27 12.65 44.13 15.05 45.54 16.58 C 46.36 20.92 44.80 26.80 39.93 27.80 C 37.26 28.57 35.84 26.13 34.73 24.19 C 34.75 23.36 34.79 21.70 34.81 20.87 Z M 21.08 22.01 C 23.00 21.53 25.00 21.54 26.92 22.01 C 33.43 24.53 38.24 31.01 38.53 38.01 C 38.78 40.09 37.52 41.84 36.43 43.47 C 32.32 46.08 27.50 44.42 24.00 41.62 C 20.50 44.42 15.68 46.08 11.57 43.48 C 9.61 41.13 8.92 38.02 9.85 35.08 C 11.17 29.23 15.48 24.18 21.08 22.01 Z");
            }
            mRGBShapePath = mShapePath1;
            break;
        case 5:
            if (mShapePath2 == null) {
                mShapePath2 = PathParser.createPathFromPathData("M 21.43 2.18 C 21.90 2.30 22.85 2.53 23.32 2.65 C 24.37 5.32 25.50 8.31 24.13 11.11 C 21.01 9.35 20.90 5.30 21.43 2.18 Z M 32.46 4.46 C 32.84 4.17 33.62 3.60 34.00 3.31 C 35.99 5.45 34.03 9.14 32.05 10.52 C 28.94 10.27 31.26 5.91 32.46 4.46 Z M 7.16 8.45 C 9.96 8.90 14.99 10.15 14.71 13.75 C 12.24 15.44 9.94 12.06 7.95 10.81 C 7.76 10.22 7.36 9.04 7.16 8.45 Z M 36.95 16.12 C 37.82 13.36 41.05 12.54 43.41 11.50 C 43.91 14.79 39.82 17.27 36.95 16.12 Z M 13.53 23.91 C 15.15 15.12 26.89 11.09 34.05 15.86 C 36.10 17.19 38.09 19.63 37.18 22.22 C 35.43 23.33 34.89 20.76 33.82 19.96 C 29.04 14.02 17.45 17.35 16.46 24.97 C 16.28 29.46 20.47 33.42 24.96 32.89 C 29.42 33.46 33.89 27.05 29.84 23.80 C 28.21 23.15 25.74 23.04 24.54 24.50 C 24.33 26.30 24.50 28.11 24.29 29.90 C 21.95 28.70 20.29 25.98 21.57 23.40 C 23.82 19.40 30.59 19.03 33.13 22.93 C 36.63 27.69 32.56 34.91 27.12 35.87 C 20.08 37.79 12.29 31.25 13.53 23.91 Z M 2.49 22.96 C 4.26 20.24 8.18 19.83 11.06 20.78 C 9.27 23.17 4.81 25.94 2.49 22.96 Z M 38.27 24.88 C 40.67 23.73 43.06 24.95 45.18 26.10 C 45.70 27.98 44.96 28.78 42.96 28.49 C 40.91 28.06 39.45 26.50 38.27 24.88 Z M 5.37 36.75 C 6.05 33.91 8.73 31.32 11.71 31.21 C 13.17 34.37 8.22 37.28 5.37 36.75 Z M 35.14 33.90 C 35.57 33.52 36.44 32.75 36.87 32.37 C 39.16 34.19 41.80 36.33 41.96 39.50 C 38.60 39.61 36.56 36.50 35.14 33.90 Z M 14.51 43.95 C 15.74 41.68 16.65 38.18 19.88 38.35 C 19.96 41.47 17.83 43.91 16.21 46.38 C 15.79 45.77 14.94 44.55 14.51 43.95 Z M 29.66 39.56 C 30.06 38.19 32.13 39.65 32.11 40.71 C 32.32 42.27 33.70 45.88 30.89 45.75 C 29.02 44.36 28.84 41.58 29.66 39.56 Z");
            }
            mRGBShapePath = mShapePath2;
            break;
        case 6:
            if (mShapePath3 == null) {
                mShapePath3 = PathParser.createPathFromPathData("M 12.80 8.01 C 14.47 4.95 17.60 2.55 21.27 3.33 C 22.84 5.03 24.11 6.97 24.98 9.11 C 28.69 10.05 32.86 12.45 32.50 16.89 C 31.53 17.80 30.61 18.77 29.73 19.77 C 29.02 20.41 28.33 21.07 27.64 21.73 C 28.22 25.31 26.96 29.33 23.16 30.41 C 22.00 30.03 20.83 29.69 19.64 29.41 C 18.74 28.73 17.85 28.03 16.99 27.31 C 16.28 27.57 14.87 28.09 14.17 28.35 C 11.90 28.76 9.69 28.32 7.61 27.41 C 6.91 25.69 6.54 23.89 6.74 22.03 C 6.94 21.32 7.33 19.89 7.53 19.17 C 4.89 17.25 3.65 13.87 4.63 10.72 C 6.03 9.66 7.68 8.81 8.59 7.22 C 8.26 8.65 7.99 10.09 7.75 11.54 C 8.50 11.35 10.00 10.99 10.75 10.80 C 10.19 9.98 9.58 9.19 8.93 8.43 C 9.89 8.33 11.83 8.12 12.80 8.01 Z M 32.84 29.74 C 33.95 29.16 35.10 28.66 36.30 28.28 C 37.78 30.57 39.14 33.14 42.08 33.72 C 42.51 34.28 43.36 35.39 43.78 35.95 C 43.16 37.55 42.40 39.10 40.80 39.88 C 40.48 41.71 40.51 43.80 39.06 45.18 C 36.64 46.09 34.52 44.11 32.13 44.10 C 28.80 45.80 25.87 41.62 28.41 38.97 C 26.97 38.02 26.24 36.46 25.49 34.97 C 26.25 33.97 26.81 32.72 27.97 32.12 C 29.69 31.50 32.16 31.91 32.84 29.74 Z");
            }
            mRGBShapePath = mShapePath3;
            break;
        case 7:
            if (mShapePath4 == null) {
                mShapePath4 = PathParser.createPathFromPathData("M 6.89 14.08 C 8.16 10.44 5.88 5.07 10.22 3.03 C 13.53 6.56 16.24 10.59 18.64 14.77 C 19.55 16.27 20.48 17.79 20.93 19.50 C 21.58 19.06 22.24 18.63 22.90 18.21 C 23.59 15.16 23.77 12.03 23.88 8.92 C 24.34 9.57 24.80 10.22 25.27 10.87 C 24.36 12.99 24.60 15.33 24.48 17.58 L 23.34 17.61 C 23.51 18.10 23.84 19.08 24.01 19.57 C 22.69 19.64 21.36 19.76 20.05 19.91 C 21.02 20.11 22.97 20.50 23.94 20.70 L 22.73 22.03 C 24.66 21.64 26.60 21.19 28.41 20.39 C 30.21 16.83 34.28 15.40 38.02 15.00 C 40.96 14.24 44.29 13.74 46.82 15.85 C 45.12 18.47 42.51 20.43 41.37 23.41 C 40.61 25.15 40.18 26.99 39.78 28.83 C 39.16 31.20 35.83 31.24 35.12 33.44 C 35.72 34.87 37.24 36.14 36.76 37.83 C 36.33 40.82 33.96 42.76 31.90 44.69 C 29.95 44.86 27.95 44.76 26.32 43.56 C 24.87 41.30 23.35 39.07 22.32 36.57 C 21.75 35.12 21.29 33.60 20.22 32.43 C 18.26 34.59 15.90 36.32 13.47 37.91 C 12.66 38.33 11.85 38.76 11.05 39.20 C 9.27 39.26 7.50 39.27 5.72 39.32 C 4.10 37.61 2.58 35.46 2.87 32.97 C 3.06 29.98 5.90 28.39 7.56 26.24 C 7.22 26.06 6.54 25.71 6.20 25.54 C 5.62 23.75 5.35 21.84 6.04 20.04 C 6.29 18.05 6.50 16.05 6.89 14.08 Z M 28.79 13.50 C 29.23 12.21 30.58 12.32 31.70 12.21 C 29.34 14.37 27.76 17.15 26.62 20.12 C 25.37 17.64 27.72 15.54 28.79 13.50 Z");
            }
            mRGBShapePath = mShapePath4;
            break;
        default:
            break;
        }

        // Worked example for a 20 px border: scale is 20/48, about 0.417, so the 48-unit grid
        // becomes 20 px, and transX = (48 - 20) / 2 - 24 = -10, moving the 0..20 box to -10..10.
        // In general transX works out to minus half the border width.
        if (mRGBShapePath != null) {
            // Shapes are defined on a 48x48 grid; scale them to the border width and center them on the origin
            Matrix scaleMatrix = new Matrix();
            float scale = mBorderWidth / 48.0f;
            scaleMatrix.setScale(scale, scale);
            float transX = (48 - mBorderWidth) / 2.0f - 12 * 2;
            scaleMatrix.postTranslate(transX, transX);
            Path dstPath = new Path();
            mRGBShapePath.transform(scaleMatrix, dstPath);
            // Only the selection is replaced by the scaled copy; the cached field keeps the
            // original, so a later width change for types 1 to 7 rescales from the grid instead of
            // compounding.
            mRGBShapePath = dstPath;
        }
        updateRGBLightPath();
    }

    /**
     * Bottom corner radius; unlike the notch setters it always rebuilds the outline.
     */
    public void setBottomRadius(int radius) {
        mBottomRadius = radius;
        updateRGBLightPath();
    }

    /**
     * Rebases the start time so the current progress carries over to the new cycle length.
     * Example: progress 0.5 and a new time of 4000 ms put the start 2000 ms in the past, so the
     * next frame computes 2000 / 4000 = 0.5 and the colors do not jump.
     */
    public void setCycleTime(int time) {
        mCycleTime = time;
        mStartTime = System.currentTimeMillis() - (long) (mProgress * mCycleTime);
    }

    /**
     * Like the other notch setters, ignores an unchanged value; update false defers the rebuild so
     * several settings can be applied by one later updateRGBLightPath call.
     */
    public void setEnableNotch(boolean enable, boolean update) {
        if (mEnableNotch != enable) {
            mEnableNotch = enable;
            if (update) {
                updateRGBLightPath();
            }
        }
    }

    /**
     * Loads every setting from default shared preferences and rebuilds the outline once at the
     * end. The item must be an RGBLightItem or the cast throws ClassCastException.
     */
    public void setLiveEffectItem(LiveEffectItem item) {
        mRgbLightItem = (RGBLightItem) item;
        setRGBLightColors(i.getPrefMarqueeColors(mContext));
        // Width and type go through setBorderWidthAndType so the shape is rescaled; that call also
        // rebuilds the outline before the notch values below are read, which the final rebuild
        // corrects.
        setBorderWidthAndType(PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_border_width", 10),
                PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_border_type", 0));
        setCycleTime(PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_cycle_time", 2500));
        // Radii are assigned directly rather than through setTopRadius and setBottomRadius, which
        // would each rebuild the outline again.
        mTopRadius = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_top_radius", 30);
        mBottomRadius = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_bottom_radius", 30);
        // Passing false defers each notch rebuild to the single call at the end.
        setEnableNotch(PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_marquee_notch_enable", false), false);
        setNotchTopWidth(PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_notch_top_width", 300), false);
        setNotchBottomWidth(PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_notch_bottom_width", 300), false);
        setNotchHeight(PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_notch_height", 100), false);
        setNotchTopRadius(PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_notch_top_radius", 50), false);
        setNotchBottomRadius(PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_marquee_notch_bottom_radius", 50), false);
        updateRGBLightPath();
    }

    /**
     * Capped at half the notch floor width when the outline is built.
     */
    public void setNotchBottomRadius(int radius, boolean update) {
        if (mNotchBottomRadius != radius) {
            mNotchBottomRadius = radius;
            if (update) {
                updateRGBLightPath();
            }
        }
    }

    /**
     * Narrowed to the effective top width when the outline is built, so the notch never widens
     * toward its floor.
     */
    public void setNotchBottomWidth(int width, boolean update) {
        if (mNotchBottomWidth != width) {
            mNotchBottomWidth = width;
            if (update) {
                updateRGBLightPath();
            }
        }
    }

    /**
     * Depth of the notch below the top edge; the side curves meet at half this depth.
     */
    public void setNotchHeight(int height, boolean update) {
        if (mNotchHeight != height) {
            mNotchHeight = height;
            if (update) {
                updateRGBLightPath();
            }
        }
    }

    /**
     * Radius where the top edge turns into each notch side; it also counts toward the clearance
     * from the corner arcs.
     */
    public void setNotchTopRadius(int radius, boolean update) {
        if (mNotchTopRadius != radius) {
            mNotchTopRadius = radius;
            if (update) {
                updateRGBLightPath();
            }
        }
    }

    /**
     * May be reduced during the build when the notch would overlap the top corner arcs.
     */
    public void setNotchTopWidth(int width, boolean update) {
        if (mNotchTopWidth != width) {
            mNotchTopWidth = width;
            if (update) {
                updateRGBLightPath();
            }
        }
    }

    /**
     * Ignores null or arrays of fewer than two colors, which SweepGradient rejects. The gradient
     * is centered on the current size, so before the first onSurfaceChanged it sits at 0,0 until
     * that call rebuilds it.
     */
    public void setRGBLightColors(int[] colors) {
        if (colors != null && colors.length >= 2) {
            mRGBColors = colors;
            mRGBLightShader = new SweepGradient(mWidth / 2.0f, mHeight / 2.0f, mRGBColors, null);
        }
    }

    /**
     * Top corner radius; rebuilds immediately, and it also limits how close to the corners the
     * notch may start.
     */
    public void setTopRadius(int radius) {
        mTopRadius = radius;
        updateRGBLightPath();
    }

    /**
     * Rebuilds the closed outline clockwise from just right of the top-left corner: along the top
     * edge, through the notch if enabled, then each corner arc and side. The inset of half the
     * border width keeps the centered stroke fully on the surface; for a 20 px border on a 1080 px
     * wide surface, left is 10 and right is 1070.
     */
    public void updateRGBLightPath() {
        synchronized (mRGBLightPath) {
            mRGBLightPath.reset();
            int left = mBorderWidth / 2;
            int top = mBorderWidth / 2;
            int right = mWidth - mBorderWidth / 2;
            int bottom = mHeight - mBorderWidth / 2;
            mRGBLightPath.moveTo(left + mTopRadius, top);

            if (mEnableNotch) {
                int topWidth = mNotchTopWidth;
                int bottomWidth = mNotchBottomWidth;
                // Plain top edge on each side of the notch. Example: width 1080, border 20 and
                // notch 300 give (1080 - 20 - 300) / 2 = 380.
                int notchTopAdaptLength = (mWidth - mBorderWidth - topWidth) / 2;
                // Keep the notch clear of the top corner arcs
                if (notchTopAdaptLength - mNotchTopRadius < mTopRadius) {
                    // Example: width 400, border 20 and notch 300 give 40, and 40 - 50 < 30, so
                    // the notch shrinks to 400 - 20 - 160 = 220 and starts 80 px in.
                    topWidth = mWidth - mBorderWidth - (mTopRadius + mNotchTopRadius) * 2;
                    notchTopAdaptLength = mNotchTopRadius + mTopRadius;
                }
                // A floor wider than the notch top is narrowed to match it, so the sides never
                // slant outward.
                if (bottomWidth > topWidth) {
                    bottomWidth = topWidth;
                }
                // Inset of the floor on each side; top 300 and bottom 200 give 50, and equal
                // widths give 0 so the sides drop straight.
                int topHorizontalDiff = (topWidth - bottomWidth) / 2;
                int bottomRadius = mNotchBottomRadius;
                // Capping at half the floor width keeps the two floor curves from crossing.
                if (bottomRadius > bottomWidth / 2) {
                    bottomRadius = bottomWidth / 2;
                }

                // Left side of the notch: the edge stops one notch-top radius short, one quadratic
                // bends down to half depth, and a second turns onto the floor. In the 1080 px
                // example the points are x 340, then x 390 at depth 50, then x 440 at depth 100.
                mRGBLightPath.lineTo(left + notchTopAdaptLength - mNotchTopRadius, top);
                mRGBLightPath.quadTo(left + notchTopAdaptLength + topHorizontalDiff, top,
                        left + notchTopAdaptLength + topHorizontalDiff, top + mNotchHeight / 2);
                mRGBLightPath.quadTo(left + notchTopAdaptLength + topHorizontalDiff, top + mNotchHeight,
                        left + notchTopAdaptLength + topHorizontalDiff + bottomRadius, top + mNotchHeight);
                // The floor and right side mirror the left about the center, ending at x 740 in
                // the example before the top edge resumes.
                mRGBLightPath.lineTo(right - notchTopAdaptLength - topHorizontalDiff - bottomRadius, top + mNotchHeight);
                mRGBLightPath.quadTo(right - notchTopAdaptLength - topHorizontalDiff, top + mNotchHeight,
                        right - notchTopAdaptLength - topHorizontalDiff, top + mNotchHeight / 2);
                mRGBLightPath.quadTo(right - notchTopAdaptLength - topHorizontalDiff, top,
                        right - notchTopAdaptLength + mNotchTopRadius, top);
            }

            // Each corner oval is a square twice the radius wide tucked into its corner; arcTo
            // first adds a line to the arc's start, and the 90 degree sweeps from -90, 0, 90 and
            // 180 run clockwise around the rectangle.
            mRGBLightPath.lineTo(right - mTopRadius, top);
            mOval.set(right - mTopRadius * 2, top, right, top + mTopRadius * 2);
            mRGBLightPath.arcTo(mOval, -90, 90);
            mRGBLightPath.lineTo(right, bottom - mBottomRadius);
            mOval.set(right - mBottomRadius * 2, bottom - mBottomRadius * 2, right, bottom);
            mRGBLightPath.arcTo(mOval, 0, 90);
            mRGBLightPath.lineTo(left + mBottomRadius, bottom);
            mOval.set(left , bottom - mBottomRadius * 2, left + mBottomRadius * 2, bottom);
            mRGBLightPath.arcTo(mOval, 90, 90);
            mRGBLightPath.lineTo(left, top + mTopRadius);
            mOval.set(left , top, left + mTopRadius * 2, top + mTopRadius * 2);
            mRGBLightPath.arcTo(mOval, 180, 90);
            // Closing joins the last arc back to the starting point on the top edge.
            mRGBLightPath.close();
        }
    }
}
