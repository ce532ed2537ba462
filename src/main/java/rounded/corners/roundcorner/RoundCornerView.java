package rounded.corners.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import launcher.note10.launcher.R;

/**
 * Fills each screen corner outside its corner shape, of the given radius, with the corner colour
 * (black unless chosen). The style is the preview drawable of the shape: the cut style bevels the
 * corners, any other rounds them with a quarter circle.
 */
public class RoundCornerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mRadius;
    private int mStyle;

    public RoundCornerView(Context context) {
        super(context);
        mPaint.setColor(Color.BLACK);
    }

    public RoundCornerView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mRadius = 24 * getResources().getDisplayMetrics().density;
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setStyle(int style) {
        mStyle = style;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float r = mRadius;
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, w, h, Path.Direction.CW);
        if (mStyle == R.drawable.corner_style_cut) {
            mPath.moveTo(r, 0);
            mPath.lineTo(w - r, 0);
            mPath.lineTo(w, r);
            mPath.lineTo(w, h - r);
            mPath.lineTo(w - r, h);
            mPath.lineTo(r, h);
            mPath.lineTo(0, h - r);
            mPath.lineTo(0, r);
            mPath.close();
        } else {
            mPath.addRoundRect(0, 0, w, h, r, r, Path.Direction.CW);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
