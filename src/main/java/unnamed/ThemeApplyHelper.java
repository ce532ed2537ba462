package unnamed;

import android.content.Context;

import com.welrovan.theme.ThemeUtil;

/**
 * Keeps a zip theme (the folder name under baseDir) as the applied theme, so that the launcher
 * draws it at its next start even when it did not hear the apply broadcast.
 */
public final class ThemeApplyHelper {
    private ThemeApplyHelper() {
    }

    public static void applyTheme(Context context, String baseDir, String name) {
        ThemeUtil.setThemePackageName(context, "com.welrovan.theme." + name);
        ThemeUtil.setThemeFileName(context, name);
    }
}
