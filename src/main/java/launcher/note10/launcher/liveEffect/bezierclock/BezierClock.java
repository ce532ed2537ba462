/*
 * Draws a six-digit HH:MM:SS clock as stroked cubic Bezier curves onto a canvas each frame. Digits
 * are modelled in a 2380 by 550 space and set side by side with fixed x shifts; updateMatrix maps
 * that space onto a rectangle whose size and position come from preferences or setters.
 * onSurfaceChanged must supply the surface size before the matrix leaves identity, and release
 * must come last because it clears the fields draw uses.
 */
package launcher.note10.launcher.liveEffect.bezierclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.preference.PreferenceManager;

import java.util.Calendar;

import launcher.note10.launcher.liveEffect.Program;

import unnamed.ClockDigit;

public final class BezierClock extends Program {

    /**
     * Reads color, size preset and position fractions from default shared preferences; missing
     * keys give size preset 1 and position 0, 0, the top-left corner.
     */
    public BezierClock (Context context)  {
        mClockColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_live_effect_clock_color", -1);
        mSize = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_live_effect_clock_size", 1);
        mPositionX =  PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_live_effect_clock_position_x", 0.0f);
        mPositionY =  PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_live_effect_clock_position_y", 0.0f);

        mPaint.setStrokeWidth(10.0f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mClockColor);
    }


    private int mWidth;
    private int mHeight;

    private float mPositionX;

    private float mPositionY;

    private int mSize;

    public void setSize(int size) {
        this.mSize = size;
        updateMatrix();
    }

    public void setPositionX(float positionX) {
        this.mPositionX = positionX;
        updateMatrix();
    }

    public void setPositionY(float positionY) {
        this.mPositionY = positionY;
        updateMatrix();
    }

    private Paint mPaint = new Paint();

    private Matrix mMatrix = new Matrix();

    private Path mPath = new Path();

    /**
     * X offsets in model units, one per digit: 300 apart inside a pair and 500 between pairs.
     */
    private final float[] shifts = new float[]{
            0, 300, 800, 1100, 1600, 1900
    };

    private final RectF modelRect = new RectF(
            0, 0,
            2380, 550);

    private final RectF realRect = new RectF();

    private ClockDigit[] digits = new ClockDigit[]{
            new ClockDigit(60.0f * 60 * 10, 5),
            new ClockDigit(60.0f * 60 * 1, 5),
            new ClockDigit(60.0f * 10, 5),
            new ClockDigit(60.0f * 1, 5),
            new ClockDigit(10.0f, 2),
            new ClockDigit(1.0f, 1)
    };

    private final Calendar calendar = Calendar.getInstance();

    /**
     * 时钟颜色
     */
    private int mClockColor = Color.WHITE;

    private final float mAlpha = 1.0f;

    /**
     * After this, draw, setClockColor and any setter reaching updateMatrix would dereference null
     * fields.
     */
    @Override
    public void release() {
        this.mPaint = null;
        this.mMatrix = null;
        this.mPath = null;
        this.digits = null;
    }

    @Override
    public void onPageChange(int page, int pageCount) {
        /* DO NOTHING */
    }

    @Override
    public void onSurfaceCreated() {
        /* DO NOTHING */
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        updateMatrix();
    }

    private void updateMatrix() {
        // Skipped until a positive surface size is known; setters before then only store their
        // value.
        if (mWidth <= 0 || mHeight <= 0) return;
        final float ratioModel = this.mWidth / modelRect.width();
        float ratioSize = 0.0f;
        // Size presets: 0 is half the surface width, 1 three quarters, anything else full width.
        if (this.mSize == 0) {
            ratioSize = 0.5f;
        } else if (this.mSize == 1) {
            ratioSize = 0.75f;
        } else {
            ratioSize = 1.0f;
        }
        final float clockWidth = this.mWidth * ratioSize;
        final float clockHeight = modelRect.height() * ratioModel * ratioSize;
        // A 1080 by 1920 surface at preset 1 gives an 810 by about 187 clock, leaving 270 by about
        // 1733 free; position x 0.5 puts the left edge at 135.
        final float maxShiftX = this.mWidth - clockWidth;
        final float maxShiftY = this.mHeight - clockHeight;
        final float leftAndTop =  maxShiftX * mPositionX;
        final float topAndLeft = maxShiftY * mPositionY;
        this.realRect.set(leftAndTop, topAndLeft, leftAndTop + clockWidth, topAndLeft + clockHeight);
        mMatrix.setRectToRect(modelRect, realRect, Matrix.ScaleToFit.CENTER);
    }

    public void setClockColor(int mClockColor) {
        this.mClockColor = mClockColor;
        this.mPaint.setColor(mClockColor);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mAlpha == 0.0f) return;
        final long currentTime = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTime);
        final int milliseconds = calendar.get(Calendar.MILLISECOND);
        final int seconds = calendar.get(Calendar.SECOND);
        final int secSeconds = seconds % 10;
        final int minSeconds = seconds / 10;

        // Each digit gets its progress toward the next value plus its current and next digit; at
        // 12:34:56.250 the seconds ones go 6 to 7 at 0.25 and the tens 5 to 0 at 0.625.
        digits[5].update(milliseconds / 1000.0f, secSeconds, (secSeconds + 1) % 10);
        digits[4].update((secSeconds * 1000 + milliseconds) / 10000.0f, minSeconds, (minSeconds + 1) % 6);

        final int minutes = calendar.get(Calendar.MINUTE);
        final int secMinutes = minutes % 10;
        final int minMinutes = minutes / 10;

        digits[3].update((seconds * 1000 + milliseconds) / (60 * 1000.0f), secMinutes, (secMinutes + 1) % 10);
        // At 12:34:56.250 the minute digits get about 0.94 (4 to 5) and 0.49 (3 to 4).
        digits[2].update((secMinutes * 60000 + seconds * 1000 + milliseconds) / (10 * 60 * 1000.0f), minMinutes, (minMinutes + 1) % 6);

        final int hours = calendar.get(Calendar.HOUR_OF_DAY);
        final int secHours = hours % 10;
        final int minHours = hours / 10;

        final float hourProgress = (minutes * 60000 + seconds * 1000 + milliseconds) / (60 * 60 * 1000.0f);
        float tenHourProgress;
        int nextSecHours;

        // At 23:30 the tens hour progress is 3.5 / 4 = 0.875 and both hour digits roll to 0 next;
        // at 12:34 it is about 0.26 over ten hours.
        if (hours == 23) {
            // 23点之后进入0点：低位回到0，高位按20点到24点这4小时计算进度
            tenHourProgress = (secHours * 60 * 60 * 1000 + minutes * 60000 + seconds * 1000 + milliseconds) / (4 * 60 * 60 * 1000.0f);
            nextSecHours = 0;
        } else {
            nextSecHours = (secHours + 1) % 10;
            tenHourProgress = (secHours * 60 * 60 * 1000 + minutes * 60000 + seconds * 1000 + milliseconds) / (10 * 60 * 60 * 1000.0f);
        }

        digits[1].update(hourProgress, secHours, nextSecHours);
        digits[0].update(tenHourProgress, minHours, (minHours + 1) % 3);

        this.mPath.reset();

        // Each digit adds a start point and four cubic segments, reading points[0] through
        // points[25]; the shift moves only x.
        for (int i = 0; i < 6; i++) {
            final float[] points = digits[i].points;
            this.mPath.moveTo(points[0] + shifts[i], points[1]);
            for (int k = 0, j = 2; k < 4; k++, j += 6)
                this.mPath.cubicTo(
                        points[j] + shifts[i], points[j + 1],
                        points[j + 2] + shifts[i], points[j + 3],
                        points[j + 4] + shifts[i], points[j + 5]
                );
        }

        // Replaces the canvas matrix so the path built in model units lands in realRect.
        canvas.setMatrix(this.mMatrix);

        // Alpha is clamped to 0..255; at the fixed 1.0 it is 255.
        this.mPaint.setAlpha(Math.min(255, Math.max(0, (int) (mAlpha * 255.0f))));

        canvas.drawPath(this.mPath, this.mPaint);
    }

}
