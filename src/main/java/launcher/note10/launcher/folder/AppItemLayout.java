/*
 * A one-line, centered app label whose top compound drawable is the icon, working as a Checkable.
 * A click flips the checked state, and while checked a small mark is drawn near the icon's top
 * right corner. onSizeChanged places the mark, so its bounds follow the view's current width.
 */
package launcher.note10.launcher.folder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.TextView;

import graphics.AnalyticsInit;

import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.fontdata.UserFonts;

final class AppItemLayout extends TextView implements Checkable {
    private final BitmapDrawable mCheckedMark;
    private boolean mChecked;
    /**
     * When true, the next toggle clears the check instead of flipping it, and toggle then resets
     * the flag to false.
     */
    private boolean unCheckd = false;

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Drawing the mark after super keeps it above the text and the icon.
        super.dispatchDraw(canvas);
        if (mChecked) {
            mCheckedMark.draw(canvas);
        }
    }

    public AppItemLayout(Context context) {
        super(context);
        Typeface typeface = UserFonts.getTypefaceFromPref(this.getContext());
        int style = UserFonts.getTypefaceStyleFromPref(this.getContext());
        if (typeface != null) {
            setTypeface(typeface, style);
        }
        setGravity(Gravity.CENTER_HORIZONTAL);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        Resources resources = context.getResources();
        // The scale factor is 17dp over the source width, e.g. 51px / 60px = 0.85 at density 3.
        // The copy is a mutable ARGB_8888 bitmap.
        final Bitmap checkedBitmap = BitmapFactory.decodeResource(resources, 2131231226).copy(Bitmap.Config.ARGB_8888, true);
        final Bitmap scaledBitmap = AnalyticsInit.scaleBitmap(checkedBitmap, Utilities.pxFromDp(17.0F, resources.getDisplayMetrics()) / (float) checkedBitmap.getWidth());
        mCheckedMark = new BitmapDrawable(getContext().getResources(), scaledBitmap);
    }


    @Override
    public final boolean isChecked() {
        return mChecked;
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        Rect bounds = getCompoundDrawables()[1].getBounds();
        // Index 1 is the top drawable, so an icon must be set before the first size change.
        // Example: width 200 and icon 96 give (200-96)/2 + 96 = 148, and minus 16dp (48px at
        // density 3) the mark's left edge is at 100.
        int checkBoxLeft = (getWidth() - bounds.width()) / 2 + bounds.width() - Utilities.pxFromDp(16.0F, getContext().getResources().getDisplayMetrics());
        int paddingTop = getPaddingTop();
        mCheckedMark.setBounds(checkBoxLeft, paddingTop, mCheckedMark.getIntrinsicWidth() + checkBoxLeft, mCheckedMark.getIntrinsicHeight() + paddingTop);
    }

    @Override
    public final boolean performClick() {
        // Toggling before super means click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public final void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    @Override
    public final void toggle() {
        setChecked(unCheckd ? false : !mChecked);
        unCheckd = false;
    }
}
