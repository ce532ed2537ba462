/*
 * Draws the translucent dock background as one of five shapes, chosen by an integer code, filling
 * the drawable's bounds with a single colour and alpha. The constructor reads the navigation bar
 * height and the device orientation once, and draw() picks a landscape or portrait layout from
 * them. Most shapes shrink their drawing area by the navigation bar height when the navigation
 * flag is off. The setters for colour, shape, navigation flag and settings-page mode each change
 * one field and call invalidateSelf(), so the next draw() uses the new value.
 */
package launcher.note10.launcher.setting.dock;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.Utilities;

public final class DockShapeDrawable extends Drawable {
    /**
     * Set only in the constructor. It stays false if the device profile lookup throws, and false
     * selects the portrait layout.
     */
    private boolean mIsLandscape = false;
    /**
     * When true, draw() uses the portrait layout even on a landscape device.
     */
    private boolean mIsSettingPage = false;
    private final Paint mPaint;
    private final Paint mRectPaint;
    private int mColor;
    private int mAlpha;
    /**
     * Codes 1 to 5 select a shape. Any other value falls through every branch, so draw() paints
     * nothing.
     */
    private int mShape;
    private boolean mNavEnable;
    private final int mNavHeight;
    /**
     * Upper limit on the alpha of the dark strip drawn under shape 1.
     */
    private final int mDefaultAlpha = 88;

    public DockShapeDrawable(Context context, int shape, int color, int alpha, boolean navEnable) {
        mShape = shape;
        mPaint = new Paint();
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mColor = color;
        mAlpha = alpha;
        mNavEnable = navEnable;
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setColor(Color.BLACK);
        mRectPaint.setAlpha(mDefaultAlpha);
        // Read once here, so later changes to the navigation bar height are not picked up.
        mNavHeight = Utilities.getNavBarHeight(context.getResources());

        try {
            mIsLandscape = LauncherAppState.getInstance(context).getInvariantDeviceProfile().getDeviceProfile(context).isLandscape;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        int width = bounds.width(), height = bounds.height();
        int innermost = mColor;

        mPaint.setColor(innermost);
        // This must come after setColor, because setColor replaces the paint's alpha with the
        // alpha of the colour.
        mPaint.setAlpha(mAlpha);

        // In the landscape layout the shapes run along the vertical axis, with their base at the
        // right side of the bounds.
        if (mIsLandscape && !mIsSettingPage) {
            if (mShape == 1) {
                int realHeight = height;
                // Shape 1 always removes the navigation bar width, whatever mNavEnable says.
                // Example: width 300, height 1000, nav 60 gives realWidth 240. The trapezoid then
                // narrows from x=225 (y 30 to 970) to x=120 (y 120 to 880).
                int realWidth = width - mNavHeight;
                Path pathTrapezoidal = new Path();  //梯形
                pathTrapezoidal.moveTo(realWidth / 2, realHeight - 120);
                pathTrapezoidal.lineTo(realWidth / 2, 120);
                pathTrapezoidal.lineTo(realWidth - 15, 30);
                pathTrapezoidal.lineTo(realWidth - 15, realHeight - 30);
                pathTrapezoidal.close();
                canvas.drawPath(pathTrapezoidal, mPaint);

                // The 10px strip is filled twice at the same position. The first fill uses the
                // dock colour, and the second lays a black overlay on top of it.
                final RectF rect = new RectF(realWidth - 15, 30, realWidth - 5, realHeight - 30);
                canvas.drawRect(rect, mPaint);

                RectF rectDark = new RectF(realWidth - 15, 30, realWidth - 5, realHeight - 30);

                // The overlay alpha is the smaller of mAlpha and 88. For example, mAlpha 50 gives
                // 50, and mAlpha 200 gives 88.
                if (mAlpha < mDefaultAlpha) {
                    mRectPaint.setAlpha(mAlpha);
                } else {
                    mRectPaint.setAlpha(mDefaultAlpha);
                }
                canvas.drawRect(rectDark, mRectPaint);
            } else if (mShape == 2) {
                int realWidth = width;
                // Shapes 2 to 5 give up the navigation bar space only when mNavEnable is false.
                if (!mNavEnable) {
                    realWidth = realWidth - mNavHeight;
                }
                final RectF rect = new RectF(0, 0, realWidth, height);
                canvas.drawRect(rect, mPaint);
            } else if (mShape == 3) {
                int realWidth = width;
                if (!mNavEnable) {
                    realWidth = realWidth - mNavHeight;
                }
                // A rectangle inset 15px from the top and bottom edges, with 40px corner radii.
                RectF rectRound = new RectF(0, 15, realWidth, height - 15);
                canvas.drawRoundRect(rectRound, 40, 40, mPaint);
            } else if (mShape == 4) {
                int realHeight = height;
                int realWidth = width;
                if (!mNavEnable) {
                    realWidth = realWidth - mNavHeight;
                }
                // Shape 4 rounds the two left corners with 40px quadratic curves and keeps the
                // right side square.
                Path path = new Path();
                path.moveTo(40, 0);
                path.quadTo(0, 0, 0, 40);
                path.lineTo(0, realHeight - 40);
                path.quadTo(0, realHeight, 40, realHeight);
                path.lineTo(realWidth, realHeight);
                path.lineTo(realWidth, 0);
                path.lineTo(realWidth, 0);
                path.lineTo(realWidth / 2, 0);
                path.close();
                canvas.drawPath(path, mPaint);
            } else if (mShape == 5) {
                int realWidth = width;
                if (!mNavEnable) {
                    realWidth = realWidth - mNavHeight;
                }
                // The oval spans x 0 to 2*realWidth, so its centre lies on the right edge.
                // Starting at -270 (the bottom) and sweeping 180 clockwise keeps its left half, a
                // bulge toward x=0. For height 1000 the oval runs from y -400 to 1400.
                canvas.drawArc(new RectF(0, -height * 4 / 10, realWidth * 2, height * 14 / 10), -270, 180, false, mPaint);
                if (!mNavEnable) {
                    //导航个数距离底部的偏移量
                    int deviation = height;
                    canvas.drawRect(new Rect(0, deviation, realWidth, deviation + mNavHeight), mPaint);
                }
            }
        } else {
            // The portrait layout, also used on the settings page. Here the shapes sit along the
            // bottom edge.
            if (mShape == 1) {
                // Example: width 1080, height 300, nav 100 gives realHeight 200. The trapezoid's
                // top edge is at y=100 (x 120 to 960) and its bottom edge at y=185 (x 30 to 1050),
                // with the strip filling y 185 to 195.
                int realHeight = height - mNavHeight;
                int realWidth = width;
                Path pathTrapezoidal = new Path();  //梯形
                pathTrapezoidal.moveTo(120, realHeight / 2);
                pathTrapezoidal.lineTo(realWidth - 120, realHeight / 2);
                pathTrapezoidal.lineTo(realWidth - 30, realHeight - 15);
                pathTrapezoidal.lineTo(30, realHeight - 15);
                pathTrapezoidal.close();
                canvas.drawPath(pathTrapezoidal, mPaint);

                final RectF rect = new RectF(30, realHeight - 15, realWidth - 30, realHeight - 5);
                canvas.drawRect(rect, mPaint);

                RectF rectDark = new RectF(30, realHeight - 15, realWidth - 30, realHeight - 5);
                if (mAlpha < mDefaultAlpha) {
                    mRectPaint.setAlpha(mAlpha);
                } else {
                    mRectPaint.setAlpha(mDefaultAlpha);
                }
                canvas.drawRect(rectDark, mRectPaint);
            } else if (mShape == 2) {
                int realHeight = height;
                if (!mNavEnable) {
                    realHeight = realHeight - mNavHeight;
                }
                final RectF rect = new RectF(0, 0, width, realHeight);
                canvas.drawRect(rect, mPaint);
            } else if (mShape == 3) {
                int realHeight = height;
                if (!mNavEnable) {
                    realHeight = realHeight - mNavHeight;
                }
                RectF rectRound = new RectF(15, 0, width - 15, realHeight);
                canvas.drawRoundRect(rectRound, 40, 40, mPaint);
            } else if (mShape == 4) {
                int realHeight = height;
                if (!mNavEnable) {
                    realHeight = realHeight - mNavHeight;
                }
                Path path = new Path();
                // The corner radius is 28dp converted with the system display density. For
                // example, a density of 3.0 gives 84px. Only the top two corners are rounded.
                int radius = (int) (28 * Resources.getSystem().getDisplayMetrics().density);
                path.moveTo(radius, 0);
                path.quadTo(0, 0, 0, radius);
                path.lineTo(0, realHeight);
                path.lineTo(width, realHeight);
                path.lineTo(width, radius);
                path.quadTo(width, 0, width - radius, 0);
                path.lineTo(width / 2, 0);
                path.close();
                canvas.drawPath(path, mPaint);
            } else if (mShape == 5) {
                int realHeight = height;
                if (!mNavEnable) {
                    realHeight = realHeight - mNavHeight;
                }

                // Starting at -180 (the left) and sweeping 180 clockwise keeps the upper half of
                // an oval centred on y=realHeight. With width 1000 the oval spans x -400 to 1400,
                // so the visible dome is wider than it is curved.
                canvas.drawArc(new RectF(-width * 4 / 10, 0, width * 14 / 10, realHeight * 2), -180, 180, false, mPaint);
                if (mNavEnable) {
                    //导航个数距离底部的偏移量
                    int deviation = realHeight;
                    // Fills a band one navigation bar high directly below the arc's flat edge.
                    canvas.drawRect(new Rect(0, deviation, width, deviation + mNavHeight), mPaint);
                }
            }
        }
    }

    @Override
    public int getOpacity() {
        // Always translucent, because draw() paints with a variable alpha and leaves parts of the
        // bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // The alpha is applied at the next draw(), where it also sets the dark strip's alpha,
        // capped at 88.
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only the shape paint. The black strip under shape 1 is drawn with
        // mRectPaint and stays unfiltered.
        mPaint.setColorFilter(colorFilter);
    }

    public void setColor(int color) {
        mColor = color;
        invalidateSelf();
    }

    public void setNavEnable(boolean enable) {
        mNavEnable = enable;
        invalidateSelf();
    }

    public void setShape(int shape) {
        mShape = shape;
        invalidateSelf();
    }

    public void setIsSetting(boolean isSetting) {
        mIsSettingPage = isSetting;
        invalidateSelf();
    }
}
