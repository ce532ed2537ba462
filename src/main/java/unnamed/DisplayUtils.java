/*
 * Converts dp and sp sizes to pixels using the given context's display metrics, and keeps one
 * shared day-only date format.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.text.SimpleDateFormat;

public abstract class DisplayUtils {
    /**
     * Uses the system display metrics rather than a context, so at density 2.0 it returns 200.
     */
    public static int getHundredDpInPixels() {
        return (int) (Resources.getSystem().getDisplayMetrics().density * 100.0f);
    }

    /** Day labels of the usage screens, such as "2026-12-17". */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static int dpToPx(Context context, float dp) {
        // The cast truncates fractional pixels toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
