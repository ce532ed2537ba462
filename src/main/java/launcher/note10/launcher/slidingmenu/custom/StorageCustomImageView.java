/*
 * Image view that draws a progress pie over its image: a light grey disc centred in the view, with
 * a coloured sector from twelve o'clock sweeping clockwise by the current angle. updateView sets
 * that angle and picks the sector colour, and onSizeChanged supplies the size that onDraw uses to
 * centre and scale the pie.
 */
package launcher.note10.launcher.slidingmenu.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import launcher.note10.launcher.R;

public class StorageCustomImageView extends ImageView {
    private int angle;
    private final int backgroundColor = 0xffe6e6e6;
    private int height;
    private final Paint mPaint = new Paint();
    /**
     * Reused bounds for the sector, set in each draw to the circle's square.
     */
    private final RectF mRectF;
    private int progressColor;
    private int width;

    public StorageCustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mRectF = new RectF();
    }

    public StorageCustomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mRectF = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(width/2.0f, height/2.0f);
        float radius = (float) (Math.min(width, height) / 2.585);
        mRectF.set(-radius, -radius, radius, radius);
        int bgColor = backgroundColor;
        mPaint.setColor(bgColor);
        canvas.drawCircle(0, 0, radius, mPaint);
        mPaint.setColor(progressColor);
        canvas.drawArc(mRectF, 270f, angle, true, mPaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onSizeChanged(int w, int h, int i, int i1) {
        super.onSizeChanged(w, h, i, i1);
        this.width = w;
        this.height = h;
    }

    /**
     * The angle is in degrees: up to 180 uses the high colour, 181–270 the middle colour, and
     * above 270 the low colour. Redraws right away.
     */
    public final void updateView(int angle){
        if(angle <= 180){
            progressColor = getResources().getColor(R.color.battery_hight_color);
        }else if( angle > 180 && angle <= 270){
            progressColor = getResources().getColor(R.color.battery_middle_color);
        }else {
            progressColor = getResources().getColor(R.color.battery_low_color);
        }
        this.angle = angle;
        invalidate();
    }
}
