package launcher.note10.launcher.folder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** The plate behind the apps of a folder icon: a rounded square, or a circle. */
public class PreviewBackground {
    /** The colour a folder has until the user picks one. */
    static final int DEFAULT_COLOR = Color.argb(0xCC, 0xF5, 0xF5, 0xF5);

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean mVisible = true;

    PreviewBackground() {
        mPaint.setColor(DEFAULT_COLOR);
    }

    public void setBgColor(int color) {
        mPaint.setColor(color);
    }

    void draw(Canvas canvas, float left, float top, float size, boolean roundCorner) {
        if (!mVisible) {
            return;
        }
        if (roundCorner) {
            float radius = size / 4f;
            canvas.drawRoundRect(left, top, left + size, top + size, radius, radius, mPaint);
        } else {
            canvas.drawCircle(left + size / 2f, top + size / 2f, size / 2f, mPaint);
        }
    }
}
