package launcher.note10.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/** The shadow drawn behind a pressed icon, placed over the icon it belongs to. */
public class ClickShadowView extends View {
    private static final int SHADOW_SIZE_FACTOR = 3;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final float mShadowPadding;
    private Bitmap mBitmap;

    public ClickShadowView(Context context) {
        super(context);
        mShadowPadding = getResources().getDisplayMetrics().density * 2;
        mPaint.setAlpha(0x40);
    }

    /** The space the shadow draws around the icon, on both sides together. */
    public int getExtraSize() {
        return (int) (SHADOW_SIZE_FACTOR * mShadowPadding);
    }

    /** Returns whether the bitmap changed. */
    public boolean setBitmap(Bitmap b) {
        if (b != mBitmap) {
            mBitmap = b;
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mShadowPadding, mShadowPadding, mPaint);
        }
    }

    /** Moves this view over the icon, which lies in viewParent inside clipAgainstView. */
    public void alignWithIconView(BubbleTextView view, ViewGroup viewParent, View clipAgainstView) {
        float leftShift = view.getLeft() + viewParent.getLeft() - getLeft();
        float topShift = view.getTop() + viewParent.getTop() - getTop();
        int iconWidth = view.getRight() - view.getLeft();
        int iconHSpace = iconWidth - view.getCompoundPaddingRight() - view.getCompoundPaddingLeft();
        float drawableWidth = view.getIcon() == null ? 0 : view.getIcon().getBounds().width();
        if (clipAgainstView != null) {
            float clipTop = clipAgainstView.getTop() - viewParent.getTop();
            setAlpha(view.getTop() < clipTop ? 0 : 1);
        }
        setTranslationX(leftShift + viewParent.getTranslationX() + view.getCompoundPaddingLeft()
                + (iconHSpace - drawableWidth) / 2 - mShadowPadding);
        setTranslationY(topShift + viewParent.getTranslationY() + view.getPaddingTop() - mShadowPadding);
    }
}
