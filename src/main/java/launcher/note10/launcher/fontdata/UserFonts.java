package launcher.note10.launcher.fontdata;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

/**
 * The label font the user picked. "pref_theme_select_font" holds five fields separated by
 * semicolons: font name, style, the app that ships it ("system" for a system font), its package,
 * font path.
 */
public class UserFonts {
    private static final String DEFAULT_FONT = "DEFAULT;NORMAL;system;null;null;";

    private static String[] getFontPref(Context context) {
        String value = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_select_font", DEFAULT_FONT);
        String[] split = value.split(";");
        return split.length >= 5 ? split : DEFAULT_FONT.split(";");
    }

    /** The chosen font, or null for the default one. */
    public static Typeface getTypefaceFromPref(Context context) {
        String[] font = getFontPref(context);
        return getTypefaceFromSelect(context, font[0], font[1], font[3], font[2], font[4], null);
    }

    public static int getTypefaceStyleFromPref(Context context) {
        return getFontStyleInte(getFontPref(context)[1]);
    }

    /**
     * Loads a font: a system family by name (packagePath "system"; the sans-serif styles Light,
     * Condensed and Thin are families of their own), or a font file of another package.
     */
    public static Typeface getTypefaceFromSelect(Context context, String name, String style, String packageName,
            String packagePath, String fontPath, Object unused) {
        try {
            if ("system".equals(packagePath)) {
                if ("MONOSPACE".equals(name)) {
                    return Typeface.MONOSPACE;
                } else if ("SERIF".equals(name)) {
                    return Typeface.SERIF;
                } else if ("SANS_SERIF".equals(name)) {
                    return getFontStyleInte(style) == Typeface.NORMAL && !"NORMAL".equals(style)
                            ? Typeface.create("sans-serif-" + style.toLowerCase(), Typeface.NORMAL)
                            : Typeface.SANS_SERIF;
                }
                return "DEFAULT".equals(name) ? null : Typeface.create(name, getFontStyleInte(style));
            }
            Context fontContext = context.createPackageContext(packageName, 0);
            return Typeface.createFromAsset(fontContext.getAssets(), fontPath);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getFontStyleInte(String style) {
        if ("BOLD".equals(style)) {
            return Typeface.BOLD;
        } else if ("ITALIC".equals(style)) {
            return Typeface.ITALIC;
        } else if ("BOLD_ITALIC".equals(style)) {
            return Typeface.BOLD_ITALIC;
        }
        return Typeface.NORMAL;
    }

    private static UserFonts sInstance;

    public static UserFonts GetInstance() {
        if (sInstance == null) {
            sInstance = new UserFonts();
        }
        return sInstance;
    }
}
