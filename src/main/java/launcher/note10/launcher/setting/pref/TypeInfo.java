/*
 * Pairs a resolved Typeface with its integer style, so an adapter row can apply both in one
 * setTypeface call without resolving the font again.
 */
package launcher.note10.launcher.setting.pref;

import android.graphics.Typeface;

final class TypeInfo {
    public TypeInfo(Typeface typeface, int typefaceStyle) {
        this.typeface = typeface;
        this.typefaceStyle = typefaceStyle;
    }

    public static Typeface getTypeface(TypeInfo infoId) {
        return infoId.typeface;
    }

    private final Typeface typeface;

    public static int getTypefaceStyle(TypeInfo infoId) {
        return infoId.typefaceStyle;
    }

    private final int typefaceStyle;
}
