/*
 * Draws one dot per folder page and keeps the highlighted dot in step with scrolling. setScroll
 * turns the scroll fraction into a page index for the superclass's active marker.
 * playEntryAnimation drives mEntryProgress from 0 to 1, redrawing on every frame, and onDraw
 * derives each dot's radius from that shared progress.
 */
package launcher.note10.launcher.folder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import launcher.note10.launcher.pageindicators.PageIndicator;

/** A row of dots, one per page, the current one in the active colour. */
public class FolderPageIndicator extends PageIndicator {
    private static final int ENTRY_DURATION = 400;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    /**
     * Starts at 1, so dots are drawn full size until an entry animation runs.
     */
    private float mEntryProgress = 1f;

    public FolderPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotRadius = getResources().getDisplayMetrics().density * 3f;
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        if (totalScroll > 0 && mNumPages > 1) {
            // Rounds to the nearest page: a scroll of 300 out of 900 with 4 pages gives 300/900*3
            // = 1.
            setActiveMarker(Math.round(currentScroll / (float) totalScroll * (mNumPages - 1)));
        }
    }

    /** The dots grow in one after another. */
    public void playEntryAnimation() {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f).setDuration(ENTRY_DURATION);
        anim.addUpdateListener(a -> {
            mEntryProgress = (Float) a.getAnimatedValue();
            invalidate();
        });
        anim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumPages <= 1) {
            return;
        }
        float gap = mDotRadius * 4f;
        // Centres the row: 4 dots with a 12 px gap put 36 px between the first and last centres,
        // so on a 100 px width the first centre is at 32.
        float x = (getWidth() - gap * (mNumPages - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < mNumPages; i++) {
            // Each dot starts growing a little after the one before it.
            float progress = Math.max(0f, Math.min(1f, mEntryProgress * mNumPages - i));
            mPaint.setColor(i == mActivePage ? mActiveColor : mInActiveColor);
            canvas.drawCircle(x + i * gap, y, mDotRadius * progress, mPaint);
        }
    }
}
