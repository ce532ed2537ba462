package launcher.note10.launcher.fontdata;

/**
 * One font in one style as the font list shows it. A system font has no package; its app name
 * is "system".
 */
public class SelfFontBean {
    public final String mPackageName;
    /** The name of the app that ships the font, "system" for the system's fonts. */
    public final String mPackagePath;
    public final String mFontPath;
    public final String mFontName;
    public final String mStyle;
    public final String mShowStr;

    public SelfFontBean(String packageName, String appName, String fontPath, String fontName, String style) {
        mPackageName = packageName;
        mPackagePath = appName;
        mFontPath = fontPath;
        mFontName = fontName;
        mStyle = style;
        mShowStr = fontName + " " + style;
    }

    /** The value of "pref_theme_select_font": name, style, app, package and path, each ended by ';'. */
    public String getSavePrefStr() {
        return mFontName + ";" + mStyle + ";" + mPackagePath + ";" + mPackageName + ";" + mFontPath + ";";
    }
}
