/*
 * Picks a dialog theme: 0 when the context's theme already sets materialAlertDialogTheme,
 * otherwise a fallback day-night dialog style.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.R;

public abstract class MaterialDialogThemeResolver {
    public static int resolveDialogTheme(Context context) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[] {R.attr.materialAlertDialogTheme});
        boolean hasValue;
        try {
            hasValue = ta.hasValue(0);
        } catch (Exception ignored) {
            hasValue = false;
        } finally {
            // Recycling in finally returns the TypedArray even when hasValue throws, and that case
            // counts as no value.
            ta.recycle();
        }
        if (hasValue)
            return 0;
        return launcher.note10.launcher.R.style.Lib_M3_DayNight_Dialog;
    }
}
