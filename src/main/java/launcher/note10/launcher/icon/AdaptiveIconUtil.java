package launcher.note10.launcher.icon;

import android.content.Context;

import com.android.customization.model.shadow.IconShadowOption;
import com.google.gson.Gson;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.iconshape.IconShapeSettingActivity;

/** Icon drawing settings that the icon shape screen keeps. */
public final class AdaptiveIconUtil {
    private AdaptiveIconUtil() {
    }

    /** Loads the icon shadow that the icon shape screen saved ("theme_icon_shadow"), once. */
    public static void initIconShadow() {
        if (IconShapeSettingActivity.iconShadowOption == null) {
            String json = LauncherApplication.getContext()
                    .getSharedPreferences("launcher.pref.launcher.prefs", Context.MODE_PRIVATE).getString("theme_icon_shadow", null);
            IconShapeSettingActivity.iconShadowOption = json == null
                    ? new IconShadowOption() : new Gson().fromJson(json, IconShadowOption.class);
        }
    }
}
