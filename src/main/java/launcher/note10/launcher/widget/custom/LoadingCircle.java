/*
 * Draws a circular progress indicator: a background disc (or a theme drawable), a coloured arc
 * whose sweep is the current value in degrees, and a centred percentage label. onSizeChanged must
 * run before drawing is meaningful, because it fills the centre, radius, arc bounds and drawable
 * bounds that onDraw reads. setCurrentValue stores the sweep and invalidates. The linear 0–270
 * animator feeds its values into setCurrentValue.
 */
package launcher.note10.launcher.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.R;
import launcher.note10.launcher.theme.LauncherThemeUtil;

public class LoadingCircle extends View {
    private final Context mContext;

    private final Paint mPaint;
    private final int mCircleBgColor = 0x80ffffff;
    private final int mTextColor = 0xff000000;
    private final ValueAnimator mValueAnimator;

    private float StrokeWidth = 10;
    private float mCx;
    private float mCy;
    private float textOffset = 0;

    private float textSize = 20;

    private float circleRadius = 0;

    private float msweepAngle = 0;

    private final RectF boundsRect = new RectF();
    private final Rect mThmeBgRect = new Rect();
    private final Drawable mThemeBackground;

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 1.5 times the dimension. For example, 8px gives 12px, and a themed build
        // then scales it by 0.8 to 9.6px.
        StrokeWidth = getResources().getDimension(R.dimen.clear_strokeWidth) / 2 * 3;
        textSize = getResources().getDimension(R.dimen.clear_textSize);
        mPaint.setTextSize(textSize);
        // The paint keeps the full text size, but the field is halved because onDraw adds it to
        // the centre Y as a baseline offset that roughly centres the digits vertically.
        textSize = textSize / 2;

        // The animated range stops at 270 degrees, which the label formula in onDraw shows as 75%.
        mValueAnimator = ValueAnimator.ofFloat(0.0f, 270.0f);
        mValueAnimator.addUpdateListener(animation -> {
            setCurrentValue((float) animation.getAnimatedValue());
        });
        mValueAnimator.setInterpolator(new LinearInterpolator());

        // Two theme package names select a drawable background and a thinner stroke; any other
        // theme leaves the background null, so onDraw paints a filled translucent circle instead.
        if ("launcher.note10.launcher.galaxy".equals(
                LauncherThemeUtil.getThemePackageName(getContext()))) {
            mThemeBackground = getResources().getDrawable(R.drawable.galaxy_base_icon);
            StrokeWidth = StrokeWidth * 0.8f;
        } else if ("launcher.note10.launcher.3dLive".equals(
                LauncherThemeUtil.getThemePackageName(getContext()))) {
            mThemeBackground = getResources().getDrawable(R.drawable.d3d_base_icon);
            StrokeWidth = StrokeWidth * 0.8f;
        } else {
            mThemeBackground = null;
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        final Paint paint = mPaint;
        final Drawable base = mThemeBackground;
        if (base == null) {
            paint.setColor(mCircleBgColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(mCx, mCy, circleRadius, paint);
        } else {
            base.draw(canvas);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(StrokeWidth);
        // The arc colour is picked by sweep: 280 or more, then 180 or more, then everything below.
        // setCurrentValue is public, so values above the animator's 270 can reach the first
        // branch.
        if (this.msweepAngle >= 280) {
            paint.setColor(0xffff7366);
        } else if (this.msweepAngle >= 180) {
            paint.setColor(0xffffa800);
        } else {
            paint.setColor(0xff31bf00);
        }

        // Starting at -90 puts the arc's start at twelve o'clock, and positive sweeps run
        // clockwise; useCenter is false, so only the ring is stroked, not a pie wedge.
        canvas.drawArc(boundsRect, -90.0f,
                this.msweepAngle, false, mPaint);

        // The stroke width is reset so the label is filled without the arc's thick outline.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);

        // The cast truncates the angle before the arithmetic, and the division is integer: 270
        // gives 2700/36 = 75, 100.9 gives 1000/36 = 27, and 360 would give 100.
        String sprogress = (int) this.msweepAngle * 10 / 36 + "%";
        // Half the measured text width is subtracted from the centre X so the label is
        // horizontally centred.
        textOffset = paint.measureText(sprogress) / 2;
        paint.setColor(mTextColor);
        int offset = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_row_divider);
        canvas.drawText(sprogress, mCx - textOffset, mCy + textSize - offset / 2, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        // w/2 and h/2 are integer halves. For w=200, h=180 and left padding 10 the radius is 90-10
        // = 80, so only the left padding is deducted.
        circleRadius = Math.min(w / 2, h / 2) - getPaddingLeft();
        mCx = getMeasuredWidth() / 2;
        mCy = getMeasuredHeight() / 2;
        float strokeWidth = StrokeWidth;
        final Drawable base = mThemeBackground;
        if (base != null) {
            // The arc rectangle is inset by half the stroke so the stroke stays inside the padded
            // area; with a theme drawable it is pulled in 8px further to sit inside the drawable's
            // edge.
            boundsRect.set(
                    strokeWidth / 2 + getPaddingLeft() + 8,
                    strokeWidth / 2 + getPaddingTop() + 8,
                    w - getPaddingRight() - strokeWidth / 2 - 8,
                    h - getPaddingBottom() - strokeWidth / 2 - 8);
        } else {
            boundsRect.set(
                    strokeWidth / 2 + getPaddingLeft(),
                    strokeWidth / 2 + getPaddingTop(),
                    w - getPaddingRight() - strokeWidth / 2,
                    h - getPaddingBottom() - strokeWidth / 2);
        }

        int startLeft = getPaddingLeft();
        int startTop = getPaddingTop();
        int endRight = w - getPaddingRight();
        int endBottom = h - getPaddingBottom();
        // The theme drawable fills the padded area, and its bounds are updated here on every size
        // change.
        mThmeBgRect.set(startLeft, startTop, endRight, endBottom);
        if (base != null) {
            base.setBounds(mThmeBgRect);
        }
        super.onSizeChanged(w, h, oldW, oldH);
    }

    public final void setCurrentValue(float value) {
        this.msweepAngle = value;
        invalidate();
    }
}
