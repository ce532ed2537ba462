/*
 * setProgress stores the value, shows it as a percent label only strictly between 0 and 100, and
 * invalidates; onDraw then paints the bar under the text.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A button that fills from the left as its download goes (progress 0..100) and shows the percent. */
public class DownloadProgressButton extends AppCompatTextView {
    public int progress;
    private final Paint fill = new Paint();

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xFF1565C0);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progress > 0 && progress < 100) {
            setText(progress + "%");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On a 200px-wide button, progress 40 fills 0 to 80px; at 0 or 100 no bar is drawn.
        if (progress > 0 && progress < 100) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fill);
        }
        // Called after the bar is painted so the text sits on top of it.
        super.onDraw(canvas);
    }
}
